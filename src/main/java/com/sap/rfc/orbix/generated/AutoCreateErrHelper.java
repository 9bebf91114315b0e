package com.sap.rfc.orbix.generated;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL exception "AutoCreateErr".
 *
 */

public class AutoCreateErrHelper
{
    //------------------------------------------------------------------------------
    // AutoCreateErrHelper :: method orb
    public static ORB _orb()
    {
        return ORB.init();
    }
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHelper :: method extract
    public static AutoCreateErr extract(final Any any)
    {
        // Rejects an Any whose TypeCode differs, since reading it as this exception would
        // misinterpret the stream.
        if(!any.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        
        return read(any.create_input_stream());
    }
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHelper :: method id
    public static String id()
    {
        // Repository id; it must agree with the peer's id for typecode equality to hold.
        return "IDL:AutoCreateErr:1.0";
    }
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHelper :: method insert
    public static void insert(final Any any, final AutoCreateErr ex)
    {
        // The TypeCode is assigned first so the Any's type matches the value written next.
        any.type(type());
        OutputStream out = any.create_output_stream();
        write(out, ex);
        any.read_value(out.create_input_stream(), type());
    }
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHelper :: method read
    public static AutoCreateErr read(final InputStream input)
    {
        AutoCreateErr result = new AutoCreateErr();
        // Reads the repository id and the single string member in the same order write() produces
        // them.
        input.read_string();
        result.strMsg = input.read_string();
        return result;
    }
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHelper :: method type
    public static TypeCode type()
    {
        // Lazily built and cached; with no locking, two threads may each build an equal TypeCode
        // once.
        if(_type == null)
        {
            final StructMember [] members = new StructMember[1];
            // A string TypeCode with bound 0, meaning unbounded length.
            members[0] =new StructMember("strMsg",ORB.init().create_string_tc(0),null);
            
            _type = ORB.init().create_exception_tc(AutoCreateErrHelper.id(),"AutoCreateErr", members);
        }
        return _type;
    }
    private static TypeCode _type;
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHelper :: method write
    public static void write(final OutputStream output, final AutoCreateErr ex)
    {
        // Writes the repository id, then the only member; a null message is handed to the stream
        // unchanged.
        output.write_string(id());
        output.write_string(ex.strMsg);
    }
}
