/*
 * Streamable wrapper for one SIMPLE_INFO that delegates to SIMPLE_INFOHelper. Unlike the interface
 * holders, its no-argument constructor fills value with an empty record, so _write works before
 * any value is set.
 */
package com.sap.rfc.orbix.generated;

public final class SIMPLE_INFOHolder implements org.omg.CORBA.portable.Streamable {
    public SIMPLE_INFO value;
    
    public SIMPLE_INFOHolder() {
        this.value = new SIMPLE_INFO();
    }
    
    public SIMPLE_INFOHolder(SIMPLE_INFO value) {
        this.value = value;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = SIMPLE_INFOHelper.read(in);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        SIMPLE_INFOHelper.write(out,value);
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return SIMPLE_INFOHelper.type();
    }
    
}
