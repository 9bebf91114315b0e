/*
 * Streams arrays of SIMPLE_INFO as an unbounded CORBA sequence. A length header is written through
 * the runtime's marshal buffer, then each record follows through SIMPLE_INFOHelper. read sizes the
 * new array from the header count, and insert and extract wrap the same pair for Any values.
 */
package com.sap.rfc.orbix.generated;

import IE.Iona.OrbixWeb._OrbixWeb;

public class SimpleInfoSeqHelper {
    
    public static void insert(org.omg.CORBA.Any a, SIMPLE_INFO[] s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(), type());
    }
    
    public static SIMPLE_INFO[] extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.TypeCode _e0 = SIMPLE_INFOHelper.type();
            // Bound 0 makes the sequence unbounded; the element code is the cached SIMPLE_INFO
            // struct code.
            _type = org.omg.CORBA.ORB.init().create_sequence_tc(0, _e0);
        }
        return _type;
    }
    
    public static String id() {
        return "IDL:SimpleInfoSeq:1.0";
    }
    
    public static void write(final org.omg.CORBA.portable.OutputStream out, final SIMPLE_INFO[] s) {
        _OrbixWeb.MarshalBuffer(out).insert_array_header(type(), s.length);
        // Every element must be non-null, since SIMPLE_INFOHelper.write reads its fields; an empty
        // array writes only the header.
        for (int _mc0 = 0; _mc0 < s.length; _mc0++)
            SIMPLE_INFOHelper.write(out, s[_mc0]);
    }
    
    public static SIMPLE_INFO[] read(final org.omg.CORBA.portable.InputStream in) {
        final SIMPLE_INFO[] s = new SIMPLE_INFO[_OrbixWeb.MarshalBuffer(in).extract_array_header(type())];
        for (int _mc0 = 0; _mc0 < s.length; _mc0++) s[_mc0] = SIMPLE_INFOHelper.read(in);
        return s;
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
}
