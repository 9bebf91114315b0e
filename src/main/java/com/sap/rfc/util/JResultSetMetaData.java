/*
 * Exposes the field list of a ComplexInfo through the JDBC ResultSetMetaData interface, so that a
 * structure description from an RFC call can be read as result-set columns. Column count, names,
 * display sizes, type names and precision are read from the ComplexInfo. Every other answer is a
 * constant that does not depend on the column. JDBC column numbers start at 1 while ComplexInfo
 * fields start at 0, so each lookup subtracts one.
 */
package com.sap.rfc.util;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.SimpleInfo;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;

public class JResultSetMetaData
implements
	ResultSetMetaData
{
	/**
	 * The description that every column lookup reads; the constructor stores the reference it is
	 * given without checking it for null.
	 */
	private ComplexInfo complexInfo;

	public JResultSetMetaData(ComplexInfo complexInfo)
	{
		this.complexInfo = complexInfo;
	}

	/**
	 * @return String
	 */
	public String getCatalogName(int column) throws SQLException
	{
		return "";
	}

	/**
	 * @return String
	 */
	public String getColumnClassName(int column) throws SQLException
	{
		return null;
	}
	/**
	 * @return int
	 */
	public int getColumnCount() throws SQLException
	{
		return complexInfo.getCount();
	}

	/**
	 * @return int
	 */
	public int getColumnDisplaySize(int column) throws SQLException
	{
		// Display size is the field's declared length; column 1 reads field 0 and column n reads
		// field n-1.
		return complexInfo.getFieldInfo(column - 1).getLength();
	}
	
	/**
	 * @return String
	 */
	public String getColumnLabel(int column) throws SQLException
	{
		// Label and name are the same value, both taken from the field name.
		return getColumnName(column);
	}

	/**
	 * @return String
	 */
	public String getColumnName(int column) throws SQLException
	{
		return complexInfo.getFieldInfo(column - 1).getFieldName();
	}

	/**
	 * @return int
	 */
	public int getColumnType(int column) throws SQLException
	{
		// Every column reports DISTINCT whatever its RFC type; the RFC type is only available as
		// text through getColumnTypeName.
		return java.sql.Types.DISTINCT;
	}

	/**
	 * @return String
	 */
	public String getColumnTypeName(int column) throws SQLException
	{
		// The field info must be a SimpleInfo or the cast throws ClassCastException. The numeric
		// code maps to its RFCTYPE name, so code 8 gives RFCTYPE_INT; code 11, negative codes and
		// codes above 23 have no case and give INVALID_TYPE.
		switch( ((SimpleInfo) complexInfo.getFieldInfo(column - 1)).getType() )
		{
			case 0  : return "RFCTYPE_CHAR";
			case 1  : return "RFCTYPE_DATE";
			case 2  : return "RFCTYPE_BCD";
			case 3  : return "RFCTYPE_TIME";
			case 4  : return "RFCTYPE_BYTE";
			case 5  : return "RFCTYPE_ITAB";
			case 6  : return "RFCTYPE_NUM";
			case 7  : return "RFCTYPE_FLOAT";
			case 8  : return "RFCTYPE_INT";
			case 9  : return "RFCTYPE_INT2";
			case 10 : return "RFCTYPE_INT1";
			case 12 : return "RFCTYPE_DATE_1";
			case 13 : return "RFCTYPE_DATE_2";
			case 14 : return "RFCTYPE_NULL";
			case 15 : return "RFCTYPE_WIDE_2";
			case 16 : return "RFCTYPE_WIDE_4";
			case 17 : return "RFCTYPE_STRUCTURE";
			case 18 : return "RFCTYPE_ABAP4OBJECT";
			case 19 : return "RFCTYPE_IUNKNOWN";
			case 20 : return "RFCTYPE_WSTRING";
			case 21 : return "RFCTYPE_SAPAUTOMATION";
			case 22 : return "RFCTYPE_STUB";
			case 23 : return "RFCTYPE_WCHAR";
			default : return "INVALID_TYPE";
		}
	}
	
	/**
	 * @return int
	 */
	public int getPrecision(int column) throws SQLException
	{
		// Precision is taken from the field's decimal count, while getScale below answers 0 for
		// every column; like getColumnTypeName, this needs a SimpleInfo field.
		return ((SimpleInfo) complexInfo.getFieldInfo(column - 1)).getDecimals();
	}

	/**
	 * @return int
	 */
	public int getScale(int column) throws SQLException
	{
		return 0;
	}

	/**
	 * @return String
	 */
	public String getSchemaName(int column) throws SQLException
	{
		return null;
	}
	
	/**
	 * @return String
	 */
	public String getTableName(int column) throws SQLException
	{
		return "";
	}

	/**
	 * @return boolean
	 */
	public boolean isAutoIncrement(int column) throws SQLException
	{
		return true;
	}

	/**
	 * @return boolean
	 */
	public boolean isCaseSensitive(int column) throws SQLException
	{
		return true;
	}

	/**
	 * @return boolean
	 */
	public boolean isCurrency(int column) throws SQLException
	{
		return false;
	}

	/**
	 * @return boolean
	 */
	public boolean isDefinitelyWritable(int column) throws SQLException
	{
		return true;
	}

	/**
	 * @return int
	 */
	public int isNullable(int column) throws SQLException
	{
		// Every column is reported as nullable, using the columnNullable constant inherited from
		// ResultSetMetaData.
		return columnNullable;
	}

	/**
	 * @return boolean
	 */
	public boolean isReadOnly(int column) throws SQLException
	{
		return false;
	}

	/**
	 * @return boolean
	 */
	public boolean isSearchable(int column) throws SQLException
	{
		return false;
	}

	/**
	 * @return boolean
	 */
	public boolean isSigned(int column) throws SQLException
	{
		return true;
	}

	/**
	 * @return boolean
	 */
	public boolean isWritable(int column) throws SQLException
	{
		return true;
	}

	// The methods below came with later JDBC versions; neither is supported.
	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		// Throws for every argument, including ResultSetMetaData itself, so callers cannot reach
		// this object through unwrap.
		throw new SQLFeatureNotSupportedException("unwrap");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		throw new SQLFeatureNotSupportedException("isWrapperFor");
	}
}
