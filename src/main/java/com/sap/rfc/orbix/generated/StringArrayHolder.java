/*
 * Streamable wrapper for a String array used as an out or inout argument; it defers to
 * StringArrayHelper for reading, writing and its type code, and value stays null until set.
 */
package com.sap.rfc.orbix.generated;

public final class StringArrayHolder implements org.omg.CORBA.portable.Streamable {
    public String[] value;
    
    public StringArrayHolder() {
    }
    
    public StringArrayHolder(String[] value) {
        this.value = value;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = StringArrayHelper.read(in);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        StringArrayHelper.write(out,value);
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return StringArrayHelper.type();
    }
    
}
