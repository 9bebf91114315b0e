/*
 * Holds a numeric value as its decimal text, zero-padded on the left to a set width. setLength
 * fixes the width, setBigInteger stores a value's digits and pads them, and getString or toString
 * return the stored text. getBoolean reads the same text as a one-character flag. Padding happens
 * only when a value is set, so the width must be set first. Every other getter and setter throws
 * the private unchecked MethodNotImplementedException.
 */
package com.sap.rfc.util;

import com.sap.rfc.exception.JRfcSimpleDataAbapConversionException;
import com.sap.rfc.exception.JRfcSimpleDataCastException;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Date;

/**
 * Package-private, so only code in this package creates it; it starts with no value and width 0.
 */
class JDatumNum implements IDatum
{
  //*****************************************************************************
  // Constants
  //*****************************************************************************
  private static final String ERROR_STRING_CONVERSION = "\"{0}\" cannot be converted into a {1}.";
  /**
   * Inserted after any leading sign until the text reaches _length characters.
   */
  private static final char PAD_CHARACTER = '0';
  private static final boolean DEBUG = true;
  //*****************************************************************************
  // Members
  //*****************************************************************************
  /**
   * The string representation of the value of this datum.
   */
  private StringBuffer _value = null;
  /**
   * Target width for padding; 0 means no padding, and setLength clamps negatives to 0.
   */
  private int _length = 0;

  /**
   * Constructor.
   */
  public JDatumNum()
  {
  }

  /* (non-Javadoc)
   * @see IDatum#getBigDecimal()
   */
  public BigDecimal getBigDecimal()
    throws JRfcSimpleDataCastException
  {
    // The exception is unchecked, so it passes through the declared JRfcSimpleDataCastException
    // clause and reaches callers that catch only that type.
    throw new MethodNotImplementedException(this);
  }

  /*
   * (non-Javadoc)
   * @see IDatum#getBigInteger()
   */
  public BigInteger getBigInteger()
    throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#getBoolean()
   */
  public boolean getBoolean() throws JRfcSimpleDataCastException
  {
    // Requires a value to have been set, since _value starts as null.
    if (_value.length() == 0)
    {
      // empty value means false
      return false;
    }
    else if (_value.length() == 1)
    {
      // One character reads as true unless it is a space: "X" gives true, " " gives false; text of
      // two or more characters throws.
      return (_value.charAt(0) != ' ');
    }
    else
    {
      // cannot convert to boolean, throw exception
      throw new JRfcSimpleDataCastException(MessageFormat.format(ERROR_STRING_CONVERSION, new Object[]{_value, "boolean"}));
    }
  }

  /* (non-Javadoc)
   * @see IDatum#getByte()
   */
  public byte getByte() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#getByteArray()
   */
  public byte[] getByteArray() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#getChar()
   */
  public char getChar() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#getDate()
   */
  public Date getDate() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#getDouble()
   */
  public double getDouble() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#getFloat()
   */
  public float getFloat() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#getInt()
   */
  public int getInt() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /*
   * (non-Javadoc)
   * @see IDatum#getLength()
   */
  public int getLength()
  {
    // Returns the width as last set and clamped, not the length of the stored text, which can be
    // longer.
    return _length;
  }

  /* (non-Javadoc)
   * @see IDatum#getLong()
   */
  public long getLong() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#getShort()
   */
  public short getShort() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#getString()
   */
  public String getString() throws JRfcSimpleDataCastException
  {
    return _value.toString();
  }

  /* (non-Javadoc)
   * @see IDatum#getTime()
   */
  public Date getTime() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#getTimestamp()
   */
  public Date getTimestamp() throws JRfcSimpleDataCastException
  {
    throw new MethodNotImplementedException(this);
  }

  /**
   * Pads in place and never truncates: text already at or beyond _length is left as is.
   */
  private void onPaddingRequested()
  {
    // Also returns early when _length is 0, the default, so no padding occurs until setLength
    // gives a positive width.
    if (_value.length() >= _length)
    {
      return;
    }
    // A non-digit first character is taken as a sign and kept in front, so zeros go at index 1
    // instead of 0.
    int ix = Character.isDigit(_value.charAt(0)) ? 0 : 1;

    // Each pass adds one zero at the same index, pushing earlier zeros to the right.
    while (_value.length() < _length)
    {
      // Example with _length 5: "42" becomes "00042" and "-42" becomes "-0042", so the sign counts
      // toward the width.
      _value.insert(ix, PAD_CHARACTER);
    }
  }

  /* (non-Javadoc)
   * @see IDatum#setBigDecimal(java.math.BigDecimal)
   */
  public void setBigDecimal(final BigDecimal value) throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setBigInteger(java.math.BigInteger)
   */
  public void setBigInteger(final BigInteger value)
  {
    // Stores BigInteger.toString, the plain decimal form with a leading minus for negatives; value
    // must not be null.
    _value = new StringBuffer(value.toString());
    // Pads against the current _length, so a later setLength does not re-pad this value.
    onPaddingRequested();
    return;
  }

  /* (non-Javadoc)
   * @see IDatum#setBoolean(boolean)
   */
  public void setBoolean( boolean value )
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setByte(byte)
   */
  public void setByte( byte value )
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setByteArray(byte[])
   */
  public void setByteArray( byte[] value )
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setChar(char)
   */
  public void setChar( char value )
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setDate(java.util.Date)
   */
  public void setDate( Date value )
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setDouble(double)
   */
  public void setDouble( double value )
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setFloat(float)
   */
  public void setFloat( float value )
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setInt(int)
   */
  public void setInt( int value )
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /*
   * (non-Javadoc)
   * @see IDatum#setLength(int)
   */
  public void setLength(final int len)
  {
    _length = len;
    // Negative widths are stored as 0, which turns padding off; the stored text is not touched
    // here.
    if (_length < 0)
    {
      _length = 0;
    }
  }

  /* (non-Javadoc)
   * @see IDatum#setLong(long)
   */
  public void setLong( long value )
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setShort(short)
   */
  public void setShort( short value )
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  public void setString( String value ) throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setTime(java.util.Date)
   */
  public void setTime(final Date value)
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  /* (non-Javadoc)
   * @see IDatum#setTimestamp(java.util.Date)
   */
  public void setTimestamp(final Date value)
    throws JRfcSimpleDataAbapConversionException
  {
    throw new MethodNotImplementedException(this);
  }

  public String toString()
  {
    // Delegates to getString, so it has the same precondition that a value was set.
    return getString();
  }

  //*****************************************************************************
  // Internal classes
  //*****************************************************************************
  /**
   * A RuntimeException thrown by many methods of this class, signifying that they
   * have not yet been implemented.
   *
   */
  private static class MethodNotImplementedException extends RuntimeException
  {
    /**
     * Holds the datum whose method was called; it is kept only in this field and nothing reads it.
     */
    private final JDatumNum owner;

    MethodNotImplementedException(JDatumNum owner)
    {
      this.owner = owner;
    }
  }
}
