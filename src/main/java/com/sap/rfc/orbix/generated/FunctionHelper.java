/*
 * Turns generic CORBA object references into typed Function references and moves them through
 * streams and Any values. The bind overloads obtain a reference from BaseObject.__bind and pass it
 * to narrow(), which read() also uses after read_Object. write() sends only the object reference,
 * not any state behind it.
 */
package com.sap.rfc.orbix.generated;

import IE.Iona.OrbixWeb.CORBA.BaseObject;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL definition of type "Function".
 *
 */

public class FunctionHelper
{
    public static ORB _orb()
    {
        return ORB.init();
    }
    
    public static final Function bind()
    {
        return narrow(BaseObject.__bind(":\\:Function:::IR:Function" ,_FunctionStub._interfaces));
    }
    
    public static final Function bind(final String markerServer)
    {
        // Passing null as the server leaves that choice open; the three-argument form names it.
        return narrow(BaseObject.__bind(BaseObject.objref_from_markerserver(markerServer, "Function", "Function", null),
            _FunctionStub._interfaces));
    }
    
    public static final Function bind(final String markerServer, final String server)
    {
        return narrow(BaseObject.__bind(
            BaseObject.objref_from_markerserver(markerServer, "Function", "Function", server),
            _FunctionStub._interfaces));
    }
    
    public static Function extract(Any a)
    {
        if (!a.type().equal(type()))
            throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
        return read(a.create_input_stream());
    }
    
    public static String id()
    {
        return "IDL:Function:1.0";
    }
    
    public static void insert(Any a, Function val)
    {
        a.type(type());
        OutputStream out = a.create_output_stream();
        write(out, val);
        // The Any ends up holding the marshalled reference under the interface TypeCode.
        a.read_value(out.create_input_stream(), type());
    }
    
    public static Function narrow(org.omg.CORBA.Object _old)
        throws BAD_PARAM
    {
        Function result;
        
        // The cheapest cases come first: null maps to null, and an existing stub or Function is
        // returned unchanged.
        if (_old == null)
            return null;
        
        if (_old instanceof _FunctionStub)
            return (_FunctionStub)_old;
        
        if (_old instanceof Function)
            return (Function)_old;
        
        // Otherwise the object is asked whether it supports id(); if so, a new _FunctionStub
        // shares its delegate, and if not, BAD_PARAM is thrown.
        if (_old._is_a(id()))
        {
            result = new _FunctionStub();
            ((_FunctionStub) result)._set_delegate(((ObjectImpl) _old)._get_delegate());
            return result;
        }
        throw new BAD_PARAM();
    }
    
    public static Function read(InputStream istream)
    {
        // A null reference read from the stream comes back as null through narrow.
        return narrow(istream.read_Object());
    }
    
    private static TypeCode _type;
    
    public static TypeCode type()
    {
        if (_type == null)
            _type = ORB.init().create_interface_tc(id(), "Function");
        return _type;
    }
    
    public static void write(OutputStream ostream, Function val)
    {
        ostream.write_Object(val);
    }
}
