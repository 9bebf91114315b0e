/*
 * Holds an array of byte arrays for CORBA out and inout parameters, using ByteArraySeqHelper for
 * marshalling and the TypeCode.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL definition of type "ByteArraySeq".
 *
 */

final public class ByteArraySeqHolder
    implements Streamable
{
    public byte[][] value;
    
    public ByteArraySeqHolder()
    {
    }
    
    public ByteArraySeqHolder(final byte[] initial[])
    {
        // The given array is stored as is, not copied, so later changes to it are what _write
        // sends.
        value = initial;
    }
    
    public void _read(final InputStream istream)
    {
        value = ByteArraySeqHelper.read(istream);
    }
    
    public TypeCode _type()
    {
        return ByteArraySeqHelper.type();
    }
    
    public void _write(final OutputStream ostream)
    {
        ByteArraySeqHelper.write(ostream,value);
    }
}
