/*
 * Holds an RfcErr for CORBA out and inout parameters, delegating read, write and the type code to
 * RfcErrHelper.
 */
package com.sap.rfc.orbix.generated;

public final class RfcErrHolder
    implements org.omg.CORBA.portable.Streamable
{
    public RfcErrHolder()
    {
        // Starts with an empty RfcErr whose four strings are null.
        value = new RfcErr();
    }

    public RfcErrHolder(final RfcErr value_)
    {
        value = value_;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = RfcErrHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        RfcErrHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return RfcErrHelper.type();
    }

    public RfcErr value;
}
