/*
 * Streamable wrapper passing a USER_INFO as a CORBA out or inout argument through USER_INFOHelper.
 */
package com.sap.rfc.orbix.generated;

public final class USER_INFOHolder
	implements org.omg.CORBA.portable.Streamable
{

	public USER_INFO value;

	public USER_INFOHolder()
		{
			// Unlike the Table holders, the default constructor fills value with an empty
			// USER_INFO, so value is non-null before any _read.
			value = new USER_INFO();
		}

	public USER_INFOHolder(USER_INFO initialValue)
		{
		value = initialValue;
		}

	public void _read(org.omg.CORBA.portable.InputStream s)
		{
		value = USER_INFOHelper.read(s);
		}

	public org.omg.CORBA.TypeCode _type()
		{
		return USER_INFOHelper.type();
		}

	public void _write(org.omg.CORBA.portable.OutputStream s)
		{
		USER_INFOHelper.write(s, value);
		}

}
