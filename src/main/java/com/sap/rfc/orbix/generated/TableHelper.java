/*
 * Converts Table object references to and from CORBA streams and Any values and narrows untyped
 * references to Table. read, extract and the bind methods all return through narrow. There, nil
 * becomes null, stubs and local Table objects pass unchanged, and other references must answer
 * _is_a for id() before being wrapped in a new _TableStub. type() creates the interface type code
 * on its first call and caches it for insert and extract.
 */
package com.sap.rfc.orbix.generated;

public class TableHelper {
    
    public static void insert(org.omg.CORBA.Any a, Table s) {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out,s);
        // Reading the freshly written reference back into the Any under type() leaves it holding a
        // marshalled copy that extract can stream out.
        a.read_value(out.create_input_stream(), type());
    }
    
    public static Table extract(org.omg.CORBA.Any a) {
        if (!a.type().equal(type()))
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    private static org.omg.CORBA.TypeCode _type = null;
    
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null)
            _type = org.omg.CORBA.ORB.init().create_interface_tc(id(),"Table");
        return _type;
    }
    
    public static String id() {
        return "IDL:Table:1.0";
    }
    
    public static Table read(org.omg.CORBA.portable.InputStream in) {
        return narrow(in.read_Object());
    }
    
    public static void write(org.omg.CORBA.portable.OutputStream out, Table obj) {
        out.write_Object(obj);
    }
    
    public static Table narrow(org.omg.CORBA.Object obj) throws org.omg.CORBA.BAD_PARAM {
        if (obj == null)
            return null;
        else if (obj instanceof _TableStub)
            return (_TableStub) obj;
        else if (obj instanceof Table)
            return (Table) obj;
        else if (obj._is_a(id())) {
            // The new stub gets obj's delegate, so calls on it reach the same object.
            _TableStub copy = new _TableStub();
            copy._set_delegate(((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate());
            return copy;
        }
        throw new org.omg.CORBA.BAD_PARAM();
    }
    
    public static final Table bind()
    {
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(":\\:Table:::IR:Table",_TableStub._interfaces);
        return narrow(obj);
    }
    
    public static final Table bind(java.lang.String mganame)
    {
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(IE.Iona.OrbixWeb.CORBA.BaseObject.objref_from_markerserver(mganame,"Table","Table",null),_TableStub._interfaces);
        return narrow(obj);
    }
    
    public static final Table bind(java.lang.String mganame, java.lang.String host)
    {
        // mganame and host are passed unchanged to objref_from_markerserver with the name Table;
        // the one-argument bind passes null as host.
        org.omg.CORBA.Object obj = IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(IE.Iona.OrbixWeb.CORBA.BaseObject.objref_from_markerserver(mganame,"Table","Table",host),_TableStub._interfaces);
        return narrow(obj);
    }
    
    public static org.omg.CORBA.ORB _orb() {
        return org.omg.CORBA.ORB.init();
    }
    
}
