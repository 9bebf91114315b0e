/*
 * Abstract base for one typed field value that converts between Java values and a fixed-length
 * wire form, chosen by the numeric field type that getSimpleInfo() returns. The value lives in
 * four shared slots: a string for text and packed-decimal fields, a byte array for raw fields, a
 * long for integer, date and time fields, and a double for float fields. Each setter writes the
 * slot its field type uses and checks the result against the field's length or decimals. Each
 * getter reads that slot back, narrowing with a range test or throwing a cast exception.
 * getByteArray and setByteArray translate to and from the byte layout, including packed BCD with a
 * trailing sign nibble.
 */
package com.sap.rfc.util;

import com.sap.rfc.IFieldInfo;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcSimpleDataAbapConversionException;
import com.sap.rfc.exception.JRfcSimpleDataCastException;
import com.sap.rfc.exception.JRfcSimpleDataDateTimeFormatException;
import com.sap.rfc.exception.JRfcSimpleDataNumberFormatException;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

// Field types handled here: 0 char, 1 date, 2 packed BCD, 3 time, 4 raw bytes,
// 6 numeric text, 7 float, 8 int, 9 short, 10 byte, 20 and 23 UTF-8 text.
public abstract class JSimpleField
implements ISimpleField {

	private static final boolean DEBUG = false;
	/**
	 * Java charset alias for ISO-8859-1, one byte per character, so byte and character lengths
	 * agree for char and raw fields.
	 */
	private static final String CHAR_ENCODING_ISO_LATIN_1	= "8859_1";
	/**
	 * Java alias for UTF-8, used by types 20 and 23, where one character may take several bytes.
	 */
	private static final String CHAR_ENCODING_UTF8			= "UTF8";
	/**
	 * Layouts getString uses to render date and time fields; the setters parse the same digits
	 * with blanks inserted.
	 */
	private static final String DATE_PATTERN 				= "yyyyMMdd";
	private static final String TIME_PATTERN 				= "HHmmss";
	/**
	 * Sign codes of a packed decimal, kept in the low nibble of its last byte: 13 (hex D) means
	 * negative and 12 (hex C) positive.
	 */
	private static final byte BCD_NEGATIVE = (byte) 13;
	private static final byte BCD_POSITIVE = (byte) 12;


	/**
	 * Value of text, packed and numeric text fields (types 0, 2, 6, 20, 23); packed values stay
	 * decimal text until getByteArray packs them into BCD.
	 */
	private String			m_string = "";
	/**
	 * Value of raw fields (type 4); null until set, cleared or initialised.
	 */
	private byte[]			m_byteArray = null;
	/**
	 * Value of integer fields, where byte fields hold 0 to 255 unsigned, and of date and time
	 * fields as milliseconds, where Long.MIN_VALUE marks an empty value and Long.MAX_VALUE the
	 * "99999999" date.
	 */
	private long			m_long = 0;
	/**
	 * Value of float fields (type 7).
	 */
	private double			m_double = 0;

	//////////////////////////////////////////////////
	// This method converts a BCD byte array field to
	// an ABAP numerical string representation.
	// The low nibble of the last byte holds the sign,
	// all other nibbles hold the digits.
	//////////////////////////////////////////////////
	private String BCDBytesToNumericalString(byte[] bytes)
	throws JRfcNullPointerException, JRfcSimpleDataAbapConversionException {

		// A null array is rejected before any length is read from it.
		if (bytes == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" BCDBytesToNumericalString()").toString());
		}

		// The filter marks the nibble to skip; starting at 0xF0 means the high nibble is read
		// first.
		byte     filter = (byte) 0xf0;
		int      i = 0; // indicates the array position
		int      number_of_decimals = getSimpleInfo().getDecimals(); // comes from the SimpleInfo
		// Every byte holds two digit nibbles except the last, whose low nibble is the sign, so n
		// bytes carry 2n-1 digits; 3 bytes give 5 digits.
		int      number_of_digits = (2 * bytes.length) - 1;
		int      allocated_length = number_of_digits;

		// room for a leading zero if all digits are decimals
		if (number_of_decimals == number_of_digits) {
			allocated_length++;
		}
		// room for the minus sign
		if ((bytes[bytes.length - 1] & (byte) ~filter) == BCD_NEGATIVE) {
			allocated_length++;
		}
		// room for the decimal point
		if (number_of_decimals != 0) {
			allocated_length++;
		}

		// Worked example: 0x12 0x34 0x5C with 2 decimals gives 5 digits, positive sign and length
		// 6; the loop writes 1, 2, 3, then '.', then 4 and 5, returning "123.45".
		char[]   allocated_chars = new char[allocated_length];
		int      pos = 0; // variable position within the allocated_chars array
		int      len = 0; // index of the digit being processed
		int      num_of_follow_up_zeros = 0; // set once zeros become significant
		int      current_number_to_be_processed = 0;

		if ((bytes[bytes.length - 1] & (byte) ~filter) == BCD_NEGATIVE) {
			// insert the minus sign
			allocated_chars[pos] = '-';
			pos++;
		}

		// Only the 2n-1 digit nibbles are read, so the sign nibble never reaches the digit check
		// below.
		while (len < number_of_digits) {
			if (number_of_decimals != 0) {
				// The point goes in front of the first decimal digit; setting
				// num_of_follow_up_zeros makes every later zero significant, so 0x00 0x5C with one
				// decimal yields "0.5".
				if (number_of_digits - number_of_decimals == len) {
					// A zero is placed before the point when nothing but an optional minus has
					// been written yet, because all earlier digits were dropped zeros.
					if (pos == 0 || allocated_chars[pos - 1] == '-') {
						allocated_chars[pos] = '0';
						pos++;
					}
					// insert the decimal point
					allocated_chars[pos] = '.';
					pos++;
					num_of_follow_up_zeros = 1;
				}
			}

			// With filter 0xF0 the complement has bit 4 set, so the high nibble is shifted down by
			// 4; with 0x0F the shift is 0 and the low nibble is read as is.
			current_number_to_be_processed = (0xff & bytes[i] & filter) >> ((byte) ~filter & 0x04);

			// Nibble values 10 to 15 are not decimal digits, so any of them in a digit position
			// makes the bytes unconvertible.
			if (current_number_to_be_processed > 9) {
				throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
															getName())
									.append(" BCDBytesToNumericalString()").toString());
			}
			// leading zeros are dropped, except the last digit of an integer field
			if (current_number_to_be_processed != 0 || num_of_follow_up_zeros != 0
					|| (current_number_to_be_processed == 0 && number_of_decimals == 0
					&& len == number_of_digits - 1))
			{
				allocated_chars[pos] = Character.forDigit(current_number_to_be_processed, 10);
				pos++;
				num_of_follow_up_zeros = 1;
			}

			// toggle the filter between the high and the low nibble
			filter = (byte) (filter ^ 0xffffffff);

			// back on the high nibble, so continue with the next byte
			if (filter == (byte) 0xf0) {
				i++;
			}
			len++;
		}

		// Fallback for the case where no character was written at all.
		if (pos == 0) {
			// just print out a zero, nothing else
			allocated_chars[pos] = '0';
			pos++;
		}
		// Only the first pos characters are used, since dropped leading zeros leave the tail of
		// the buffer unused.
		return new String(allocated_chars, 0, pos);
	}

	/**
	 * Wraps one byte in a one-element array, the raw and wire form of byte values.
	 */
	private byte[] byteToBytes(byte b) {

		byte[] result = new byte[1];
		result[0] = b;
		return result;
	}


	/**
	 * Throws unless m_string fits the packed field: the needed bytes, from digits before the point
	 * plus the declared decimals plus one sign nibble, must not exceed getLength(), and the given
	 * decimals must not exceed the declared ones. "-123.45" with 2 decimals counts the minus as
	 * the sign nibble, 4 + 2 = 6 nibbles, 3 bytes.
	 */
	protected void checkBCD(String methodName)
	throws JRfcSimpleDataAbapConversionException {

		int lengthAfterDecimal = 0;
		int lengthBeforeDecimal = m_string.length();
		int pointOffset = m_string.indexOf('.');
		SimpleInfo si = getSimpleInfo();

		// After this step lengthBeforeDecimal counts the characters before the point, any sign
		// included.
		if (pointOffset >= 0) {
			lengthAfterDecimal = lengthBeforeDecimal - pointOffset - 1;
			lengthBeforeDecimal -= lengthAfterDecimal + 1;
		}
		else {
			pointOffset = m_string.length();
		}

		// A lone zero before the point takes no digit place, so "0.5" and "-0.5" need only decimal
		// nibbles.
		if (pointOffset > 0) {
			String pre = m_string.substring(0, pointOffset);
			if (pre.equals("0") || pre.equals("+0") || pre.equals("-0")) {
				lengthBeforeDecimal--;
			}
		}

		// The declared decimals are counted, not the given ones, because the packed form always
		// stores that many; "12.5" with 2 decimals needs 2 + 2 + 1 = 5 nibbles, 3 bytes.
		int digitLength = lengthBeforeDecimal + si.getDecimals();
		// A leading sign character was counted among the digits, where it stands for the sign
		// nibble; without one, a nibble is added for the sign.
		if (m_string.charAt(0) != '-' && m_string.charAt(0) != '+') {
			digitLength++;
		}

		// two nibbles per byte, one of them taken by the sign
		int bcdLength = (digitLength / 2) + (digitLength % 2);
		int numberOfBytesGiven = si.getLength();
		if ((bcdLength <= numberOfBytesGiven)
				&& (lengthAfterDecimal <= si.getDecimals()))
		{
			return;
		}
		throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass()
																		.getName())
										.append(" ").append(methodName)
										.toString());
	}

	/**
	 * Accepts bd only when it equals the unsigned low byte of m_long, 0 to 255: 200 passes because
	 * (byte) 200 & 0xff is 200, while 300 gives 44 and fails. BigDecimal.equals also compares
	 * scale, so 200.0 fails too.
	 */
	protected void checkByte(BigDecimal bd, String methodName)
	throws JRfcSimpleDataAbapConversionException {

		BigDecimal bdr = BigDecimal.valueOf((byte) m_long & 0xff);
		if (!bd.equals(bdr)) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
											.append(" ").append(methodName).toString());
		}

	}

	/**
	 * Rejects raw values longer than the field's byte length; shorter ones pass as they are,
	 * without padding.
	 */
	protected void checkByteArray(String methodName)
	throws JRfcSimpleDataAbapConversionException {

		SimpleInfo si = getSimpleInfo();
		if (m_byteArray.length > si.getLength()) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
											.append(" ").append(methodName).toString());
		}
	}

	//////////////////////////////////////////////////
	// some values change within conversion
	// eg. double 2.959304 --> 2.9593039999999999
	//////////////////////////////////////////////////

	protected void checkFloat(BigDecimal bd, String methodName)
	throws JRfcSimpleDataAbapConversionException {

		// Compares by numeric value, ignoring scale: "0.1" passes, while "0.10000000000000001"
		// parses to the same double, prints back as 0.1 and is rejected.
		if (bd.compareTo(new BigDecimal(Double.toString(m_double))) != 0)
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
											.append(" ").append(methodName)
											.toString());
	}

	/**
	 * Checks that storing bd as an int lost nothing; the test uses equals, so 5 passes while 5.0
	 * (other scale) or 3000000000 (wrapped by the cast) fail.
	 */
	protected void checkInt(BigDecimal bd, String methodName)
	throws JRfcSimpleDataAbapConversionException {

		BigDecimal bdr = BigDecimal.valueOf((int) m_long);
		if (!bd.equals(bdr)) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass()
																			.getName())
											.append(" ").append(methodName)
											.toString());
		}
	}

	/**
	 * Same test on the full long; used when date and time fields are set from integer
	 * milliseconds.
	 */
	protected void checkLong(BigDecimal bd, String methodName)
	throws JRfcSimpleDataAbapConversionException {

		BigDecimal bdr = BigDecimal.valueOf(m_long);
		if (!bd.equals(bdr)) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass()
																			.getName())
											.append(" ").append(methodName)
											.toString());
		}
	}

	/**
	 * Same test after narrowing to short, whose range is -32768 to 32767.
	 */
	protected void checkShort(BigDecimal bd, String methodName)
	throws JRfcSimpleDataAbapConversionException {

		BigDecimal bdr = BigDecimal.valueOf((short) m_long);
		if (!bd.equals(bdr)) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass()
																			.getName())
											.append(" ").append(methodName)
											.toString());
		}
	}

	/**
	 * Length is counted in characters here, while stringToCodedBytes later counts encoded bytes,
	 * which can be more for UTF-8 fields.
	 */
	protected void checkString(String methodName)
	throws JRfcSimpleDataAbapConversionException {

		SimpleInfo si = getSimpleInfo();

		if (m_string.length() > si.getLength()) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
											.append(" ").append(methodName)
											.toString());
		}
	}

	/**
	 * Resets all four slots, then applies the empty value of the field type; Long.MIN_VALUE is the
	 * marker the date and time getters turn into null.
	 */
	@Override
	public void clear() {

		m_string = "";
		m_byteArray = null;
		m_long = 0;
		m_double = 0;

		SimpleInfo s = getSimpleInfo();

		switch (s.getType()) {
			case 1 :
			case 3 :
				m_long = Long.MIN_VALUE;
				break;
			// Packed and numeric text fields start as "0"; with no break they continue into case 4
			// and also get a zero-filled byte array of the field length.
			case 2 :
			case 6 :
				m_string = "0";

			case 4 :
				m_byteArray = new byte[s.getLength()];
				break;

			default :
				break;
		}
	}

	/**
	 * The byte array is copied so the clone and the original do not share it; the string is copied
	 * and the numbers are primitives.
	 */
	@Override
	public Object clone()
	throws CloneNotSupportedException {

		JSimpleField o = (JSimpleField) super.clone();

		o.m_string = new String(m_string);
		if (m_byteArray != null) {
			o.m_byteArray = m_byteArray.clone();
		}
		else {
			o.m_byteArray = null;
		}
		o.m_long = m_long;
		o.m_double = m_double;

		return(o);
	}

	/**
	 * Fields are equal when their metadata is equal and getString renders the same text, so the
	 * slot compared follows the field type; two empty date fields both render null and match. Any
	 * exception getString throws leaves equals unhandled.
	 */
	@Override
	public boolean equals(Object o) {

		if ((o == null) || !(o instanceof JSimpleField)) return(false);

		JSimpleField other = (JSimpleField) o;
		if (!getSimpleInfo().equals(other.getSimpleInfo())) return(false);

		String value = getString();
		String otherValue = other.getString();
		if (value == null ? otherValue != null : !value.equals(otherValue)) return(false);
		
		return(true);
	}

	/**
	 * Text fields parse their trimmed string, blank meaning zero; raw bytes read as a signed
	 * big-endian integer, so 0xFF gives -1; floats go through Double.toString, so 0.1 stays 0.1
	 * instead of its exact binary value. Date and time fields, and unparseable text, end in the
	 * cast exception.
	 */
	@Override
	public BigDecimal getBigDecimal()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 2 :
			case 6 :
			case 20 :
			case 23 :
				try {
					String s = m_string.trim();
					if (s.length() > 0) return(new BigDecimal(s));
					return BigDecimal.valueOf(0L);
				}
				catch (NumberFormatException e) {
					// just fall through to end of function
				}
				break;
			case 4 :
				if (m_byteArray != null) {
					return(new BigDecimal(new BigInteger(m_byteArray)));
				}
				return BigDecimal.valueOf(0L);
			case 7 :
				return(new BigDecimal(Double.toString(m_double)));
			case 8 :
			case 9 :
			case 10 :
				return BigDecimal.valueOf(m_long);
			default :
				break;
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getBigDecimal()")
											.toString());
	}

	/**
	 * Like getBigDecimal, but text must be an integer ("12.5" is rejected), floats are truncated
	 * toward zero (2.9 gives 2), and date and time fields return their milliseconds, which for an
	 * empty field is Long.MIN_VALUE.
	 */
	public BigInteger getBigInteger()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 2 :
			case 6 :
			case 20 :
			case 23 :
				try {
					String s = m_string.trim();
					if (s.length() > 0) return(new BigInteger(s));
					return(BigInteger.valueOf(0L));
				}
				catch (NumberFormatException e) {
					// just fall through to end of function
				}
				break;
			case 1 :
			case 3 :
			case 8 :
			case 9 :
			case 10 :
				return BigInteger.valueOf(m_long);
			case 4 :
				if (m_byteArray != null) {
					return(new BigInteger(m_byteArray));
				}
				return(BigInteger.valueOf(0L));
			case 7 :
				return BigInteger.valueOf((long) m_double);
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getBigInteger()").toString());
	}

	/**
	 * Only char fields map to a flag: a single non-blank character such as "X" is true, a blank or
	 * empty string is false, and anything longer throws.
	 */
	public boolean getBoolean()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 20 :
			case 23 :
				try {
					if (m_string.length() == 1) {
						return(m_string.charAt(0) != ' ');
					}
					if (m_string.length() == 0) return(false);
				}
				catch (NumberFormatException e) {
					// just fall through to end
				}
				break;
			default :
				break;
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getBoolean()").toString());
	}

	/**
	 * Each branch returns only when the value fits a signed byte, -128 to 127; otherwise control
	 * leaves the switch and the cast exception is thrown.
	 */
	public byte getByte()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 2 :
			case 6 :
			case 20 :
			case 23 :
				try {
					if (m_string.length() == 0) return((byte) 0);

					// Integer.parseInt gets the untrimmed string, so blanks around the digits make
					// it fail; "200" parses but fails the range test.
					int i = Integer.parseInt(m_string);
					if ((byte) i == i) {
						return((byte) i);
					}
				}
				catch (NumberFormatException e) {
					// just fall through to end of function
				}
				break;
			case 4 :
				if (m_byteArray == null) {
					return 0;
				}
				// Only a one-byte array converts; longer arrays end in the cast exception.
				if (m_byteArray.length == 1) {
					return m_byteArray[0];
				}
				break;
			case 7 :
				if (m_double == (byte) m_double) {
					return((byte) m_double);
				}
				break;
			case 8 :
			case 9 :
			case 10 :
				// Byte fields store 0 to 255, so a stored 200 fails this test and throws.
				if (m_long == (byte) m_long) {
					return((byte) m_long);
				}
				break;
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getByte()").toString());
	}

	/**
	 * Builds the wire form for the field type: text padded with blanks to the field length, date
	 * and time as digit text with zeros when empty, packed BCD, numeric text padded with '0' on
	 * the left, and integers and float bits big-endian. A raw field returns the stored array
	 * itself, so changes the caller makes reach the field. Conversion failures and unlisted types
	 * end in the cast exception.
	 */
	public byte[] getByteArray()
	throws JRfcSimpleDataCastException {

		try {
			switch (getSimpleInfo().getType()) {
				case 0 :
					return(stringToCodedBytes(CHAR_ENCODING_ISO_LATIN_1));
				case 1 :
				case 3 :
					return(getInternalRfcString().getBytes(CHAR_ENCODING_ISO_LATIN_1));
				case 2 :
					return numericalStringToBCDBytes();
				case 4 :
					return m_byteArray;
				case 6 :
					return numericalStringToBytes();
				case 7 :
					// A float travels as its 8 IEEE 754 bytes, the layout setByteArray reads back
					// with longBitsToDouble.
					return longToBytes(Double.doubleToLongBits(m_double));
				case 8 :
					return intToBytes((int) m_long);
				case 9 :
					return(shortToBytes((short) m_long));
				case 10 :
					return(byteToBytes((byte) m_long));
				case 20 :
				case 23 :
					return(stringToCodedBytes(CHAR_ENCODING_UTF8));
			}
		}
		catch (UnsupportedEncodingException e) {}
		catch (JRfcNullPointerException e) {}
		catch (JRfcSimpleDataAbapConversionException e) {}

		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getByteArray()")
											.toString());
	}

	/**
	 * Empty text reads as a blank, one character is returned as is, and longer text throws; a
	 * single raw byte is decoded as ISO-8859-1, so 0x41 gives 'A'.
	 */
	public char getChar()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 2 :
			case 6 :
			case 20 :
			case 23 :
				if (m_string.length() == 0) return(' ');

				if (m_string.length() == 1) {
					return(m_string.charAt(0));
				}
				break;
			case 4 :
				if (m_byteArray.length == 1) {
					try {
						return(new String(m_byteArray, CHAR_ENCODING_ISO_LATIN_1).charAt(0));
					}
					catch (UnsupportedEncodingException e) {}
				}
				break;
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getChar()").toString());
	}

	/**
	 * The empty marker becomes null; any other value becomes a Date of the stored milliseconds.
	 * getTime and getTimestamp behave the same.
	 */
	public Date getDate()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 1 :
			case 3 :
				if (m_long == Long.MIN_VALUE) return(null);
				return(new Date(m_long));
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getDate()").toString());
	}

	/**
	 * Double.valueOf tolerates surrounding whitespace, so the trim only tests for blank text, and
	 * unparseable text raises NumberFormatException from here rather than the cast exception. Raw
	 * bytes are read as a signed big-endian long.
	 */
	public double getDouble()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 2 :
			case 6 :
			case 20 :
			case 23 :
				if (m_string.trim().length() > 0) return(Double.valueOf(m_string).doubleValue());
				return 0;
			case 4 :
				return(new BigInteger(m_byteArray)).longValue();
			case 7 :
				return m_double;
			case 8 :
			case 9 :
			case 10 :
				return m_long;
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getDouble()").toString());
	}

	/**
	 * Supplied by subclasses; setBigInteger takes the length of numeric text fields from it.
	 */
	public abstract IFieldInfo getFieldInfo();

	public abstract String getFieldName();

	/**
	 * Text fields of types 20 and 23 have no case here and throw the cast exception.
	 */
	@Override
	public float getFloat()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 2 :
			case 6 :
				try {
					if (m_string.trim().length() > 0) return(float) Double.valueOf(m_string).doubleValue();
					return 0;
				}
				catch (NumberFormatException e) {
					// just fall through to end of function
				}
				break;
			case 4 :
				return(new BigInteger(m_byteArray)).longValue();
			case 8 :
			case 9 :
			case 10 :
				// Integer values return when they survive the float cast; every integer up to
				// 16777216 in magnitude does, 16777217 does not.
				if ((float) m_long == m_long) {
					return(float) m_long;
				}
			case 7 :
				// Float fields return only when the double converts to float without change; a
				// double 0.1 does not, so it throws.
				if (m_double == (float) m_double) {
					return(float) m_double;
				}
				break;
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getFloat()").toString());
	}

	/**
	 * Text parses as a long and must fit the int range, so "3000000000" throws; floats must be
	 * whole, 3.0 giving 3 and 3.5 throwing; raw values must be exactly 4 bytes.
	 */
	@Override
	public int getInt()
	throws JRfcSimpleDataCastException {

		long return_value = 0;

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 2 :
			case 6 :
			case 20 :
			case 23 :
				try {
					if (m_string.trim().length() > 0) {
						// Long.parseLong gets the untrimmed string, so blanks around the digits
						// make it throw.
						return_value = Long.parseLong(m_string);
						if ((int) return_value == return_value) {
							return((int) return_value);
						}
						break;
					}
					return 0;
				}
				catch (NumberFormatException e) {
					// just fall through to end of function
				}
				break;

			case 7 :
				if ((int) m_double == m_double) {
					return((int) m_double);
				}
				break;

			case 4 :
				try {
					BigInteger return_big_int = new BigInteger(m_byteArray);
					if (m_byteArray == null) {
						return 0;
					}
					else {
						if (m_byteArray.length == 4) {
							return(return_big_int).intValue();
						}
					}
				}
				catch (NumberFormatException e) {
					// just fall through to end of function
				}
				break;
			case 8 :
			case 9 :
			case 10 :
				if ((int) m_long == m_long) {
					return((int) m_long);
				}
				break;
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getInt()").toString());
	}

	// Unlike getString, an empty date or time field is returned as zeros
	// instead of null.
	protected String getInternalRfcString()
	throws JRfcSimpleDataCastException {

		// getByteArray uses this, so an empty date travels as eight zeros and an empty time as
		// six, the same strings setDate and setTime read back as empty.
		switch (getSimpleInfo().getType()) {
			case 1 :
				if (m_long == Long.MIN_VALUE) {
					return("00000000");
				}
				else {
					return getString();
				}
			case 3 :
				if (m_long == Long.MIN_VALUE) {
					return("000000");
				}
				else {
					return getString();
				}
		}
		return getString();
	}

	/**
	 * Text must be an integer within the long range, raw values exactly 8 bytes, and floats whole
	 * numbers that survive the cast to long.
	 */
	@Override
	public long getLong()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 2 :
			case 6 :
			case 20 :
			case 23 :
				try {
					String tmp = m_string.trim();
					if (tmp.length() > 0) {
						// Long.parseLong throws NumberFormatException for values outside the long
						// range, which the catch below turns into the cast exception.
						long retval = Long.parseLong(tmp);
						BigInteger org_big_int = new BigInteger(tmp);
						BigInteger back_conversion = new BigInteger(String.valueOf(retval));
						// checks that nothing got lost in the conversion
						if (org_big_int.equals(back_conversion)) {
							return(retval);
						}
						break;
					}
					return 0;
				}
				catch (NumberFormatException e) {
					// just fall through to end of function
				}
				break;
			case 7 :
				if ((long) m_double == m_double) {
					return((long) m_double);
				}
				break;
			case 4 :
				try {
					BigInteger return_big_int = new BigInteger(m_byteArray);
					if (m_byteArray == null) {
						return 0;
					}
					else {
						if (m_byteArray.length == 8) {
							return(return_big_int).longValue();
						}
					}
				}
				catch (NumberFormatException e) {
					// just fall through to end of function
				}
				break;
			case 8 :
			case 9 :
			case 10 :
				if (m_long == m_long) {
					return m_long;
				}
				break;
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getLong()").toString());
	}

	/**
	 * Text must parse as an int within -32768 to 32767, raw values must be exactly 2 bytes, and
	 * floats whole numbers in that range.
	 */
	@Override
	public short getShort()
	throws JRfcSimpleDataCastException {

		int retval = 0;

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 2 :
			case 6 :
			case 20 :
			case 23 :
				try {
					if (m_string.trim().length() > 0) {
						retval = Integer.parseInt(m_string);
						if ((short) retval == retval) {
							return((short) retval);
						}
						break;
					}
					else return 0;
				}
				catch (NumberFormatException e) {
					// just fall through to end of function
				}
				break;

			case 7 :
				if ((short) m_double == m_double) {
					return((short) m_double);
				}
				break;
			case 4 :
				try {
					BigInteger return_big_int = new BigInteger(m_byteArray);
					if (m_byteArray == null) {
						return 0;
					}
					else {
						if (m_byteArray.length == 2) {
							return((short) return_big_int.intValue());
						}
					}
				}
				catch (NumberFormatException e) {
					// just fall through to end of function
				}
				break;
			case 8 :
			case 9 :
			case 10 :
				if ((short) m_long == m_long) {
					return((short) m_long);
				}
				break;
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getShort()").toString());
	}

	/**
	 * Field metadata giving type, byte length and decimals; every conversion reads it, so it must
	 * be available before any getter or setter runs.
	 */
	public abstract SimpleInfo getSimpleInfo();

	/**
	 * Renders the stored value as text according to the field type; types without a case end in
	 * the cast exception.
	 */
	@Override
	public String getString()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 2 :
			case 6 :
				return m_string;

			case 1 :
				try {
					// The empty marker gives null and Long.MAX_VALUE the "99999999" that setDate
					// stores for it; any other value is formatted as yyyyMMdd in the default time
					// zone.
					if (m_long == Long.MIN_VALUE) return(null);
					if (m_long == Long.MAX_VALUE)
					{
						return("99999999");
					}

					return(new SimpleDateFormat(DATE_PATTERN).format(new Date(m_long)));
				}
				catch (Throwable e) {}
				break;
			case 3 :
				try {
					if (m_long == Long.MIN_VALUE) return(null);
					// Time fields print as HHmmss; the date part of the milliseconds is not shown.
					return(new SimpleDateFormat(TIME_PATTERN).format(new Date(m_long)));
				}
				catch (Throwable e) {}
				break;
			case 4 :
				try {
					// ISO-8859-1 maps each byte to one character, so the string has as many
					// characters as the array has bytes.
					return(new String(m_byteArray, CHAR_ENCODING_ISO_LATIN_1));
				}
				catch (UnsupportedEncodingException e) {}
				break;
			case 7 :
				// Double.toString can use exponent form, e.g. 1.0E10.
				return(Double.toString(m_double));
			case 8 :
			case 9 :
			case 10 :
				// Byte fields print their unsigned value, 0 to 255.
				return(Long.toString(m_long));
			case 20 :
			case 23 :
				return m_string;
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getString()").toString());
	}

	public Date getTime()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 1 :
			case 3 :
				if (m_long == Long.MIN_VALUE) return(null);
				return(new Date(m_long));
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getTime()").toString());
	}

	public Date getTimestamp()
	throws JRfcSimpleDataCastException {

		switch (getSimpleInfo().getType()) {
			case 1 :
			case 3 :
				if (m_long == Long.MIN_VALUE) return(null);
				return(new Date(m_long));
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getTimestamp()").toString());
	}

	/**
	 * Dispatches on a Java value code, not on the field type: 0 for String through 14 for
	 * timestamp, boxing primitive results; -1 gives null and any other code throws. setTypedValue
	 * uses the same codes.
	 */
	@Override
	public Object getTypedValue(int type)
	throws JRfcSimpleDataCastException {

		switch (type) {
			case -1 :
				return null;
			case 0 :
				return getString();
			case 1 :
				return new Character(getChar());
			case 2 :
				return getByteArray();
			case 3 :
				return new Boolean(getBoolean());
			case 4 :
				return new Byte(getByte());
			case 5 :
				return new Short(getShort());
			case 6 :
				return new Integer(getInt());
			case 7 :
				return new Long(getLong());
			case 8 :
				return new Float(getFloat());
			case 9 :
				return new Double(getDouble());
			case 10 :
				return getBigInteger();
			case 11 :
				return getBigDecimal();
			case 12 :
				return getDate();
			case 13 :
				return getTime();
			case 14 :
				return getTimestamp();
		}
		throw new JRfcSimpleDataCastException(new StringBuffer(getClass().getName())
											.append(" getTypedValue()")
											.toString());
	}

	/**
	 * Applies the same per-type empty values as clear but leaves the other slots as they are;
	 * packed and numeric text fields again continue into case 4 and get a zero-filled byte array.
	 */
	public void initValue() {

		SimpleInfo s = getSimpleInfo();

		switch (s.getType()) {
			case 1 :
			case 3 :
				m_long = Long.MIN_VALUE;
				break;
			case 2 :
			case 6 :
				m_string = "0";

			case 4 :

				m_byteArray = new byte[s.getLength()];
				break;

			default :
				break;
		}

	}

	/**
	 * Big-endian, most significant byte first: 0x01020304 gives 01 02 03 04, and -1 gives four
	 * 0xFF bytes.
	 */
	private byte[] intToBytes(int value) {
		byte[] result = new byte[4];
		int i;
		for (i = 3;i >= 0;i--) {
			result[i] = (byte) (value & 0xff);
			value = (value >> 8);
		}
		return(result);
	}

	/**
	 * Same big-endian layout over 8 bytes; used for float bits and for raw fields set from long,
	 * float or double.
	 */
	private byte[] longToBytes(long value) {
		byte[] result = new byte[8];
		int i;
		for (i = 7;i >= 0;i--) {
			result[i] = (byte) (value & 0xff);
			value = (value >> 8);
		}
		return(result);
	}

	/**
	 * Packs m_string into getLength() bytes of BCD with the sign in the last low nibble, writing
	 * digits from the right so decimals line up with the declared places. Example: "12.5" in 3
	 * bytes with 2 decimals leaves one decimal nibble zero and gives 0x01 0x25 0x0C, which
	 * BCDBytesToNumericalString reads as "12.50".
	 */
	private byte[] numericalStringToBCDBytes()
	throws JRfcNullPointerException, JRfcSimpleDataAbapConversionException {

		byte[]   result = null;
		int      num_of_bytes = 0;
		String   tmp = null;
		int      pos = 0;
		int      len = 0;
		int      last_byte_pos = 0;
		int      last_char_pos = 0;
		byte     filter = 0;
		int      num_of_decimals_given = 0;
		int      switch_to_zero_at_nibble = 0;
		int      current_byte = 0;

		if (m_string == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
												.append(" numericalStringToBCDBytes()")
												.toString());
		}
		// Values that do not fit the field are rejected before any byte is built.
		checkBCD("numericalStringToBCDBytes");

		tmp = m_string.trim();
		// just to check if string is numerical
		try {
			// The parse only validates; its result is not kept.
			new BigDecimal(tmp);
		}
		catch (java.lang.NumberFormatException nfe) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
												.append(" numericalStringToBCDBytes()")
												.toString());
		}

		num_of_bytes = getSimpleInfo().getLength();
		len = tmp.length();
		result = new byte[num_of_bytes];
		last_byte_pos = (num_of_bytes) - 1;
		last_char_pos = len - 1;

		// set sign byte
		if (tmp.charAt(0) == '-') {
			result[last_byte_pos] = BCD_NEGATIVE;
		}
		else {
			result[last_byte_pos] = BCD_POSITIVE;
		}

		// pos is the index of the point, or -1 when there is none.
		pos = tmp.indexOf('.');

		// number of decimal places missing in the string; they stay zero
		num_of_decimals_given = getSimpleInfo().getDecimals();
		// switch_to_zero_at_nibble counts the trailing decimal nibbles left zero: with 2 declared
		// decimals "12.5" gives one decimal, so 1, and "12" with no point gives 2.
		if ((num_of_decimals_given > 0) && (pos < 0)) {
			switch_to_zero_at_nibble = num_of_decimals_given;
		}
		else {
			if (num_of_decimals_given > len - pos - 1)
			{
				switch_to_zero_at_nibble = (num_of_decimals_given) - (len - pos - 1);
			}
		}

		// Skips those zero nibbles plus the sign nibble: (zeros + 1) / 2 bytes lie between them
		// and the start. With 0 zeros writing starts in the last byte, with 1 or 2 in the byte
		// before it.
		current_byte = last_byte_pos - ((switch_to_zero_at_nibble + 1) / 2);

		// An odd count leaves the low nibble free next, so the filter keeps the high one; an even
		// count starts on a high nibble, so the filter keeps the low one.
		if (switch_to_zero_at_nibble % 2 == 1) {
			filter = (byte) 0xf0;
		}
		else {
			filter = (byte) 0x0f;
		}

		// the string is processed from the end to the beginning, so that the decimals
		// line up with the decimal places of the field
		while (last_char_pos >= 0) {
			char c = tmp.charAt(last_char_pos--);
			// Point and sign characters are skipped; the sign was already stored in the last byte.
			if (c != '.' && c != '+' && c != '-') {
				if (current_byte < 0 && c == '0') {
					// no byte left, the remaining leading zeros are dropped
					return result;
				}
				// write the digit into the nibble not covered by the filter
				result[current_byte] = (byte) (((c - 48)
															<< (filter & 0x04)) | result[current_byte] & filter);
				// toggle the filter between the high and the low nibble
				filter = (byte) (filter ^ 0xffffffff);

				// Once a high nibble is written the byte is complete, so writing moves one byte
				// left.
				if (filter == (byte) 0xf0) {
					current_byte--;
				}
			}
		}
		return(result);
	}

	/**
	 * Turns integer text into fixed-width digit bytes: the ISO-8859-1 bytes are right-aligned and
	 * the left is filled with '0' (0x30), so "42" in a 5-byte field becomes "00042". Only the
	 * integer check trims; the copy uses the string as stored.
	 */
	private byte[] numericalStringToBytes()
	throws JRfcNullPointerException, JRfcSimpleDataAbapConversionException {
	
		if (m_string == null) {
			throw new java.lang.NullPointerException(new StringBuffer(getClass().getName())
													.append(" numericalStringToBytes()").toString());
		}
		try {
			new BigInteger(m_string.trim());
		}
		catch (java.lang.NumberFormatException nfe) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
											.append(" numericalStringToBytes()")
											.toString());
		}

		int fieldLength = getSimpleInfo().getLength();

		byte[] b = null;
		try {
			b = m_string.getBytes(CHAR_ENCODING_ISO_LATIN_1);
		}
		catch (UnsupportedEncodingException e) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
											.append(" numericalStringToBytes()")
											.toString());
		}
		int strLength = b.length;
		byte[] result = new byte[fieldLength];
		int srcPtr = strLength - 1;
		int dstPtr = fieldLength - 1;

		// Text longer than the field is rejected rather than cut.
		if (strLength > fieldLength) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
											.append(" numericalStringToBytes()")
											.toString());
		}

		// copy source
		while (srcPtr >= 0) {
			result[dstPtr--] = b[srcPtr--];
		}
		// pad field
		while (dstPtr >= 0) {
			result[dstPtr--] = 0x30;
		}
		return(result);
	}

	/**
	 * Sets the scale to the field's decimals with banker's rounding: with 2 decimals "2.345"
	 * becomes "2.34", "2.355" becomes "2.36", and "5" becomes "5.00".
	 */
	private java.lang.String roundToAllowedDecimals(String str)
	{
		BigDecimal bd = new BigDecimal(str);
		int allowedDecimals = getSimpleInfo().getDecimals();		
		str = bd.setScale(allowedDecimals, java.math.BigDecimal.ROUND_HALF_EVEN).toString();
		
		 return str; 
	}


	/**
	 * Validates s as a decimal, then stores it in the slot of the field type; types without a
	 * case, and any NumberFormatException from the parsing, end in
	 * JRfcSimpleDataNumberFormatException.
	 */
	public void setBigDecimal(String s)
	throws JRfcSimpleDataNumberFormatException, JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException {

		if (s == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setBigDecimal(String)")
											.toString());
		}

		try {
			BigDecimal d = new BigDecimal(s);

			switch (getSimpleInfo().getType()) {
				case 2 :
					// Zeros are stripped before rounding, so "007.50" becomes "7.5" and then
					// "7.50" with 2 decimals; the check runs after the assignment, so when it
					// throws the field already holds the new string.
					s = roundToAllowedDecimals(stripLeadingAndTrailingZeros(s.trim()));
					m_string = s;
					checkBCD("setBigDecimal(String)");
					break;

				case 0 :
				case 6 :
				case 20 :
				case 23 :
					m_string = s.trim();
					checkString("setBigDecimal(String)");
					break;

				case 7 :
					m_double = Double.valueOf(s).doubleValue();
					break;

				case 8 :
					// Integer.parseInt rejects fractions and values outside the int range with
					// NumberFormatException, which the catch below converts.
					m_long = Integer.parseInt(s);
					checkInt(d, "setBigDecimal(String)");
					break;

				case 9 :
					m_long = Short.parseShort(s);
					checkShort(d, "setBigDecimal(String)");
					break;

				case 10 :
					m_long = Short.parseShort(s);
					checkByte(d, "setBigDecimal(String)");
					break;

				default :
					throw new JRfcSimpleDataNumberFormatException(new StringBuffer(getClass().
																getName())
														.append(" setBigDecimal(String)")
														.toString());
			}
		}
		catch (NumberFormatException e) {
			throw new JRfcSimpleDataNumberFormatException(new StringBuffer(getClass().getName())
													.append(" setBigDecimal(String)")
													.toString());
		}
	}

	/**
	 * Same mapping for a BigDecimal; integer fields truncate with intValue, then checkInt,
	 * checkShort or checkByte compare against d, so 5.7 or 5.0 is rejected while the truncated
	 * value stays stored.
	 */
	public void setBigDecimal(BigDecimal d)
	throws JRfcSimpleDataAbapConversionException, JRfcNullPointerException {

		if (d == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setBigDecimal(BigDecimal)")
											.toString());
		}

		String s;

		switch (getSimpleInfo().getType()) {
			case 2 :
				// toString may give exponent form such as 1E+3; roundToAllowedDecimals parses it
				// again and sets a scale, giving plain text such as "1000.00" for 2 decimals.
				s = d.toString();
				s = roundToAllowedDecimals(s);
				m_string = s;

				checkBCD("setBigDecimal(BigDecimal)");
				break;

			case 0 :
			case 6 :
			case 20 :
			case 23 :
				s = d.toString();
				m_string = s;
				checkString("setBigDecimal(BigDecimal)");
				break;

			case 7 :
				m_double = d.doubleValue();
				break;

			case 8 :
				m_long = d.intValue();
				checkInt(d, "setBigDecimal(BigDecimal)");
				break;

			case 9 :
				m_long = (short) d.intValue();
				checkShort(d, "setBigDecimal(BigDecimal)");
				break;

			case 10 :
				m_long = d.intValue();
				checkByte(d, "setBigDecimal(BigDecimal)");
				break;

			default :
				throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
													.append(" setBigDecimal(BigDecimal)")
													.toString());
		}
	}

	/**
	 * Integer-text counterpart of setBigDecimal; unlike it, date and time fields take the text as
	 * milliseconds and raw fields take two's complement bytes.
	 */
	public void setBigInteger(String s)
	throws JRfcSimpleDataNumberFormatException, JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException {

		if (s == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setBigInteger(String)")
											.toString());
		}

		try {
			BigInteger i = new BigInteger(s);
			BigDecimal d = new BigDecimal(i);

			switch (getSimpleInfo().getType()) {
				case 2 :

					// No rounding is needed for an integer; stripping leading zeros keeps checkBCD
					// from counting them as digits.
					m_string = stripLeadingAndTrailingZeros(s.trim());
					checkBCD("setBigInteger(String)");
					break;

				case 0 :
				case 6 :
				case 20 :
				case 23 :
					m_string = s.trim();
					checkString("setBigInteger(String)");
					break;

				case 1 :
				case 3 :
					m_long = Long.parseLong(s);
					checkLong(d, "setBigInteger(String)");
					break;

				case 4 :
					// BigInteger.toByteArray is minimal two's complement with room for a sign bit,
					// so 255 needs two bytes, 0x00 0xFF, and a one-byte field rejects it.
					m_byteArray = i.toByteArray();
					checkByteArray("setBigInteger(String)");
					break;

				case 7 :
					m_double = Double.valueOf(s).doubleValue();
					break;

				case 8 :
					m_long = Integer.parseInt(s);
					checkInt(d, "setBigInteger(String)");
					break;

				case 9 :
					m_long = Short.parseShort(s);
					checkShort(d, "setBigInteger(String)");
					break;

				case 10 :
					m_long = Short.parseShort(s);
					checkByte(d, "setBigInteger(String)");
					break;

				default :
					throw new JRfcSimpleDataNumberFormatException(new StringBuffer(getClass().
																getName())
														.append(" setBigInteger(String)")
														.toString());
			}
		}
		catch (NumberFormatException e) {
			throw new JRfcSimpleDataNumberFormatException(new StringBuffer(getClass().getName())
													.append(" setBigInteger(String)")
													.toString());
		}
	}

	/**
	 * Numeric text fields build their string through a JDatumNum sized from getFieldInfo(); the
	 * other branches match setBigInteger(String), with int, short and byte fields narrowed first
	 * and compared with d afterwards.
	 */
	public void setBigInteger(BigInteger i)
	throws JRfcSimpleDataAbapConversionException, JRfcNullPointerException {

		if (i == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setBigInteger(BigInteger)")
											.toString());
		}

		String s;
		BigDecimal d = new BigDecimal(i);

		switch (getSimpleInfo().getType()) {
			case 2 :
				s = i.toString();
				m_string = s;

				checkBCD("setBigInteger(BigInteger)");
				break;

			case 0 :
			case 20 :
			case 23 :
				s = i.toString();
				m_string = s;
				checkString("setBigInteger(BigInteger)");
				break;

			case 6 :
				{
					IDatum datum = new JDatumNum();
					datum.setLength(getFieldInfo().getLength());
					datum.setBigInteger(i);
					m_string = datum.getString();
					checkString("setBigInteger(BigInteger)");
					break;
				}

			case 4 :
				m_byteArray = i.toByteArray();
				checkByteArray("setBigInteger(BigInteger)");
				break;

			case 1 :
			case 3 :
				m_long = i.longValue();
				checkLong(d, "setBigInteger(BigInteger)");
				break;

			case 7 :
				m_double = i.doubleValue();
				break;

			case 8 :
				m_long = i.intValue();
				checkInt(d, "setBigInteger(BigInteger)");
				break;

			case 9 :
				m_long = (short) i.intValue();
				checkShort(d, "setBigInteger(BigInteger)");
				break;

			case 10 :
				// The byte branch stores the short-narrowed value; checkByte then accepts only 0
				// to 255.
				m_long = (short) i.intValue();
				checkByte(d, "setBigInteger(BigInteger)");
				break;

			default :
				throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
													.append(" setBigInteger(BigInteger)")
													.toString());
		}
	}

	/**
	 * Stores "X" for true and an empty string for false, the two values getBoolean reads back.
	 */
	public void setBoolean(boolean b)
	throws JRfcSimpleDataAbapConversionException {

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 20 :
			case 23 :

				// only a field of length 1 can hold a flag
				if (getSimpleInfo().getLength() == 1) {
					if (b) {
						m_string = "X";
					}
					else {
						m_string = "";
					}
				}
				else {
					throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append(" setBoolean()")
														.toString());
				}
				break;
			default :
				throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append(" setBoolean()")
														.toString());
		}
	}

	/**
	 * Integer fields store the byte unsigned, so -1 becomes 255, while float fields keep the
	 * signed value -1.0.
	 */
	public void setByte(byte b) throws JRfcSimpleDataAbapConversionException {

		switch (getSimpleInfo().getType()) {
			case 2 :
				m_string = Byte.toString(b);
				checkBCD("setByte");
				break;
			case 0 :
			case 6 :
			case 20 :
			case 23 :
				m_string = Byte.toString(b);
				checkString("setByte");
				break;

			case 4 :

				m_byteArray = byteToBytes(b);
				checkByteArray("setByte");
				break;
			case 8 :
			case 9 :
			case 10 :
				m_long = 0xff & b;
				break;
			case 7 :
				m_double = b;
				break;

			default :
				throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append(" setByte")
														.toString());
		}

	}

	/**
	 * Decodes wire bytes in the layout getByteArray produces; a null array is rejected, and
	 * oversized integer or float input ends in the conversion exception.
	 */
	public void setByteArray(byte[] bytes)
	throws JRfcSimpleDataAbapConversionException, JRfcNullPointerException {

		if (bytes == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setByteArray")
											.toString());
		}
		try {
			switch (getSimpleInfo().getType()) {
				case 0 :
					// Blank padding from the wire is dropped, so padded text reads back without
					// trailing blanks.
					m_string = trimTail(new String(bytes, CHAR_ENCODING_ISO_LATIN_1));
					checkString("setByteArray");
					return;
				case 1 :
				case 3 :
					// Date and time text goes through setString, which calls setDate for date
					// fields and setTime for time fields, with their format checks.
					setString(new String(bytes, CHAR_ENCODING_ISO_LATIN_1));
					return;
				case 2 :
					// No length check here; the array's length sets how many digits are read.
					m_string = BCDBytesToNumericalString(bytes);
					return;
				case 4 :
					// Copied so later changes to the caller's array do not reach the field.
					m_byteArray = bytes.clone();
					checkByteArray("setByteArray");
					return;
				case 6 :
					m_string = trimTail(new String(bytes, CHAR_ENCODING_ISO_LATIN_1));
					checkString("setByteArray");
					// Numeric text that was all blanks becomes "0".
					if (m_string.length() == 0) {
						m_string = "0";
					}
					return;
				case 7 :
					if (bytes.length > 8) {
						break;
					}
					// Fewer than 8 bytes are sign-extended by BigInteger before becoming IEEE
					// bits; m_long is overwritten with the bit pattern.
					m_long = (new BigInteger(bytes)).longValue();
					m_double = Double.longBitsToDouble(m_long);
					return;
				case 8 :
					if (bytes.length > 4) {
						break;
					}
					// Big-endian and signed: 0xFF 0xFE gives -2.
					m_long = (new BigInteger(bytes)).intValue();
					return;
				case 9 :
					if (bytes.length > 2) {
						break;
					}
					m_long = (short) ((new BigInteger(bytes)).intValue());
					return;
				case 10 :
					if (bytes.length > 1) {
						break;
					}
					// The byte is stored unsigned, 0xFF giving 255.
					m_long = 0xff & bytes[0];
					return;
				case 20 :
				case 23 :
					// UTF-8 fields decode with UTF-8 and drop trailing blanks the same way.
					m_string = trimTail(new String(bytes, CHAR_ENCODING_UTF8));
					checkString("setByteArray");
					return;
			}
		}
		catch (UnsupportedEncodingException e) {}

		throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
														.append(" setByteArray").toString());
	}

	/**
	 * The character becomes a one-character string, trimmed so a blank turns into an empty value;
	 * numeric text then falls back to "0", and raw fields store its ISO-8859-1 byte.
	 */
	public void setChar(char c)
	throws JRfcSimpleDataAbapConversionException {

		switch (getSimpleInfo().getType()) {
			case 2 :
				m_string = (new Character(c)).toString().trim();
				checkBCD("setChar");
				return;
			case 0 :
			case 20 :
			case 23 :
				m_string = (new Character(c)).toString().trim();
				checkString("setChar");
				return;

			case 4 :
				try {
					m_byteArray = (new Character(c)).toString().
																getBytes(CHAR_ENCODING_ISO_LATIN_1);
				}
				catch (UnsupportedEncodingException e) {
					break;
				}
				checkByteArray("setChar");
				return;

			case 6 :
				m_string = (new Character(c)).toString().trim();
				checkString("setChar");
				if (m_string.length() == 0) {
					m_string = "0";
				}
				return;

			default :
				break;
		}
		throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
														getName())
												.append(" setChar")
												.toString());
	}

	/**
	 * Accepts eight digits yyyyMMdd for date or time fields; blank text or eight zeros store the
	 * empty marker and "99999999" the Long.MAX_VALUE sentinel.
	 */
	public void setDate(String s)
	throws JRfcSimpleDataDateTimeFormatException, JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException {

		if (s == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setDate(String)")
											.toString());
		}
		int type = getSimpleInfo().getType();
		if ((type == 1) || (type == 3)) {
			if ((s.trim().length() == 0) || s.equals("00000000")) {
				m_long = Long.MIN_VALUE;
				return;
			}
			if (s.equals("99999999"))
			{
				m_long = Long.MAX_VALUE;
				return;
			}
			if (s.length() != 8) {
				throw new JRfcSimpleDataDateTimeFormatException(new StringBuffer(getClass().
																getName())
														.append(" setDate(String)").toString());
			}
			try {
				// Blanks are inserted between year, month and day to match the pattern below.
				s = s.substring(0, 4) + " " + s.substring(4, 6) + " "
						+ s.substring(6, 8);
				DateFormat f = new SimpleDateFormat("yyyy MM dd");
				Date t = f.parse(s);
				// Formatting the parsed date back and comparing rejects values that lenient
				// parsing rolls over, such as day 31 of a 30-day month, which returns as the first
				// of the next month.
				String s2 = f.format(t);
				if (!s.equals(s2)) {
					throw new Exception();
				}
				// Stored as the milliseconds of local midnight in the default time zone.
				m_long = t.getTime();
				return;
			}
			catch (Exception e) {}
			throw new JRfcSimpleDataDateTimeFormatException(new StringBuffer(getClass().getName())
													.append(" setDate(String)")
													.toString());
		}
		throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
												.append(" setDate(String)").toString());
	}

	/**
	 * Stores the instant unchanged; time fields accept it as well as date fields.
	 */
	public void setDate(Date d)
	throws JRfcSimpleDataAbapConversionException, JRfcNullPointerException {

		if (d == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setDate(Date)")
											.toString());
		}
		int type = getSimpleInfo().getType();
		if ((type == 1) || (type == 3)) {
			m_long = d.getTime();
		}
		else {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append(" setDate(Date)").toString());
		}
	}

	/**
	 * Integer fields narrow with Java casts and no range check: 3.9 gives 3, 1e20 gives
	 * Integer.MAX_VALUE in an int field, and 70000.0 gives 4464 in a short or byte field. Raw
	 * fields get the truncated long as 8 big-endian bytes.
	 */
	public void setDouble(double d)
	throws JRfcSimpleDataAbapConversionException {

		String s;

		switch (getSimpleInfo().getType()) {

			case 2 :
				s = Double.toString(d);
				//before writing it to the field, it has to be rounded to the right number of decimals.
				s = roundToAllowedDecimals(s);
				m_string = s;

				checkBCD("setDouble");
				break;

			case 0 :
			case 6 :
			case 20 :
			case 23 :
				// Double.toString may give exponent form, e.g. "1.0E10", which then counts against
				// the field length.
				s = Double.toString(d);
				m_string = s;
				checkString("setDouble");
				break;

			case 4 :
				m_byteArray = longToBytes((long) d);
				checkByteArray("setDouble");
				break;

			case 7 :
				m_double = d;
				break;

			case 8 :
				m_long = (int) d;
				break;

			case 9 :
			case 10 :
				m_long = (short) d;
				break;

			default :
				throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append("setDouble")
														.toString());
		}
	}

	/**
	 * Mirrors setDouble, except that packed fields are not rounded to the declared decimals: the
	 * float's shortest decimal text goes straight to checkBCD, so 1.125f in a 2-decimal field is
	 * rejected.
	 */
	@Override
	public void setFloat(float f)
	throws JRfcSimpleDataAbapConversionException {

		String s;

		switch (getSimpleInfo().getType()) {
			case 0 :
			case 6 :
			case 20 :
			case 23 :
				s = Float.toString(f);
				m_string = s;
				checkString("setFloat");
				break;

			case 2 :
				// stripTrailingZeros with toPlainString turns "100.0" into "100" and never yields
				// exponent form.
				s = new BigDecimal(Float.toString(f)).stripTrailingZeros().toPlainString();
				m_string = s;
				checkBCD("setFloat");
				break;

			case 4 :
				m_byteArray = longToBytes((long) f);
				checkByteArray("setFloat");
				break;

			case 7 :
				// Widening to double is exact, so 0.1f is kept as 0.10000000149011612.
				m_double = f;
				break;

			case 8 :
				m_long = (int) f;
				break;

			case 9 :
			case 10 :
				m_long = (short) f;
				break;

			default :
				throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append("setFloat")
														.toString());
		}
	}

	/**
	 * Short fields require -32768 to 32767 and byte fields 0 to 255, so 200 is accepted and -1
	 * rejected; raw fields get 4 big-endian bytes without a field length check.
	 */
	public void setInt(int d)
	throws JRfcSimpleDataAbapConversionException {

		String s;

		switch (getSimpleInfo().getType()) {

			case 2 :
				s = Integer.toString(d);
				m_string = s;
				checkBCD("setInt");
				break;

			case 0 :
			case 6 :
			case 20 :
			case 23 :
				s = Integer.toString(d);
				m_string = s;
				checkString("setInt");
				break;

			case 4 :
				m_byteArray = intToBytes(d);
				break;

			case 7 :
				m_double = (double) d;
				break;

			case 8 :
				m_long = d;
				break;

			case 9 :
				m_long = (short) d;
				if (m_long != d) {
					throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
															.append("setInt")
															.toString());
				}
				break;

			case 10 :
				// (byte) 200 is -56 and masking gives 200, equal to d; for -1 masking gives 255,
				// which differs, so it throws.
				m_long = 0xff & (byte) d;
				if (m_long != d) {
					throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
															.append("setInt")
															.toString());
				}
				break;

			default :
				throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append("setInt")
														.toString());
		}
	}

	/**
	 * Same rules as setInt plus an int range check for int fields; raw fields get 8 big-endian
	 * bytes.
	 */
	public void setLong(long d)
	throws JRfcSimpleDataAbapConversionException {

		String s;

		switch (getSimpleInfo().getType()) {

			case 0 :
			case 6 :
			case 20 :
			case 23 :
				s = Long.toString(d);
				m_string = s;
				checkString("setLong");
				break;

			case 2 :
				s = Long.toString(d);
				m_string = s;
				checkBCD("setLong");
				break;

			case 4 :
				m_byteArray = longToBytes(d);
				break;

			case 7 :
				m_double = d;
				break;

			case 8 :
				m_long = (int) d;
				if (m_long != d) {
					throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
															.append("setLong")
															.toString());
				}
				break;

			case 9 :
				m_long = (short) d;
				if (m_long != d) {
					throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
															.append("setLong")
															.toString());
				}
				break;

			case 10 :
				m_long = 0xff & (byte) d;
				if (m_long != d) {
					throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
															.append("setLong")
															.toString());
				}
				break;

			default :
				throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append("setLong")
														.toString());
		}
	}

	/**
	 * Int and short fields take the value as is; byte fields accept only 0 to 255.
	 */
	public void setShort(short s)
	throws JRfcSimpleDataAbapConversionException {

		switch (getSimpleInfo().getType()) {

			case 2 :
				m_string = Short.toString(s);
				checkBCD("setShort");
				break;

			case 0 :
			case 6 :
			case 20	:
			case 23 :
				m_string = Short.toString(s);
				checkString("setShort");
				break;

			case 4 :
				m_byteArray = shortToBytes(s);
				break;

			case 7 :
				m_double = s;
				break;

			case 8 :
			case 9 :
				m_long = s;
				break;

			case 10 :
				m_long = 0xff & (byte) s;
				if (m_long != s) {
					throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
															.append("setShort")
															.toString());
				}
				break;

			default :
				throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append("setShort")
														.toString());
		}
	}

	/**
	 * Parses text into the slot of the field type; char fields keep leading blanks and lose
	 * trailing ones.
	 */
	public void setString(String s)
	throws JRfcSimpleDataAbapConversionException, JRfcNullPointerException {

		if (s == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setString")
											.toString());
		}
		switch (getSimpleInfo().getType()) {
			case 0 :
			case 20 :
			case 23 :
				m_string = trimTail(s);
				checkString("setString");
				return;

			case 1 :
				setDate(s);
				return;

			case 2 :
				// Trimmed, stripped and rounded before the check, so " 0012.345 " in a 2-decimal
				// field is stored as "12.34".
				s = stripLeadingAndTrailingZeros(s.trim());	
				s = roundToAllowedDecimals(s);
				m_string = s;
				checkBCD("setString");
				return;

			case 3 :
				setTime(s);
				return;

			case 4 :
				try {
					m_byteArray = s.getBytes(CHAR_ENCODING_ISO_LATIN_1);
				}
				catch (UnsupportedEncodingException e) {
					break;
				}
				checkByteArray("setString");
				return;

			case 6 :
				m_string = trimTail(s);
				checkString("setString");
				if (m_string.length() == 0) {
					m_string = "0";
				}
				return;

			case 7 :
				// checkFloat rejects text that the double cannot hold exactly as written.
				m_double = Double.valueOf(s).doubleValue();
				checkFloat(new BigDecimal(s), "setString");
				return;

			case 8 :
				// The parsed long is stored before the range test, so a value that fails it stays
				// in m_long when the exception is thrown.
				m_long = java.lang.Long.parseLong(s);
				if ((int) m_long == m_long) {
					return;
				}
				break;

			case 9 :
				m_long = java.lang.Long.parseLong(s);
				if ((short) m_long == m_long) {
					return;
				}
				break;

			case 10 :
				m_long = java.lang.Long.parseLong(s);
				// Byte fields accept 0 to 255 only.
				if ((0xff & (byte) m_long) == m_long) {
					return;
				}
				break;

			default :
				break;
		}
		throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
														getName())
												.append(" setString")
												.toString());
	}

	/**
	 * Accepts six digits HHmmss; blank text or six zeros store the empty marker. The format round
	 * trip rejects parts such as minute 60, and the date part stays at the epoch day in the
	 * default time zone.
	 */
	public void setTime(String s)
	throws JRfcSimpleDataDateTimeFormatException, JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException {

		if (s == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setTime(String)")
											.toString());
		}
		int type = getSimpleInfo().getType();
		if ((type == 1) || (type == 3)) {
			if ((s.trim().length() == 0) || s.equals("000000")) {
				m_long = Long.MIN_VALUE;
				return;
			}
			if (s.length() != 6) {
				throw new JRfcSimpleDataDateTimeFormatException(new StringBuffer(getClass().
																getName())
														.append(" setTime(String)").toString());
			}
			try {
				s = s.substring(0, 2) + " " + s.substring(2, 4) + " "
						+ s.substring(4, 6);
				DateFormat f = new SimpleDateFormat("HH mm ss");
				Date t = f.parse(s);
				String s2 = f.format(t);
				if (!s.equals(s2)) {
					throw new Exception();
				}
				m_long = t.getTime();
				return;
			}
			catch (Exception e) {}
			throw new JRfcSimpleDataDateTimeFormatException(new StringBuffer(getClass().getName())
													.append(" setTime(String)")
													.toString());
		}
		throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
												.append(" setTime(String)").toString());
	}

	/**
	 * Stores the instant unchanged, as setDate(Date) does.
	 */
	public void setTime(Date d)
	throws JRfcSimpleDataAbapConversionException, JRfcNullPointerException {

		if (d == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setTime(Date)")
											.toString());
		}
		int type = getSimpleInfo().getType();
		if ((type == 1) || (type == 3)) {
			m_long = d.getTime();
		}
		else {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append(" setTime(Date)").toString());
		}
	}

	/**
	 * Accepts fourteen digits yyyyMMddHHmmss with the same split, parse and format check; unlike
	 * setDate and setTime, the empty test does not trim, so a string of blanks fails the length
	 * check.
	 */
	public void setTimestamp(String s)
	throws JRfcSimpleDataDateTimeFormatException, JRfcSimpleDataAbapConversionException,
	JRfcNullPointerException {

		if (s == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setTime(String)")
											.toString());
		}
		int type = getSimpleInfo().getType();
		if ((type == 3) || (type == 1)) {
			if ((s.length() == 0) || s.equals("00000000000000")) {
				m_long = Long.MIN_VALUE;
				return;
			}
			if (s.length() != 14) {
				throw new JRfcSimpleDataDateTimeFormatException(new StringBuffer(getClass().
																getName())
														.append(" setTimestamp(String)")
														.toString());
			}
			try {
				s = s.substring(0, 4) + " " + s.substring(4, 6) + " "
						+ s.substring(6, 8) + " " + s.substring(8, 10) + " "
						+ s.substring(10, 12) + " " + s.substring(12, 14);
				DateFormat f = new SimpleDateFormat("yyyy MM dd HH mm ss");
				Date t = f.parse(s);
				String s2 = f.format(t);
				if (!s.equals(s2)) {
					throw new Exception();
				}
				m_long = t.getTime();
				return;
			}
			catch (Exception e) {}
			throw new JRfcSimpleDataDateTimeFormatException(new StringBuffer(getClass().getName())
													.append(" setTimestamp(String)")
													.toString());
		}
		throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
												.append(" setTimestamp(String)")
												.toString());
	}

	public void setTimestamp(Date d)
	throws JRfcSimpleDataAbapConversionException, JRfcNullPointerException {

		if (d == null) {
			throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
											.append(" setTimestamp(Date)").toString());
		}
		int type = getSimpleInfo().getType();
		if ((type == 3) || (type == 1)) {
			m_long = d.getTime();
		}
		else {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().
																getName())
														.append(" setTimestamp(Date)")
														.toString());
		}
	}

	/**
	 * Casts o to the Java class matching the code before calling the setter, so an object of
	 * another class raises ClassCastException; a null o is rejected first.
	 */
	@Override
	public void setTypedValue(int type, Object o)
	throws JRfcSimpleDataAbapConversionException, JRfcNullPointerException {

		if (o == null) throw new JRfcNullPointerException(new StringBuffer(getClass().getName())
														.append(" setTypedValue")
														.toString());

		switch (type) {
			case 0 :
				setString((String) o);
				return;
			case 1 :
				setChar(((Character) o).charValue());
				return;
			case 2 :
				setByteArray((byte[]) o);
				return;
			case 3 :
				setBoolean(((Boolean) o).booleanValue());
				return;
			case 4 :
				setByte(((Byte) o).byteValue());
				return;
			case 5 :
				setShort(((Short) o).shortValue());
				return;
			case 6 :
				setInt(((Integer) o).intValue());
				return;
			case 7 :
				setLong(((Long) o).longValue());
				return;
			case 8 :
				setFloat(((Float) o).floatValue());
				return;
			case 9 :
				setDouble(((Double) o).doubleValue());
				return;
			case 10 :
				setBigInteger((BigInteger) o);
				return;
			case 11 :
				setBigDecimal((BigDecimal) o);
				return;
			case 12 :
				setDate((Date) o);
				return;
			case 13 :
				setTime((Date) o);
				return;
			case 14 :
				setTimestamp((Date) o);
				return;
		}
		throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
												.append(" setTypedValue")
												.toString());
	}

	/**
	 * Big-endian: 0x1234 gives 0x12 0x34, and -2 gives 0xFF 0xFE.
	 */
	private byte[] shortToBytes(short value) {
		byte[] result = new byte[2];
		result[0] = (byte) ((0xff00 & value) >> 8);
		result[1] = (byte) (0xFF & value);
		return(result);
	}

	// Encodes the string with the given character encoding and pads it
	// with blanks to the field length.
	private byte[] stringToCodedBytes(String charEncoding)
	throws JRfcNullPointerException, JRfcSimpleDataAbapConversionException {

		byte[] result;
		byte[] b;
		int len;
		int fieldLength;

		if (m_string == null) {
			throw new java.lang.NullPointerException(new StringBuffer(getClass().getName())
													.append(" stringToCodedBytes()").toString());
		}

		fieldLength = getSimpleInfo().getLength();

		try {
			b = m_string.getBytes(charEncoding);
		}
		catch (UnsupportedEncodingException e) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
											.append(" stringToCodedBytes()")
											.toString());
		}
		// The length is counted in encoded bytes, so a 4-byte UTF-8 field rejects "ab" followed by
		// two two-byte characters (6 bytes), though checkString counted only 4 characters.
		len = b.length;
		result = new byte[fieldLength];

		if (len > fieldLength) {
			throw new JRfcSimpleDataAbapConversionException(new StringBuffer(getClass().getName())
											.append(" stringToCodedBytes()")
											.toString());
		}

		System.arraycopy(b, 0, result, 0, len);

		// pad result
		int i = len;
		while (i < fieldLength) {
			// 0x20 is the blank, so the receiver gets fixed-width text.
			result[i++] = 0x20;
		}
		return(result);
	}
	
	/**
	 * Removes zeros that carry no value: "-007.500" gives "-7.5", "0.0" gives "0", and "-0.00"
	 * gives "-0". Trailing zeros go only when a point follows the first character, so integers
	 * such as "1200" keep them.
	 */
	private String stripLeadingAndTrailingZeros(String s)
	{
		boolean fneg = false;

		if (s == null) return null;
		// The leading-zero loop stops at the last character, so "000" keeps one zero.
		int lowBorder = 0, highBorder = s.length() - 1;
		
		if (s.charAt(0) == '-') {
			fneg = true;
			lowBorder = 1;
		}
		// check for leading zeros
		while (lowBorder<s.length()-1 && s.charAt(lowBorder)=='0'){
			lowBorder++;
		}

		// indexOf gives -1 without a point and 0 for a leading point; both skip removal of
		// trailing zeros.
		if (!(s.indexOf('.')<=0)){
			// If a dot in a decimal field, remove trailing zeros
			while (highBorder>0 && s.charAt(highBorder)=='0'){
				highBorder--;
			}
		}

		// nothing but zeros and possibly the dot is left
		if (highBorder<lowBorder ||  ((highBorder==lowBorder) && (s.charAt(lowBorder)=='.'))){
			if (fneg == true)
			{
				s = "-0";
			}
			else {
				s = "0";
			}
		}
		else{
			s = s.substring(lowBorder, highBorder+1);			
			if (fneg == true) s = "-" + s;
		}
		return s;
	}

	/**
	 * Debug dump of all four slots regardless of field type; bytes print in hex without zero
	 * padding, so 0x05 shows as 5.
	 */
	public String toString() {

		StringBuffer buffer = new StringBuffer("Internal values: \n"
															+ "string val=")
														.append(m_string).append("\t")
														.append("long val=").append(m_long)
														.append("\t")
														.append("double val=").append(m_double)
														.append("\t")
														.append("byte array val=");

		if (m_byteArray != null) {
			buffer.append("0x");
			for (int i = 0;i < m_byteArray.length;i++) {
				buffer.append(new StringBuffer(Integer.toHexString(m_byteArray[i] & 0xff))
											.append(" ")
											.toString());
			}
			buffer.append("\n");
		}
		else {
			buffer.append("null\n");
		}

		return(buffer.toString());
	}

	/**
	 * Removes trailing blanks only: "  ab  " gives "  ab" and all blanks give an empty string;
	 * tabs and other whitespace stay.
	 */
	private String trimTail(String s) {

		if (s == null) {
			return(null);
		}

		String tmp = null;
		for (int i = s.length() - 1;i >= 0;i--) {
			if (s.charAt(i) != ' ') {
				tmp = s.substring(0, i + 1);
				return(tmp);
			}
		}

		return("");
	}

}
