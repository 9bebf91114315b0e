package com.sap.rfc.orbix.generated;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL exception "GeneralErr".
 *
 */

public class GeneralErrHelper
{
    //------------------------------------------------------------------------------
    // GeneralErrHelper :: method orb
    public static ORB _orb()
    {
        return ORB.init();
    }
    
    //------------------------------------------------------------------------------
    // GeneralErrHelper :: method extract
    public static GeneralErr extract(final Any any)
    {
        // Any whose TypeCode differs is refused, since its stream would be misread as this
        // exception.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        
        return read(any.create_input_stream());
    }
    
    //------------------------------------------------------------------------------
    // GeneralErrHelper :: method id
    public static String id()
    {
        // Repository id; it must match the peer's id for typecode equality.
        return "IDL:GeneralErr:1.0";
    }
    
    //------------------------------------------------------------------------------
    // GeneralErrHelper :: method insert
    public static void insert(final Any any, final GeneralErr ex)
    {
        // TypeCode first, then the value, so the Any stays self-describing.
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, ex);
        any.read_value(out.create_input_stream(), type());
    }
    
    //------------------------------------------------------------------------------
    // GeneralErrHelper :: method read
    public static GeneralErr read(final InputStream input)
    {
        GeneralErr result = new GeneralErr();
        // Reads the repository id and the single string member in the order write() emits them.
        input.read_string();
        result.strMsg = input.read_string();
        return result;
    }
    
    //------------------------------------------------------------------------------
    // GeneralErrHelper :: method type
    public static TypeCode type()
    {
        // Lazily built and cached, without locking; concurrent first calls only duplicate equal
        // work.
        if(_type == null)
        {
            final StructMember [] members = new StructMember[1];
            // String bound 0 means unbounded.
            members[0] =new StructMember("strMsg",ORB.init().create_string_tc(0),null);
            
            _type = ORB.init().create_exception_tc(GeneralErrHelper.id(),"GeneralErr", members);
        }
        return _type;
    }
    private static TypeCode _type;
    
    //------------------------------------------------------------------------------
    // GeneralErrHelper :: method write
    public static void write(final OutputStream output, final GeneralErr ex)
    {
        // Writes the repository id, then the only member; a null message is passed to the stream
        // as is.
        output.write_string(id());
        output.write_string(ex.strMsg);
    }
}
