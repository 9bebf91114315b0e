/*
 * Streamable wrapper holding a ServerFunc reference for out and inout arguments; reading replaces
 * value through ServerFuncHelper.read, and writing and typing also defer to ServerFuncHelper.
 */
package com.sap.rfc.orbix.generated;

public final class ServerFuncHolder implements org.omg.CORBA.portable.Streamable {
    public ServerFunc value;
    
    public ServerFuncHolder() {
    }
    
    public ServerFuncHolder(ServerFunc value) {
        this.value = value;
    }
    
    public void _read(org.omg.CORBA.portable.InputStream in) {
        value = ServerFuncHelper.read(in);
    }
    
    public void _write(org.omg.CORBA.portable.OutputStream out) {
        ServerFuncHelper.write(out,value);
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return ServerFuncHelper.type();
    }
    
}
