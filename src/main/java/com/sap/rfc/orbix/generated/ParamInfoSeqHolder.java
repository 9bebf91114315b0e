/*
 * Holds a PARAM_INFO array for CORBA out and inout parameters, delegating read, write and the type
 * code to ParamInfoSeqHelper.
 */
package com.sap.rfc.orbix.generated;

public final class ParamInfoSeqHolder
    implements org.omg.CORBA.portable.Streamable
{
    /**
     * Leaves value null, so it must be set before _write, which reads its length through the
     * helper.
     */
    public ParamInfoSeqHolder()
    {
    }

    public ParamInfoSeqHolder(final PARAM_INFO[] value_)
    {
        value = value_;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = ParamInfoSeqHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        ParamInfoSeqHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ParamInfoSeqHelper.type();
    }

    public PARAM_INFO[] value;
}
