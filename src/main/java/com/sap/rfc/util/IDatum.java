package com.sap.rfc.util;

import com.sap.rfc.exception.JRfcSimpleDataAbapConversionException;
import com.sap.rfc.exception.JRfcSimpleDataCastException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * A single field value that can be read and written through typed accessors, which convert to and
 * from the field's ABAP representation. Getters report a failed conversion with
 * JRfcSimpleDataCastException, and setters report one with JRfcSimpleDataAbapConversionException.
 * Implementations may support only some of the accessors. The length set by setLength fixes how
 * wide the stored value is meant to be, so set it before any setter that pads to that width.
 */
public interface IDatum
{
  /**
   * Get content as BigDecimal
   * @return resulting BigDecimal
   * @throws JRfcSimpleDataCastException
   */
  public BigDecimal getBigDecimal()
    throws JRfcSimpleDataCastException;

  /**
   * Get content as BigInteger
   * @return BigInteger
   * @throws JRfcSimpleDataCastException
   */
  public BigInteger getBigInteger()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as boolean
   * @return boolean value of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to boolean
   */
  public boolean getBoolean()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as byte
   * @return byte value of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to byte
   */
  public byte getByte()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as byte array
   * @return byte array of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to byte array
   */
  public byte[] getByteArray()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as char
   * @return char value of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to char
   */
  public char getChar()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as Date
   * @return Date value of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to Date
   */
  public Date getDate()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as double
   * @return double value of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to double
   */
  public double getDouble()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as float
   * @return float value of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to float
   */
  public float getFloat()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as int
   * @return int value of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to int
   */
  public int getInt()
    throws JRfcSimpleDataCastException;

  /**
   * Get the length of the field
   * @return the initialized length
   * @see #setLength
   */
  public int getLength();

  /**
   * Get content of field as long
   * @return long value of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to long
   */
  public long getLong()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as short
   * @return short value of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to short
   */
  public short getShort()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as String
   * @return String value of underlying field
   * @throws JRfcSimpleDataCastException cannot cast field to String
   */
  public String getString()
    throws JRfcSimpleDataCastException;  
  
  /**
   * Get content of field as time
   * @return Date value representing the time
   * @throws JRfcSimpleDataCastException cannot cast field to Date
   */
  public Date getTime()
    throws JRfcSimpleDataCastException;

  /**
   * Get content of field as timestamp
   * @return Date value representing the timestamp
   * @throws JRfcSimpleDataCastException cannot cast field to Date
   */
  public Date getTimestamp()
    throws JRfcSimpleDataCastException;

  /**
   * Set content as BigDecimal
   * @param value value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast BigDecimal to ABAP data type
   */
  public void setBigDecimal(final BigDecimal value)
    throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content as BigInteger
   * @param value value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast field to BigInteger
   */
  public void setBigInteger(final BigInteger value)
    throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content of field as boolean
   * @param value boolean value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast boolean to ABAP data type
   */
  public void setBoolean( boolean value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content of field as byte
   * @param value byte value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast byte to ABAP data type
   */
  public void setByte( byte value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content of field as byte array
   * @param value byte array to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast byte array to ABAP data type
   */
  public void setByteArray( byte[] value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content of field as char
   * @param value char value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast char to ABAP data type
   */
  public void setChar( char value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content of field as Date
   * @param value Date value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast Date to ABAP data type
   */
  public void setDate( Date value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content of field as double
   * @param value double value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast double to ABAP data type
   */
  public void setDouble( double value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content of field as float
   * @param value float value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast float to ABAP data type
   */
  public void setFloat( float value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content of field as int
   * @param value int value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast int to ABAP data type
   */
  public void setInt( int value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set the length of the field.
   * @param len the from now valid length.
   */
  public void setLength(final int len);

  /**
   * Set content of field as long
   * @param value long value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast long to ABAP data type
   */
  public void setLong( long value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content of field as short
   * @param value short value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast short to ABAP data type
   */
  public void setShort( short value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content of field as String
   * @param value String value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast String to ABAP data type
   */
  public void setString( String value )
  	throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content as time
   * @param value value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast Date to ABAP data type
   * @see #getTime()
   */
  public void setTime(final Date value)
    throws JRfcSimpleDataAbapConversionException;

  /**
   * Set content as timestamp
   * @param value value to set
   * @throws JRfcSimpleDataAbapConversionException cannot cast Date to ABAP data type
   * @see #getTimestamp()
   */
  public void setTimestamp(final Date value)
    throws JRfcSimpleDataAbapConversionException;
}
