/*
 * Marshals PARAM_INFO as a plain struct: name string, two booleans and a 32-bit long, with no
 * repository id in front, unlike the exception helpers. read and write must keep this field order,
 * which also matches the member order of the struct type code that type() builds once and caches.
 * insert and extract carry a PARAM_INFO inside an Any by going through write and read.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;

public class PARAM_INFOHelper {

    public static ORB _orb() 
    {
    return ORB.init();
    } 

    public static com.sap.rfc.orbix.generated.PARAM_INFO extract(org.omg.CORBA.Any a)
    {
        // A mismatched type code raises BAD_TYPECODE before any bytes are read.
        if ( !a.type().equal( type() ) )
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    public static java.lang.String id()
    {
        return "IDL:PARAM_INFO:1.0";
    }
    public static void insert(org.omg.CORBA.Any a, final com.sap.rfc.orbix.generated.PARAM_INFO s)
    {
        // Sets the type code, marshals into a scratch stream, then loads the Any from that
        // stream's input side.
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }
    public static com.sap.rfc.orbix.generated.PARAM_INFO read(final org.omg.CORBA.portable.InputStream in)
    {
        com.sap.rfc.orbix.generated.PARAM_INFO s = new com.sap.rfc.orbix.generated.PARAM_INFO();
        s.strParamName = in.read_string();
        s.bToAdd = in.read_boolean();
        s.bIsImport = in.read_boolean();
        // A CORBA long is 32 bits, so read_long fills the Java int directly.
        s.nFields = in.read_long();
        return s;
    }

    public static org.omg.CORBA.TypeCode type()
    {
        // Cached after the first build; the four members follow the same order as read and write.
        if (_type == null)
        {
        org.omg.CORBA.StructMember[] s = new org.omg.CORBA.StructMember[4];
        s[0] = new org.omg.CORBA.StructMember("strParamName", ORB.init().create_string_tc( 0), null);
        s[1] = new org.omg.CORBA.StructMember("bToAdd", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
        s[2] = new org.omg.CORBA.StructMember("bIsImport", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean), null);
        s[3] = new org.omg.CORBA.StructMember("nFields", ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long), null);
        _type = ORB.init().create_struct_tc(id(), "PARAM_INFO", s);
        }
        return _type;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final com.sap.rfc.orbix.generated.PARAM_INFO s)
    {
        out.write_string(s.strParamName);
        out.write_boolean(s.bToAdd);
        out.write_boolean(s.bIsImport);
        out.write_long(s.nFields);
    }
    private static  org.omg.CORBA.TypeCode _type;
}
