package com.sap.rfc;

import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcSimpleDataAbapConversionException;
import com.sap.rfc.exception.JRfcSimpleDataCastException;
import com.sap.rfc.exception.JRfcSimpleDataDateTimeFormatException;
import com.sap.rfc.exception.JRfcSimpleDataNumberFormatException;
import com.sap.rfc.exception.JRfcSimpleDataUnknownTypeException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * Interface for simple types (fields, table, column or 
 * parameters), innercomponent of a RFC structure.<br>
 * From SimpleFields you can read and write values of
 * simple datatypes.<br>
 * <br>
 *
 */
public interface ISimpleField
extends IField
{
	/**
	* Constant illegal SIMPLE-FIELD type value
	*/
   public static final int SF_EMPTY = -1;
	/**
	 * Constant signalizing a String SimpleField value.
	 */
   public static final int SF_STRING = 0;
   /**
	 * Constant signalizing a char SimpleField value.
	 */
   public static final int SF_CHAR = 1;
   /**
	 * Constant signalizing a byte array SimpleField value.
	 */
   public static final int SF_BYTEARRAY = 2;
   /**
	 * Constant signalizing a boolean SimpleField value.
	 */
   public static final int SF_BOOLEAN = 3;
   /**
	 * Constant signalizing a Byte SimpleField value.
	 */
   public static final int SF_BYTE = 4;
   /**
	 * Constant signalizing a short SimpleField value.
	 */
   public static final int SF_SHORT = 5;
   /**
	 * Constant signalizing an Integer SimpleField value.
	 */
   public static final int SF_INTEGER = 6;
   /**
	 * Constant signalizing a Long SimpleField value.
	 */
   public static final int SF_LONG = 7;
   /**
	 * Constant signalizing a Float SimpleField value.
	 */
   public static final int SF_FLOAT = 8;
   /**
	 * Constant signalizing a Double SimpleField value.
	 */
   public static final int SF_DOUBLE = 9;
   /**
	 * Constant signalizing a BigInteger SimpleField value.
	 */
   public static final int SF_BIGINTEGER = 10;
   /**
	 * Constant signalizing a BigDecimal SimpleField value.
	 */
   public static final int SF_BIGDECIMAL = 11;
   /**
	 * Constant signalizing a java.util.Date SimpleField value.
	 */
   public static final int SF_DATE = 12;
   /**
	 * Constant signalizing a java.util.Date (time) SimpleField value.
	 */
   public static final int SF_TIME = 13;
   /**
	 * Constant signalizing a java.util.Date (timestamp) SimpleField value.
	 */
   public static final int SF_TIMESTAMP = 14;
   /**
	 * Constant signalizing a ABAP4Object (a structured type as a byte array) SimpleField value.
	 */
   public static final int SF_ABAP4OBJECT = 15;


	/**
	 * @return the field info object for this simple field
	 */
   
   public SimpleInfo getSimpleInfo();

	/**
	 * Retrieves the value of the designated RFC_INT field as a byte.
	 * @return the byte value.
	 */
   public byte getByte()
    throws JRfcSimpleDataCastException;

	/**
	 * Retrieves the value of the designated RFC_FLOAT field
	 * as a double.
	 * @return the double value.
	 */
   public double getDouble()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_FLOAT field
	 * as a float.
	 * @return the float value.
	 */
   public float getFloat()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_BCD Field
	 * as a BigInteger.
	 * @return The BigInteger value
	 * @throws JRfcSimpleDataCastException if the RFC type is not
	 *  RFCTYPE_BCD, or the BCD could not be converted to a BigDecimal
	 */
   public BigInteger getBigInteger()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_BCD Field
	 * as a BigDecimal.
	 * @return The BigDecimal value
	 * @throws JRfcSimpleDataCastException if the RFC type is not
	 *  RFCTYPE_BCD, or the BCD could not be converted to a BigDecimal
	 */
   public BigDecimal getBigDecimal()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_CHAR or RFC_NUM field as a char.
	 * If the field length is empty a space ('\u0020') is returned.
	 * @return The char value (the first char of the array value in the 
	 *   RFC library)
	 * @throws JRfcSimpleDataCastException if the RFC type is not RFCTYPE_CHAR
	 *   or RFC_NUM
	 */
   public char getChar()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_BYTE field as a byte[] object.
	 * @return a byte array with the byte data of the SAP R/3 field
	 * @throws JRfcSimpleDataCastException Exception if type of the field is not RFCTYPE_BYTE
	 */
   public byte[] getByteArray()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_CHAR or RFC_NUM Field
	 * as a string.
	 * @return The String value
	 * @throws JRfcSimpleDataCastException if the RFC type is not
	 * RFCTYPE_CHAR or RFC_NUM, or the value could not be converted
	 * to a string.
	 */
   public String getString()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_DATE field as a Date object.
	 * @return Date object with only the date part set.
	 * @throws JRfcSimpleDataCastException Exception if type of the field is not RFCTYPE_DATE
	 */
   public Date getDate()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_TIME field as a Date object.
	 * @return Date object with only the time part set.
	 * @throws JRfcSimpleDataCastException Exception if type of the field is not RFCTYPE_TIME
	 */
   public Date getTime()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_TIMESTAMP field as a Date object.
	 * @return A Date object with both the date and time part set (we cannot handle 
	 *   milliseconds at the moment).
	 * @throws JRfcSimpleDataCastException Exception if type of the field is not RFCTYPE_TIMESTAMP
	 */
   public Date getTimestamp()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_INT field as an int.
	 * @return the int value.
	 * @throws JRfcSimpleDataCastException Exception if field type is not RFCTYPE_INT
	 */
   public int getInt()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_INT2 field as a short.
	 * @return the short value.
	 * @throws JRfcSimpleDataCastException Exception if field type is not RFCTYPE_INT2
	 */
   public short getShort()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_INT8 field as a long.
	 * @return the long value.
	 * @throws JRfcSimpleDataCastException Exception if field type is not RFCTYPE_INT8
	 */
   public long getLong()
   throws JRfcSimpleDataCastException;
	/**
	 * Retrieves the value of the designated RFC_BOOLEAN field as a boolean.
	 * <br>If the field is set, this method returns true,<br>
	 * else it returns false. <br>
	 * @return true, if set, else false
	 * @throws JRfcSimpleDataCastException Exception if field type is not RFCTYPE_BOOLEAN
	 */
   public boolean getBoolean()
   throws JRfcSimpleDataCastException;

	/**
	 * Retrieves the value of the designated field as a Typed value.
	 * @param fieldType one of the SF_ constants
	 * @return The Typed value
	 * @throws JRfcSimpleDataCastException if the RFC type is not
	 * one of the known RFC types, or the value could not be converted
	 */
   public Object getTypedValue(int fieldType)
   throws JRfcSimpleDataUnknownTypeException,
		JRfcSimpleDataCastException;
	/**
	 * Sets the long value for the field.<br>
	 * <br>
	 * Allowed only if the field type is  RFCTYPE_INT8.
	 * @param aLong The value to be set.
	 * @exception JRfcSimpleDataAbapConversionException if the field has 
	 *   the wrong data type
	 */
   public void setLong(long aLong)
   throws JRfcSimpleDataAbapConversionException;
	/**
	 * Sets the short value for this field.<br>
	 * <br>
	 * Allowed only if the field type is  RFCTYPE_INT2.
	 * @param aShort the new short value to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field has 
	 *    the wrong data type
	 */
   public void setShort(short aShort)
   throws JRfcSimpleDataAbapConversionException;
	/**
	 * Sets the field as a byte.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_INT.
	 * @param aByte The new byte value to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field 
	 *  has the wrong data type
	 */
   public void setByte(byte aByte)
   throws JRfcSimpleDataAbapConversionException;
	/**
	 * Sets a integer value.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_INT.
	 * @param anInt The new int value to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field has 
	 *   the wrong data type
	 */
   public void setInt(int anInt)
   throws JRfcSimpleDataAbapConversionException;
	/**
	 * Sets a double value.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_FLOAT.
	 * @param aDouble The new double value to be set.
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 */
   public void setDouble(double aDouble)
   throws JRfcSimpleDataAbapConversionException;
	/**
	 * Sets a float value.<br>
	 * <br>
	 * Allowed only if the field type is  RFCTYPE_FLOAT.
	 * @param aFloat The new float value to be set.
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 */
   public void setFloat(float aFloat)
   throws JRfcSimpleDataAbapConversionException;
	/**
	 * Sets a char value.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_CHAR (length 1) or RFCTYPE_NUM.
	 * @param aChar the new char value to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 */
   public void setChar(char aChar)
   throws JRfcSimpleDataAbapConversionException;
	/**
	 * Sets the String field.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_CHAR or RFCTYPE_NUM.<br>
	 * If the text string to be set does not fit into the
	 * predefined field size, then <ul>
	 * 1. An IllegalStateException is thrown, if the length
	 *    of the new text is to large.<br>
	 * 2. If the length of the new text is smaller than the
	 *    current field length, the new text value will be
	 *    set and the length of the field will be modified,
	 *    i.e. the former length of the field will be lost!<br>
	 * </ul>
	 * @param aString The String to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 * @exception JRfcSimpleDataStringToLongException if the new text is to long
	 * @exception JRfcNullPointerException if the String is null
	 */
   public void setString(String aString)
   throws JRfcSimpleDataAbapConversionException, JRfcNullPointerException;
	/**
	 * Sets the byte[] field, the fields length equals the length
	 * of the byte array.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_BYTE.<br>
	 * @param aByteArray The byte array to be set.
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 * @exception JRfcNullPointerException if the byte[] is null
	 */
   public void setByteArray(byte[] aByteArray)
   throws JRfcSimpleDataAbapConversionException, JRfcNullPointerException;
	/**
	 * Sets the numeric field with a BCD String.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_BCD.<br>
	 * If the text string to be set does not fit into the
	 * predefined field size, then <ul>
	 * 1. An IllegalStateException is thrown.<br>
	 * 2. If the length of the new text is smaller than the
	 *    current field length, the new text value will be
	 *    set and the length of the field will be modified. <br>
	 * </ul>
	 * <br>
	 * @param aBCDString The String to be set in BCD format
	 * @exception JRfcSimpleDataAbapConversionException if the field 
	 *    has the wrong data type
	 * @exception JRfcSimpleDataNumberFormatException if the BCD String 
	 *   has the wrong format
	 * @exception JRfcNullPointerException if the String is null
	 */
   public void setBigDecimal(String aBCDString)
   throws JRfcSimpleDataNumberFormatException,
		JRfcSimpleDataAbapConversionException,
		JRfcNullPointerException;
	/**
	 * Sets the numeric field with a BigDecimal.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_BCD.<br>
	 * If the text string of the new BigDecimal to be set does not fit into the
	 * predefined field size, then <ul>
	 * 1. An IllegalStateException is thrown.<br>
	 * 2. If the length of the new text is smaller than the
	 *    current field length, the new text value will be
	 *    set and the length of the field will be modified. <br>
	 * </ul>
	 * <br>
	 * @param aBigDecimal The BigDecimal to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field 
	 *    has the wrong data type
	 * @exception JRfcNullPointerException if the BigDecimal is null
	 */
   public void setBigDecimal(BigDecimal aBigDecimal)
   throws JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException;
	/**
	 * Sets the numeric field with a BigInteger.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_BCD.<br>
	 * If the text string of the new BigInteger to be set does not fit into the
	 * predefined field size, then <ul>
	 * 1. An IllegalStateException is thrown.<br>
	 * 2. If the length of the new text is smaller than the
	 *    current field length, the new text value will be
	 *    set and the length of the field will be modified. <br>
	 * </ul>
	 * <br>
	 * @param aBigInteger The BigInteger to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field 
	 *       has the wrong data type
	 * @exception JRfcNullPointerException if the BigInteger is null
	 */
   public void setBigInteger(BigInteger aBigInteger)
   throws JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException;
	/**
	 * Sets the numeric field with a BigInteger String.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_BCD.<br>
	 * If the text string of the new BigInteger to be set does not fit into the
	 * predefined field size, then <ul>
	 * 1. An IllegalStateException is thrown.<br>
	 * 2. If the length of the new text is smaller than the
	 *    current field length, the new text value will be
	 *    set and the length of the field will be modified. <br>
	 * </ul>
	 * <br>
	 * @param aBigIntegerString The BigInteger String to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field 
	 *     has the wrong data type
	 * @exception JRfcSimpleDataNumberFormatException if the String has 
	 *    the wrong format
	 * @exception JRfcNullPointerException if the String is null
	 */
   public void setBigInteger(String aBigIntegerString)
   throws JRfcSimpleDataNumberFormatException,
	JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException;
	/**
	 * Sets the DATE field with a java.util.Date.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_DATE.<br>
	 * @param aDate The java.util.Date to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field has 
	 * the wrong data type
	 * @exception JRfcNullPointerException if the java.util.Date is null
	 */
   public void setDate(Date aDate)
    throws JRfcSimpleDataAbapConversionException,
           JRfcNullPointerException;
	/**
	 * Sets the TIME field with a java.util.Date.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_TIME.<br>
	 * @param aTime the java.util.Date to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 * @exception JRfcNullPointerException if the java.util.Date is null
	 */
   public void setTime(Date aTime)
   throws JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException;
	/**
	 * Sets the TIMESTAMP field with a java.util.Date.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_TIMESTAMP.<br>
	 * Note: Milliseconds are ignored!<br>
	 * @param aTimestamp the java.util.Date to be set
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 * @exception JRfcNullPointerException if the java.util.Date is null
	 */
   public void setTimestamp(Date aTimestamp)
   throws JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException;
	/**
	 * Sets the Boolean field.<br>
	 * Allowed only if the field type is RFCTYPE_BOOLEAN.
	 * If the new boolean value is false, the field will
	 * be cleared.
	 * @param aBoolean the new value to be set.
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 */
   public void setBoolean(boolean aBoolean)
   throws JRfcSimpleDataAbapConversionException;
	/**
	 * Sets the DATE field with a String.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_DATE.<br>
	 * The String must be in YYYYMMDD format.<br>
	 * @param aDateString A String representing the date in YYYYMMDD format
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 * @exception JRfcSimpleDataDateTimeFormatException if the String has 
	 * the wrong format
	 * @exception JRfcNullPointerException if the String is null
	 */
   public void setDate(String aDateString)
   throws JRfcSimpleDataDateTimeFormatException,
	JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException;
	/**
	 * Sets the TIME field with a String.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_TIME.<br>
	 * The String must be in HHMMSS format.<br>  
	 * @param aTimeString A String representing a time in HHMMSS format
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 * @exception JRfcSimpleDataDateTimeFormatException if the String has the wrong format
	 * @exception JRfcNullPointerException if the String is null
	 */
   public void setTime(String aTimeString)
   throws JRfcSimpleDataDateTimeFormatException,
	JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException;
	/**
	 * Sets the TIMESTAMP field with a String.<br>
	 * <br>
	 * Allowed only if the field type is RFCTYPE_TIMESTAMP.<br>
	 * The String must be in YYYYMMDDHHMMSS format.<br> 
	 * @param aTimestampString representing a timestamp in YYYYMMDDHHMMSS format
	 * @exception JRfcSimpleDataAbapConversionException if the field has the wrong data type
	 * @exception JRfcSimpleDataDateTimeFormatException if the String has the wrong format
	 * @exception JRfcNullPointerException if the String is null
	 */
   public void setTimestamp(String aTimestampString)
   throws JRfcSimpleDataDateTimeFormatException,
	JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException;
	/**
	 * Sets the  field.<br>
	 * @param aFieldType one of the SF_ constants
	 * @param aValue the new Value to be set.
	 * @exception JRfcSimpleDataAbapConversionException if the field 
	 *   has the wrong data type
	 * @exception JRfcNullPointerException if the String is null
	 * @exception JRfcIllegalArgumentException if the type is not a 
	 *   valid RFC Field Type
	 * @exception JRfcSimpleDataNumberFormatException if numeric string has 
	 *    the wrong format
	 * @exception JRfcSimpleDataDateTimeFormatException if date/time string has 
	 *    the wrong format
	 * @exception JRfcSimpleDataCastException if the cast to a String isn't possible
	 * @exception JRfcSimpleDataUnknownTypeException if the type is unknown
	 */
   public void setTypedValue(int aFieldType, Object aValue)
   throws JRfcSimpleDataAbapConversionException,
	JRfcSimpleDataCastException,
	JRfcSimpleDataDateTimeFormatException,
	JRfcSimpleDataNumberFormatException,
	JRfcIllegalArgumentException,
	JRfcSimpleDataUnknownTypeException,
	JRfcNullPointerException;
}
