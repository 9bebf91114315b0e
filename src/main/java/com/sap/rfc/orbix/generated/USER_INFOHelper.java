/*
 * Converts USER_INFO to and from CORBA streams and Anys as a struct of four unbounded strings.
 * write and read handle the fields in one fixed order, which must match the member order declared
 * in type(). insert marshals through write and reloads the Any from those bytes, while extract
 * checks the Any's typecode before calling read, throwing BAD_TYPECODE on a mismatch. The struct
 * typecode is built on first use and cached in _type.
 */
package com.sap.rfc.orbix.generated;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class USER_INFOHelper
{
	private static TypeCode _type;

	public static ORB _orb()
	{
		return ORB.init();
	}

	public static USER_INFO extract(Any any)
	{
		if (any.type().equal(type()))
		{
			return read(any.create_input_stream());
		}
		else
		{
			throw new BAD_TYPECODE("Error inserting/extracting value from typecode.");
		}
	}

	public static String id()
	{
		return "IDL:USER_INFO:1.0";
	}

	public static void insert(Any any, USER_INFO val)
	{
		any.type(type());
		OutputStream out = any.create_output_stream();
		write(out, val);
		any.read_value(out.create_input_stream(), type());
	}

	public static USER_INFO read(InputStream s)
	{
		USER_INFO tmpVal = new USER_INFO();
		// Fields are read in the order write sends them; swapping two lines would put, say, the
		// user name into strClient without any error.
		tmpVal.strClient = s.read_string();
		tmpVal.strUserName = s.read_string();
		tmpVal.strPassword = s.read_string();
		tmpVal.strLanguage = s.read_string();
		return tmpVal;
	}

	public static TypeCode type()
	{

		if (_type == null)
		{
			org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember[4];
			_members[0] = new org.omg.CORBA.StructMember("strClient", ORB.init().create_string_tc(0), null);
			_members[1] = new org.omg.CORBA.StructMember("strUserName", ORB.init().create_string_tc(0), null);
			_members[2] = new org.omg.CORBA.StructMember("strPassword", ORB.init().create_string_tc(0), null);
			_members[3] = new org.omg.CORBA.StructMember("strLanguage", ORB.init().create_string_tc(0), null);

			// The repository id from id() is part of the typecode, so extract accepts only Anys
			// built with the same id and member list.
			_type = ORB.init().create_struct_tc(id(), "USER_INFO", _members);
		}

		return _type;
	}

	public static void write(OutputStream s, USER_INFO val)
	{
		s.write_string(val.strClient);
		s.write_string(val.strUserName);
		s.write_string(val.strPassword);
		s.write_string(val.strLanguage);
	}
}
