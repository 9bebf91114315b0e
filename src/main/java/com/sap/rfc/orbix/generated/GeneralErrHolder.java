/*
 * Wraps a GeneralErr so it can travel as a CORBA out or inout argument, and hands all marshalling
 * and the type code to GeneralErrHelper.
 */
package com.sap.rfc.orbix.generated;

public final class GeneralErrHolder
    implements org.omg.CORBA.portable.Streamable
{
    public GeneralErrHolder()
    {
        // The no-argument constructor starts with a fresh GeneralErr, so value is non-null until a
        // caller or _read replaces it.
        value = new GeneralErr();
    }

    public GeneralErrHolder(final GeneralErr value_)
    {
        value = value_;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = GeneralErrHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        GeneralErrHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return GeneralErrHelper.type();
    }

    public GeneralErr value;
}
