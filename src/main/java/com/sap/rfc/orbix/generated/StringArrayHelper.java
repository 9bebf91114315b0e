/*
 * Streams String arrays as an unbounded CORBA sequence of unbounded strings. The runtime's marshal
 * buffer writes a length header, and each string then follows through write_string. read sizes the
 * new array from the header count, so a zero count gives an empty array. insert and extract reuse
 * the same write and read under the cached type().
 */
package com.sap.rfc.orbix.generated;

import IE.Iona.OrbixWeb._OrbixWeb;

public class StringArrayHelper {
    
    public static void insert(org.omg.CORBA.Any a, String[] s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(), type());
    }
    
    public static String[] extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.TypeCode _e0 = org.omg.CORBA.ORB.init().create_string_tc(0);
            _type = org.omg.CORBA.ORB.init().create_sequence_tc(0, _e0);
        }
        return _type;
    }
    
    /**
     * id() is not part of type(), because a sequence type code is built only from its bound and
     * element code.
     */
    public static String id() {
        return "IDL:StringArray:1.0";
    }
    
    public static void write(final org.omg.CORBA.portable.OutputStream out, final String[] s) {
        _OrbixWeb.MarshalBuffer(out).insert_array_header(type(), s.length);
        for (int _mc0 = 0; _mc0 < s.length; _mc0++)
            out.write_string(s[_mc0]);
    }
    
    public static String[] read(final org.omg.CORBA.portable.InputStream in) {
        final String[] s = new String[_OrbixWeb.MarshalBuffer(in).extract_array_header(type())];
        for (int _mc0 = 0; _mc0 < s.length; _mc0++) s[_mc0] = in.read_string();
        return s;
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
}
