/*
 * Holds one Table as a Streamable for CORBA out and inout arguments, delegating reads, writes and
 * the typecode to TableHelper; value stays null after the no-argument constructor.
 */
package com.sap.rfc.orbix.generated;

public final class TableHolder
	implements org.omg.CORBA.portable.Streamable
{

	public Table value;

	public TableHolder()
		{
		}

	public TableHolder(Table initialValue)
		{
		value = initialValue;
		}

	public void _read(org.omg.CORBA.portable.InputStream s)
		{
		value = TableHelper.read(s);
		}

	public org.omg.CORBA.TypeCode _type()
		{
		return TableHelper.type();
		}

	public void _write(org.omg.CORBA.portable.OutputStream s)
		{
		TableHelper.write(s, value);
		}

}
