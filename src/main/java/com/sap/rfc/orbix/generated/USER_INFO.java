/*
 * Plain value struct carrying the client, user name, password and language strings that
 * USER_INFOHelper marshals field by field.
 */
package com.sap.rfc.orbix.generated;

public final class USER_INFO implements Cloneable
{
	public String strClient;
	public String strUserName;
	public String strPassword;
	public String strLanguage;

	public USER_INFO()
	{
	}

	public USER_INFO(String strClient, String strUserName, String strPassword, String strLanguage)
	{
		this.strClient = strClient;
		this.strUserName = strUserName;
		this.strPassword = strPassword;
		this.strLanguage = strLanguage;
	}

	public Object clone()
	{
		try
		{
			// Object.clone copies every field reference; the checks below give the copy its own
			// String objects and leave null fields null.
			USER_INFO v = (USER_INFO)super.clone();
			if (strClient != null)
			{
				v.strClient = new String(strClient);
			}
			if (strUserName != null)
			{
				v.strUserName = new String(strUserName);
			}
			if (strPassword != null)
			{
				v.strPassword = new String(strPassword);
			}
			if (strLanguage != null)
			{
				v.strLanguage = new String(strLanguage);
			}

			return v;
		}
		catch (CloneNotSupportedException e)
		{
			// The class implements Cloneable, so super.clone does not throw here; the catch only
			// satisfies the checked exception.
			throw new Error(e.getMessage());
		}
	}
}
