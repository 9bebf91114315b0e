/*
 * Streamable wrapper for a SIMPLE_INFO array that delegates to SimpleInfoSeqHelper; value starts
 * null with the no-argument constructor and must be set before _write, because the helper reads
 * its length.
 */
package com.sap.rfc.orbix.generated;

public final class SimpleInfoSeqHolder implements org.omg.CORBA.portable.Streamable {
    public SIMPLE_INFO[] value;
    
    public SimpleInfoSeqHolder() {
    }
    
    public SimpleInfoSeqHolder(SIMPLE_INFO[] value) {
        this.value = value;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = SimpleInfoSeqHelper.read(in);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        SimpleInfoSeqHelper.write(out,value);
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return SimpleInfoSeqHelper.type();
    }
    
}
