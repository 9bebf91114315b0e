/*
 * Marshals Table arrays as an unbounded CORBA sequence, with a length header written through the
 * OrbixWeb marshal buffer followed by each element encoded by TableHelper. read and write mirror
 * each other, insert and extract wrap them in an Any, and type() builds the sequence typecode once
 * and caches it in _type.
 */
package com.sap.rfc.orbix.generated;

import IE.Iona.OrbixWeb._OrbixWeb;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_TYPECODE;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public class TableSeqHelper
{
	private static TypeCode _type;

	public static ORB _orb()
	{
		return ORB.init();
	}

	public static Table[] extract(Any any)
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
		return "IDL:TableSeq:1.0";
	}

	public static void insert(Any any, Table[] val)
	{
		any.type(type());
		OutputStream out = any.create_output_stream();
		write(out, val);
		// The Any is reloaded from the bytes that write just produced, so its value matches what a
		// reader of this typecode would decode.
		any.read_value(out.create_input_stream(), type());
	}

	public static Table[] read(InputStream s)
	{

		Table tmpVal[];
		// The header supplies the element count, so a header of 3 yields a three-slot array filled
		// by three TableHelper.read calls in stream order.
		int numberEls = _OrbixWeb.MarshalBuffer(s).extract_array_header(type());
		tmpVal = new Table[numberEls];
		for (int i = 0; i < numberEls; i++)
		{
			tmpVal[i] = TableHelper.read(s);
		}
		return tmpVal;
	}

	public static TypeCode type()
	{

		if (_type == null)
		{
			// Bound 0 makes the sequence unbounded; the element typecode comes from TableHelper.
			_type = ORB.init().create_sequence_tc(0, TableHelper.type());
		}
		return _type;
	}

	public static void write(OutputStream s, Table[] val)
	{
		_OrbixWeb.MarshalBuffer(s).insert_array_header(type(), val.length);
		for (int i = 0; i < val.length; i++)
		{
			TableHelper.write(s, val[i]);
		}
	}

}
