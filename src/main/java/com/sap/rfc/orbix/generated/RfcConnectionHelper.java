/*
 * Obtains and converts RfcConnection object references. Each bind form asks the ORB runtime to
 * locate a server object and passes the result through narrow; read does the same for a reference
 * taken off a stream, while write puts a reference on it. insert and extract carry a reference
 * inside an Any, and type() caches the interface type code.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.ORB;

public class RfcConnectionHelper {

    public static ORB _orb() 
    {
    return ORB.init();
    } 

    public static final com.sap.rfc.orbix.generated.RfcConnection bind() {
        // Locates the server object with a fixed marker string and the stub's interface list.
        return narrow(IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(":\\:RfcConnection:::IR:RfcConnection",_RfcConnectionStub._interfaces));
    }

    public static final com.sap.rfc.orbix.generated.RfcConnection bind(java.lang.String loid) {
        // Builds the object reference from the given loid, with null extra arguments.
        return narrow(IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(IE.Iona.OrbixWeb.CORBA.BaseObject.objref_from_markerserver(loid,"RfcConnection","RfcConnection",null),_RfcConnectionStub._interfaces));
    }

    public static final com.sap.rfc.orbix.generated.RfcConnection bind(java.lang.String loid, java.lang.String args) {
        // Same as the one-argument form, but forwards args when building the reference.
        return narrow(IE.Iona.OrbixWeb.CORBA.BaseObject.__bind(IE.Iona.OrbixWeb.CORBA.BaseObject.objref_from_markerserver(loid,"RfcConnection","RfcConnection",args),_RfcConnectionStub._interfaces));
    }

    public static com.sap.rfc.orbix.generated.RfcConnection extract(org.omg.CORBA.Any a)
    {
        if ( !a.type().equal( type() ) )
            throw new org.omg.CORBA.BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    public static java.lang.String id()
    {
        return "IDL:RfcConnection:1.0";
    }
    public static void insert(org.omg.CORBA.Any a, final com.sap.rfc.orbix.generated.RfcConnection s)
    {
        a.type(type());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write(out, s);
        a.read_value(out.create_input_stream(), type());
    }
    public static com.sap.rfc.orbix.generated.RfcConnection narrow(final org.omg.CORBA.Object obj)
        throws org.omg.CORBA.BAD_PARAM
    {
        // A null reference narrows to null instead of failing.
        if (obj ==null) return null;
        // Objects that already are stubs or local implementations are returned unchanged, with no
        // remote check.
        if (obj instanceof com.sap.rfc.orbix.generated._RfcConnectionStub)
            return (com.sap.rfc.orbix.generated._RfcConnectionStub)obj;
        if (obj instanceof com.sap.rfc.orbix.generated.RfcConnection)
            return (com.sap.rfc.orbix.generated.RfcConnection)obj;
        // Otherwise the object is asked whether it supports this repository id; if so, a new stub
        // shares its delegate, so calls reach the same remote object.
        if (obj._is_a(id()))
        {
            _RfcConnectionStub stub;
            stub = new _RfcConnectionStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return stub;
        }
        // An object that does not support the interface raises BAD_PARAM.
        throw new org.omg.CORBA.BAD_PARAM();
    }

    public static com.sap.rfc.orbix.generated.RfcConnection read(final org.omg.CORBA.portable.InputStream in)
    {
        return narrow(in.read_Object());
    }

    public static org.omg.CORBA.TypeCode type()
    {
        if (_type == null)
        {
        _type = ORB.init().create_interface_tc( id(),"RfcConnection");
        }
        return _type;
    }

    public static void write(final org.omg.CORBA.portable.OutputStream out, final com.sap.rfc.orbix.generated.RfcConnection s)
    {
        // The cast lets any RfcConnection, stub or local implementation, be written as a plain
        // object reference.
        out.write_Object((org.omg.CORBA.Object)s);
    }
    private static  org.omg.CORBA.TypeCode _type;
}
