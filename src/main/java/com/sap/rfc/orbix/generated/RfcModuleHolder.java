/*
 * Streamable wrapper that carries an RfcModule reference as an out or inout argument; _read,
 * _write and _type all go through RfcModuleHelper, and value stays null until set.
 */
package com.sap.rfc.orbix.generated;

public final class RfcModuleHolder implements org.omg.CORBA.portable.Streamable {
    public RfcModule value;
    
    public RfcModuleHolder() {
    }
    
    public RfcModuleHolder(RfcModule value) {
        this.value = value;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = RfcModuleHelper.read(in);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        RfcModuleHelper.write(out,value);
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return RfcModuleHelper.type();
    }
    
}
