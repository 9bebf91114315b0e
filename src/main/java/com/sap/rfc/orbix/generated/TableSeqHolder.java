/*
 * Wraps a Table array as a Streamable so a sequence can travel as a CORBA out or inout argument,
 * delegating reads, writes and the typecode to TableSeqHelper.
 */
package com.sap.rfc.orbix.generated;

public final class TableSeqHolder
	implements org.omg.CORBA.portable.Streamable
{

	public Table[] value;

	public TableSeqHolder()
		{
		}

	public TableSeqHolder(Table[] initialValue)
		{
		value = initialValue;
		}

	public void _read(org.omg.CORBA.portable.InputStream s)
		{
		value = TableSeqHelper.read(s);
		}

	public org.omg.CORBA.TypeCode _type()
		{
		return TableSeqHelper.type();
		}

	public void _write(org.omg.CORBA.portable.OutputStream s)
		{
		TableSeqHelper.write(s, value);
		}

}
