/*
 * Wraps an RfcGlobal reference in a Streamable for out and inout arguments; _read, _write and
 * _type delegate to RfcGlobalHelper, _read replaces value outright, and value starts null with the
 * no-argument constructor.
 */
package com.sap.rfc.orbix.generated;

public final class RfcGlobalHolder implements org.omg.CORBA.portable.Streamable {
    public RfcGlobal value;
    
    public RfcGlobalHolder() {
    }
    
    public RfcGlobalHolder(RfcGlobal value) {
        this.value = value;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = RfcGlobalHelper.read(in);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        RfcGlobalHelper.write(out,value);
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return RfcGlobalHelper.type();
    }
    
}
