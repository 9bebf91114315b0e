/*
 * Converts RfcErr between its CORBA stream form, Any values and an exception type code. read and
 * write mirror each other and must stay aligned with the member order in type(), which is built
 * once and cached. insert and extract go through them.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

/**
 * Marshals RfcErr as its repository id and four strings in the order key, status, message,
 * intstat.
 */
public class RfcErrHelper {

    public static ORB _orb() 
    {
    return ORB.init();
    } 

    public static com.sap.rfc.orbix.generated.RfcErr extract(org.omg.CORBA.Any a)
    {
        // A mismatched type code raises BAD_TYPECODE instead of letting the strings be read with
        // the wrong layout.
        if ( !a.type().equal( type() ) )
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    public static java.lang.String id()
    {
        return "IDL:RfcErr:1.0";
    }
    public static void insert(org.omg.CORBA.Any a, final com.sap.rfc.orbix.generated.RfcErr s)
    {
        // Sets the type code, marshals into a scratch stream, then loads the Any from that
        // stream's input side.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }
    public static com.sap.rfc.orbix.generated.RfcErr read(final org.omg.CORBA.portable.InputStream in)
    {
        com.sap.rfc.orbix.generated.RfcErr s = new com.sap.rfc.orbix.generated.RfcErr();
        // The repository id is consumed and discarded; it is not checked against id().
        in.read_string();
        s.strKey = in.read_string();
        s.strStatus = in.read_string();
        s.strMessage = in.read_string();
        s.strIntstat = in.read_string();
        return s;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Cached after the first build; bound 0 makes each of the four string members unbounded.
        if (_type == null)
        {
        org.omg.CORBA.StructMember[] s = new org.omg.CORBA.StructMember[4];
        s[0] = new org.omg.CORBA.StructMember("strKey", ORB.init().create_string_tc( 0), null);
        s[1] = new org.omg.CORBA.StructMember("strStatus", ORB.init().create_string_tc( 0), null);
        s[2] = new org.omg.CORBA.StructMember("strMessage", ORB.init().create_string_tc( 0), null);
        s[3] = new org.omg.CORBA.StructMember("strIntstat", ORB.init().create_string_tc( 0), null);
        _type = ORB.init().create_exception_tc(id(), "RfcErr", s);
        }
        return _type;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final com.sap.rfc.orbix.generated.RfcErr s)
    {
        out.write_string(id());
        out.write_string(s.strKey);
        out.write_string(s.strStatus);
        out.write_string(s.strMessage);
        out.write_string(s.strIntstat);
    }
    private static  org.omg.CORBA.TypeCode _type;
}
