/*
 * Holds a NoMemory for CORBA out and inout parameters, delegating read, write and the type code to
 * NoMemoryHelper.
 */
package com.sap.rfc.orbix.generated;

public final class NoMemoryHolder
    implements org.omg.CORBA.portable.Streamable
{
    public NoMemoryHolder()
    {
        // Starts with an empty NoMemory whose strMsg is null.
        value = new NoMemory();
    }

    public NoMemoryHolder(final NoMemory value_)
    {
        value = value_;
    }

    public void _read(final org.omg.CORBA.portable.InputStream in)
    {
        value = NoMemoryHelper.read(in);
    }

    public void _write(final org.omg.CORBA.portable.OutputStream out)
    {
        NoMemoryHelper.write(out, value);
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return NoMemoryHelper.type();
    }

    public NoMemory value;
}
