/*
 * Converts RfcGlobal object references to and from CORBA streams and Any values, and turns untyped
 * references into RfcGlobal ones. read, extract and all three bind methods end in narrow. There,
 * nil gives null and an existing stub or local RfcGlobal is returned as is. Any other reference
 * must pass _is_a against id() before a new stub is wrapped round its delegate, or BAD_PARAM is
 * thrown. type() builds the interface type code on first use and keeps it in a static field that
 * insert and extract both use.
 */
package com.sap.rfc.orbix.generated;

public class RfcGlobalHelper {
    
    public static void insert(org.omg.CORBA.Any a, RfcGlobal s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        // The Any ends up holding a marshalled copy: the reference just written to out is read
        // back into it under the same type code, and extract later streams that copy out again.
        a.read_value(out.create_input_stream(), type());
    }
    
    public static RfcGlobal extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null)
            _type = org.omg.CORBA.ORB.init().create_interface_tc(id(),"RfcGlobal");
        return _type;
    }
    
    public static String id() {
        return "IDL:RfcGlobal:1.0";
    }
    
    public static RfcGlobal read(org.omg.CORBA.portable.InputStream in) {
        return narrow(in.read_Object());
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream out, RfcGlobal obj) {
        out.write_Object(obj);
    }
    
    public static RfcGlobal narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if (obj == null)
            return null;
        else if (obj instanceof _RfcGlobalStub)
            return (_RfcGlobalStub) obj;
        else if (obj instanceof RfcGlobal)
            return (RfcGlobal) obj;
        else if (obj._is_a(id())) {
            _RfcGlobalStub copy = new _RfcGlobalStub();
            // Only the delegate is shared, so the new stub reaches the same object as obj.
            copy._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return copy;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }
    
    public static final RfcGlobal bind()
    {
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(":\\:RfcGlobal:::IR:RfcGlobal",_RfcGlobalStub._interfaces);
        return narrow(obj);
    }
    
    public static final RfcGlobal bind(java.lang.String mganame)
    {
        // Builds the reference from mganame with a null host and then narrows it like bind(); the
        // two-argument form passes its host instead of null.
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(IE.Iona.OrbixWeb.CORBA.BaseObject.objref_from_markerserver(mganame,"RfcGlobal","RfcGlobal",null),_RfcGlobalStub._interfaces);
        return narrow(obj);
    }
    
    public static final RfcGlobal bind(java.lang.String mganame, java.lang.String host)
    {
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(IE.Iona.OrbixWeb.CORBA.BaseObject.objref_from_markerserver(mganame,"RfcGlobal","RfcGlobal",host),_RfcGlobalStub._interfaces);
        return narrow(obj);
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
}
