/*
 * Wraps an AutoCreateErr for use as a CORBA out or inout argument. Reading, writing and the
 * TypeCode all come from AutoCreateErrHelper, so this holder never needs to change when the wire
 * format does.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL exception "AutoCreateErr".
 *
 */

final public class AutoCreateErrHolder
    implements Streamable
{
    public AutoCreateErr value;
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHolder :: constructor
    public AutoCreateErrHolder()
    {
        // A holder made this way is never null-valued, but its message is null until set or read.
        value = new AutoCreateErr();
    }
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHolder :: explicit constructor
    public AutoCreateErrHolder(final AutoCreateErr val)
    {
        value = val;
    }
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHolder :: method _read
    public void _read(final InputStream istream)
    {
        // Replaces value with the newly read exception, so other references to the previous one
        // are not changed.
        value = AutoCreateErrHelper.read(istream);
    }
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHolder :: method _type
    public TypeCode _type()
    {
        return AutoCreateErrHelper.type();
    }
    
    //------------------------------------------------------------------------------
    // AutoCreateErrHolder :: method _write
    public void _write(final OutputStream ostream)
    {
        AutoCreateErrHelper.write(ostream,value);
    }
}
