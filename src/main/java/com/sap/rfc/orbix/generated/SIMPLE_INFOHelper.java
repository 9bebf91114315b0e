/*
 * Streams SIMPLE_INFO records field by field and describes them with a CORBA struct type code.
 * write, read and the member list in type() must keep the same order, strName then nType, nLength
 * and nDecimals, or values land in the wrong fields. insert and extract go through write and read,
 * and extract first checks the Any's type code.
 */
package com.sap.rfc.orbix.generated;

public class SIMPLE_INFOHelper {
    
    public static void insert(org.omg.CORBA.Any a, SIMPLE_INFO s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(), type());
    }
    
    public static SIMPLE_INFO extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            org.omg.CORBA.StructMember[] _tcmembers = new org.omg.CORBA.StructMember[4];
            // create_string_tc(0) makes an unbounded string, and each int field is a 32-bit
            // tk_long.
            _tcmembers[0] = new org.omg.CORBA.StructMember("strName",org.omg.CORBA.ORB.init().create_string_tc(0),null);
            _tcmembers[1] = new org.omg.CORBA.StructMember("nType",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),null);
            _tcmembers[2] = new org.omg.CORBA.StructMember("nLength",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),null);
            _tcmembers[3] = new org.omg.CORBA.StructMember("nDecimals",org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long),null);
            // The struct code carries id() as its repository id, so extract only accepts an Any
            // built with this id and member layout.
            _type = org.omg.CORBA.ORB.init().create_struct_tc(id(),"SIMPLE_INFO", _tcmembers);
        }
        return _type;
    }
    
    public static String id() {
        return "IDL:SIMPLE_INFO:1.0";
    }
    
    /**
     * Fields go out in declaration order; s must not be null. A standard output stream refuses a
     * null string, so a null strName, as a simple parameter without a field name has, goes out as
     * an empty one.
     */
    public static void write(final org.omg.CORBA.portable.OutputStream out, final SIMPLE_INFO s) {
        out.write_string(s.strName == null ? "" : s.strName);
        out.write_long(s.nType);
        out.write_long(s.nLength);
        out.write_long(s.nDecimals);
    }
    
    public static SIMPLE_INFO read(final org.omg.CORBA.portable.InputStream in) {
        SIMPLE_INFO s = new SIMPLE_INFO();
        // A record sent with a null strName arrives here with an empty string, not null, because
        // write sent it as empty.
        s.strName = in.read_string();
        s.nType = in.read_long();
        s.nLength = in.read_long();
        s.nDecimals = in.read_long();
        return s;
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
}
