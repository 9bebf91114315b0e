/*
 * Wraps an ABAPErr so it can be passed as a CORBA out or inout argument. _read, _write and _type
 * all delegate to ABAPErrHelper, so the wire format and TypeCode are defined there.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL exception "ABAPErr".
 *
 */

final public class ABAPErrHolder
    implements Streamable
{
    public ABAPErr value;
    
    //------------------------------------------------------------------------------
    // ABAPErrHolder :: constructor
    public ABAPErrHolder()
    {
        // The empty holder starts with an exception whose strMsg is null, which _write hands to
        // the stream unchanged.
        value = new ABAPErr();
    }
    
    //------------------------------------------------------------------------------
    // ABAPErrHolder :: explicit constructor
    public ABAPErrHolder(final ABAPErr val)
    {
        value = val;
    }
    
    //------------------------------------------------------------------------------
    // ABAPErrHolder :: method _read
    public void _read(final InputStream istream)
    {
        // This assigns a new exception instead of filling the old one, so earlier references to
        // value keep their data.
        value = ABAPErrHelper.read(istream);
    }
    
    //------------------------------------------------------------------------------
    // ABAPErrHolder :: method _type
    public TypeCode _type()
    {
        return ABAPErrHelper.type();
    }
    
    //------------------------------------------------------------------------------
    // ABAPErrHolder :: method _write
    public void _write(final OutputStream ostream)
    {
        ABAPErrHelper.write(ostream,value);
    }
}
