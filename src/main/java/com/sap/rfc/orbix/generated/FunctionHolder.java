/*
 * Holds a Function reference for CORBA out and inout parameters. _read narrows the incoming
 * reference through FunctionHelper, and the empty constructor leaves value null.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL definition of type "Function".
 *
 */

final public class FunctionHolder
    implements Streamable
{
    public Function value;
    
    public FunctionHolder()
    {
    }
    
    public FunctionHolder(final Function initial)
    {
        value = initial;
    }
    
    public void _read(final InputStream istream)
    {
        // An incompatible reference makes narrow throw BAD_PARAM, and value keeps its old
        // reference.
        value = FunctionHelper.read(istream);
    }
    
    public TypeCode _type()
    {
        return FunctionHelper.type();
    }
    
    public void _write(final OutputStream ostream)
    {
        FunctionHelper.write(ostream,value);
    }
}
