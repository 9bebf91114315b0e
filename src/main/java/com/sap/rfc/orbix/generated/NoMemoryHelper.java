/*
 * Converts NoMemory to and from its CORBA stream form and Any values, and builds its exception
 * type code. write emits the repository id and then strMsg, and read consumes them in the same
 * order. insert and extract go through write and read and check against type(), which is built on
 * first use and cached in a static field.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

public class NoMemoryHelper {

    public static ORB _orb() 
    {
    return ORB.init();
    } 

    public static com.sap.rfc.orbix.generated.NoMemory extract(org.omg.CORBA.Any a)
    {
        // Any whose type code differs from type() raises BAD_TYPECODE instead of being read with
        // the wrong layout.
        if ( !a.type().equal( type() ) )
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    public static java.lang.String id()
    {
        return "IDL:NoMemory:1.0";
    }
    public static void insert(org.omg.CORBA.Any a, final com.sap.rfc.orbix.generated.NoMemory s)
    {
        // insert sets the type code, marshals s into a scratch stream, then loads the Any's value
        // from that stream's input side.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }
    public static com.sap.rfc.orbix.generated.NoMemory read(final org.omg.CORBA.portable.InputStream in)
    {
        com.sap.rfc.orbix.generated.NoMemory s = new com.sap.rfc.orbix.generated.NoMemory();
        // The repository id and the message travel on the wire; their positions must match write
        // and the type code.
        in.read_string();
        // The leading id string is consumed and discarded; it is not compared with id().
        s.strMsg = in.read_string();
        return s;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Built once and reused; bound 0 makes the single string member unbounded.
        if (_type == null)
        {
        org.omg.CORBA.StructMember[] s = new org.omg.CORBA.StructMember[1];
        s[0] = new org.omg.CORBA.StructMember("strMsg", ORB.init().create_string_tc( 0), null);
        _type = ORB.init().create_exception_tc(id(), "NoMemory", s);
        }
        return _type;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final com.sap.rfc.orbix.generated.NoMemory s)
    {
        out.write_string(id());
        out.write_string(s.strMsg);
    }
    private static  org.omg.CORBA.TypeCode _type;
}
