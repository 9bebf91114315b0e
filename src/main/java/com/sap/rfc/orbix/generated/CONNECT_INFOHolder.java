/*
 * Wraps a CONNECT_INFO for CORBA out and inout parameters. Reading, writing and the TypeCode all
 * come from CONNECT_INFOHelper.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL struct "CONNECT_INFO".
 *
 */

final public class CONNECT_INFOHolder
    implements Streamable
{
    public CONNECT_INFO value;
    
    //------------------------------------------------------------------------------
    // CONNECT_INFOHolder :: constructor
    public CONNECT_INFOHolder()
    {
        // Unlike the byte array holders, this holder starts with a struct holding zero numbers,
        // false flags and null strings, so value is never null here.
        value = new CONNECT_INFO();
    }
    
    //------------------------------------------------------------------------------
    // CONNECT_INFOHolder :: explicit constructor
    public CONNECT_INFOHolder(final CONNECT_INFO val)
    {
        value = val;
    }
    
    //------------------------------------------------------------------------------
    // CONNECT_INFOHolder :: method _read
    public void _read(final InputStream istream)
    {
        // A new struct replaces value, so other references to the old one keep their contents.
        value = CONNECT_INFOHelper.read(istream);
    }
    
    //------------------------------------------------------------------------------
    // CONNECT_INFOHolder :: method _type
    public TypeCode _type()
    {
        return CONNECT_INFOHelper.type();
    }
    
    //------------------------------------------------------------------------------
    // CONNECT_INFOHolder :: method _write
    public void _write(final OutputStream ostream)
    {
        CONNECT_INFOHelper.write(ostream,value);
    }
}
