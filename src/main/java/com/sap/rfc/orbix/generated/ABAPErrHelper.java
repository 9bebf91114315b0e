package com.sap.rfc.orbix.generated;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL exception "ABAPErr".
 *
 */

public class ABAPErrHelper
{
    //------------------------------------------------------------------------------
    // ABAPErrHelper :: method orb
    public static ORB _orb()
    {
        return ORB.init();
    }
    
    //------------------------------------------------------------------------------
    // ABAPErrHelper :: method extract
    public static ABAPErr extract(final Any any)
    {
        // The Any must carry exactly this exception's TypeCode, otherwise the stream contents
        // would be misread.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        
        return read(any.create_input_stream());
    }
    
    //------------------------------------------------------------------------------
    // ABAPErrHelper :: method id
    public static String id()
    {
        // Repository id; it must match the id other ORBs use for this exception or typecode
        // comparisons fail.
        return "IDL:ABAPErr:1.0";
    }
    
    //------------------------------------------------------------------------------
    // ABAPErrHelper :: method insert
    public static void insert(final Any any, final ABAPErr ex)
    {
        // The type is set before the value is written so the Any describes the bytes it holds.
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, ex);
        any.read_value(out.create_input_stream(), type());
    }
    
    //------------------------------------------------------------------------------
    // ABAPErrHelper :: method read
    public static ABAPErr read(final InputStream input)
    {
        ABAPErr result = new ABAPErr();
        // Reads the repository id, then the single string member; the order must mirror write().
        input.read_string();
        result.strMsg = input.read_string();
        return result;
    }
    
    //------------------------------------------------------------------------------
    // ABAPErrHelper :: method type
    public static TypeCode type()
    {
        // Built lazily once and cached; unsynchronized, so concurrent first calls may each build
        // an equal TypeCode.
        if(_type == null)
        {
            final StructMember [] members = new StructMember[1];
            // Bound 0 means an unbounded string.
            members[0] =new StructMember("strMsg",ORB.init().create_string_tc(0),null);
            
            _type = ORB.init().create_exception_tc(ABAPErrHelper.id(),"ABAPErr", members);
        }
        return _type;
    }
    private static TypeCode _type;
    
    //------------------------------------------------------------------------------
    // ABAPErrHelper :: method write
    public static void write(final OutputStream output, final ABAPErr ex)
    {
        // Writes the repository id, then the single member; a null message is passed straight to
        // the stream.
        output.write_string(id());
        output.write_string(ex.strMsg);
    }
}
