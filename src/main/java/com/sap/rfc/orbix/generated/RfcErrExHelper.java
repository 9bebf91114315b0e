/*
 * Converts RfcErrEx between its CORBA stream form, Any values and an exception type code. write
 * emits id, group, key and message, and read consumes them in that order; type() lists the three
 * members in the same order and is cached after the first build. insert and extract go through
 * write and read.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

public class RfcErrExHelper {

    public static ORB _orb() 
    {
    return ORB.init();
    } 

    public static com.sap.rfc.orbix.generated.RfcErrEx extract(org.omg.CORBA.Any a)
    {
        // A mismatched type code raises BAD_TYPECODE before anything is read.
        if ( !a.type().equal( type() ) )
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    public static java.lang.String id()
    {
        return "IDL:RfcErrEx:1.0";
    }
    public static void insert(org.omg.CORBA.Any a, final com.sap.rfc.orbix.generated.RfcErrEx s)
    {
        // Sets the type code, marshals into a scratch stream, then loads the Any from that
        // stream's input side.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }
    public static com.sap.rfc.orbix.generated.RfcErrEx read(final org.omg.CORBA.portable.InputStream in)
    {
        com.sap.rfc.orbix.generated.RfcErrEx s = new com.sap.rfc.orbix.generated.RfcErrEx();
        // The repository id comes first, then the 32-bit group; reading the group after the strings
        // would misalign the stream.
        in.read_string();
        s.nErrorGroup = in.read_long();
        s.strKey = in.read_string();
        s.strMessage = in.read_string();
        return s;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Built once and reused; the members must keep the group, key, message order used on the
        // wire.
        if (_type == null)
        {
        org.omg.CORBA.StructMember[] s = new org.omg.CORBA.StructMember[3];
        s[0] = new org.omg.CORBA.StructMember("nErrorGroup", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
        s[1] = new org.omg.CORBA.StructMember("strKey", ORB.init().create_string_tc( 0), null);
        s[2] = new org.omg.CORBA.StructMember("strMessage", ORB.init().create_string_tc( 0), null);
        _type = ORB.init().create_exception_tc(id(), "RfcErrEx", s);
        }
        return _type;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final com.sap.rfc.orbix.generated.RfcErrEx s)
    {
        // The id goes first so the layout matches read, which skips it before reading the group.
        out.write_string(id());
        out.write_long(s.nErrorGroup);
        out.write_string(s.strKey);
        out.write_string(s.strMessage);
    }
    private static  org.omg.CORBA.TypeCode _type;
}
