/*
 * Holds an RfcErrEx for CORBA out and inout parameters, delegating read, write and the type code
 * to RfcErrExHelper.
 */
package com.sap.rfc.orbix.generated;

public final class RfcErrExHolder
    implements org.omg.CORBA.portable.Streamable
{
    public RfcErrExHolder()
    {
        // Starts with an empty RfcErrEx: group 0 and null strings.
        value = new RfcErrEx();
    }

    public RfcErrExHolder(final RfcErrEx value_)
    {
        value = value_;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = RfcErrExHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        RfcErrExHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return RfcErrExHelper.type();
    }

    public RfcErrEx value;
}
