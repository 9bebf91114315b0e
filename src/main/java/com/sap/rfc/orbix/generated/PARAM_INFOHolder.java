/*
 * Holds a PARAM_INFO for CORBA out and inout parameters, delegating read, write and the type code
 * to PARAM_INFOHelper.
 */
package com.sap.rfc.orbix.generated;

public final class PARAM_INFOHolder
    implements org.omg.CORBA.portable.Streamable
{
    public PARAM_INFOHolder()
    {
        // Starts with an empty PARAM_INFO whose name is null and whose count is 0.
        value = new PARAM_INFO();
    }

    public PARAM_INFOHolder(final PARAM_INFO value_)
    {
        value = value_;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = PARAM_INFOHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        PARAM_INFOHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return PARAM_INFOHelper.type();
    }

    public PARAM_INFO value;
}
