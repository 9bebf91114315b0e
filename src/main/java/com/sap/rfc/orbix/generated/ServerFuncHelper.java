/*
 * Moves ServerFunc object references through CORBA streams and Any values and narrows plain
 * references to ServerFunc. Every path that yields a ServerFunc, whether read, extract or one of
 * the bind forms, passes through narrow. narrow accepts nil, stubs and local implementations
 * directly. Other references are checked with _is_a against id() and then given a new
 * _ServerFuncStub sharing their delegate. The interface type code is built once by type() and
 * cached for insert and extract.
 */
package com.sap.rfc.orbix.generated;

public class ServerFuncHelper {
    
    public static void insert(org.omg.CORBA.Any a, ServerFunc s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        // The value written to out is read back into the Any under the same type code, so the Any
        // holds its own marshalled form of the reference.
        a.read_value(out.create_input_stream(), type());
    }
    
    public static ServerFunc extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null)
            _type = org.omg.CORBA.ORB.init().create_interface_tc(id(),"ServerFunc");
        return _type;
    }
    
    public static String id() {
        return "IDL:ServerFunc:1.0";
    }
    
    public static ServerFunc read(org.omg.CORBA.portable.InputStream in) {
        return narrow(in.read_Object());
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream out, ServerFunc obj) {
        out.write_Object(obj);
    }
    
    public static ServerFunc narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if (obj == null)
            return null;
        else if (obj instanceof _ServerFuncStub)
            return (_ServerFuncStub) obj;
        else if (obj instanceof ServerFunc)
            return (ServerFunc) obj;
        else if (obj._is_a(id())) {
            _ServerFuncStub copy = new _ServerFuncStub();
            copy._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return copy;
        }
        // Reached for a non-nil reference that is neither a stub nor a local ServerFunc and that
        // fails the _is_a check.
        throw new org.omg.CORBA.BAD_PARAM();
    }
    
    public static final ServerFunc bind()
    {
        // The no-argument form binds by a fixed reference string instead of building one from a
        // name and host.
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(":\\:ServerFunc:::IR:ServerFunc",_ServerFuncStub._interfaces);
        return narrow(obj);
    }
    
    public static final ServerFunc bind(java.lang.String mganame)
    {
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(IE.Iona.OrbixWeb.CORBA.BaseObject.objref_from_markerserver(mganame,"ServerFunc","ServerFunc",null),_ServerFuncStub._interfaces);
        return narrow(obj);
    }
    
    public static final ServerFunc bind(java.lang.String mganame, java.lang.String host)
    {
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(IE.Iona.OrbixWeb.CORBA.BaseObject.objref_from_markerserver(mganame,"ServerFunc","ServerFunc",host),_ServerFuncStub._interfaces);
        return narrow(obj);
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
}
