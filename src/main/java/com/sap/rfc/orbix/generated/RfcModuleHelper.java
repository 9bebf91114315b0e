/*
 * Marshals RfcModule object references through CORBA streams and Any values and narrows untyped
 * references to RfcModule. The three bind methods, read and extract all finish in narrow. It
 * returns null for nil and returns stubs and local RfcModule objects unchanged. Anything else must
 * pass _is_a with id(), and its delegate is then wrapped in a fresh _RfcModuleStub; a reference
 * that fails raises BAD_PARAM. The interface type code is created on the first type() call and
 * reused by insert and extract.
 */
package com.sap.rfc.orbix.generated;

public class RfcModuleHelper {
    
    public static void insert(org.omg.CORBA.Any a, RfcModule s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        a.read_value(out.create_input_stream(), type());
    }
    
    public static RfcModule extract(org.omg.CORBA.Any a) {
        // equal compares whole type codes, so an Any holding any other type, another interface
        // included, is refused before its stream is read.
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null)
            _type = org.omg.CORBA.ORB.init().create_interface_tc(id(),"RfcModule");
        return _type;
    }
    
    public static String id() {
        return "IDL:RfcModule:1.0";
    }
    
    public static RfcModule read(org.omg.CORBA.portable.InputStream in) {
        return narrow(in.read_Object());
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream out, RfcModule obj) {
        out.write_Object(obj);
    }
    
    public static RfcModule narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        // The cheap instanceof checks run before _is_a, which may have to ask the object itself.
        if (obj == null)
            return null;
        else if (obj instanceof _RfcModuleStub)
            return (_RfcModuleStub) obj;
        else if (obj instanceof RfcModule)
            return (RfcModule) obj;
        else if (obj._is_a(id())) {
            _RfcModuleStub copy = new _RfcModuleStub();
            copy._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return copy;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }
    
    public static final RfcModule bind()
    {
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(":\\:RfcModule:::IR:RfcModule",_RfcModuleStub._interfaces);
        return narrow(obj);
    }
    
    public static final RfcModule bind(java.lang.String mganame)
    {
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(IE.Iona.OrbixWeb.CORBA.BaseObject.objref_from_markerserver(mganame,"RfcModule","RfcModule",null),_RfcModuleStub._interfaces);
        return narrow(obj);
    }
    
    public static final RfcModule bind(java.lang.String mganame, java.lang.String host)
    {
        // host goes to objref_from_markerserver unchanged; the one-argument bind passes null in
        // its place.
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(IE.Iona.OrbixWeb.CORBA.BaseObject.objref_from_markerserver(mganame,"RfcModule","RfcModule",host),_RfcModuleStub._interfaces);
        return narrow(obj);
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
}
