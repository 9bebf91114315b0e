/*
 * Holds an RfcConnection reference for CORBA out and inout parameters, delegating read, write and
 * the type code to RfcConnectionHelper.
 */
package com.sap.rfc.orbix.generated;

public final class RfcConnectionHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Leaves value null until a caller or _read sets it.
     */
    public RfcConnectionHolder()
    {
    }

    public RfcConnectionHolder(final RfcConnection value_)
    {
        value = value_;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = RfcConnectionHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        RfcConnectionHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return RfcConnectionHelper.type();
    }

    public RfcConnection value;
}
