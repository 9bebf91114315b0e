/*
 * Builds JSimple fields over SimpleInfo metadata, sets values through each typed setter, and after
 * every set prints the field and its value read back under each type code. getResult runs only the
 * time and timestamp scenario and reports UNKNOWN, since no value is compared; run() delegates to
 * getResult so the class can be driven as a Runnable. setOutput is the shared printer, gated by
 * the VERBOSITY constant, and FIELD_TYPES with getTypeString supply the codes and their labels.
 */
package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Tests the set methods of a simple field through JSimple and prints
 * the field's value read back as every supported type.
 *
 * @see com.sap.rfc.util.JSimple
 */
class SimpleFieldTest implements Testable {	
  
  //Verbosity Constants
  private static final int NO_VERBOSITY = 0;
  private static final int MIN_VERBOSITY = 1;
  private static final int MAX_VERBOSITY = 2;
  
  /**
   * With MAX_VERBOSITY every gated print runs, including the per-type listing in setOutput;
   * MIN_VERBOSITY would keep only the set messages and the field value.
   */
  private static final int VERBOSITY = MAX_VERBOSITY;
  
  // type codes as understood by getTypeString()
  private static final int[] FIELD_TYPES = {
    15,
    11,
    10,
    3,
    4,
    2, 
    1,
    12,	
    9,
    8,
    6,
    7,
    5,
    0, 
	13,
    14
  };
  
  /**
* @return  The result of this test.
*/
	public TestResult getResult() {
		// Only the time scenario runs from here; the other onTestRfcType methods are public and
		// are invoked separately if at all.
		onTestRfcTypeTime();
		return TestResult.UNKNOWN;
	}

	
/**
* @return  String representation of the type code.
*/
	private String getTypeString(int type) {
		// Codes outside 0 to 15 and other than -1 fall through to "unrecognized".
		switch (type) {
			case 0: 
				return "String";
			case 1: 
				return "Char";
			case 2: 
				return "ByteArray";
			case 3: 
				return "Boolean";
			case 4: 
				return "Byte";
			case 5: 
				return "Short";
			case 6: 
				return "Int";
			case 7: 
				return "Long";
			case 8: 
				return "Float";
			case 9:  
				return "Double";
			case 10: 
				return "BigInteger";
			case 11: 
				return "BigDecimal";
			case 12: 
				return "Date";
			case 13: 
				return "Time";
			case 14: 
				return "Timestamp";
			case 15: 
				return "ABAP object";
			case -1:
				return "Empty";
		}
		
		return "unrecognized";
	}

  /**
   * Test each set method for Boolean values.
   */
  public void onTestRfcTypeBoolean() {
    
    PrintStream output = System.out;
    ISimpleField sField = new JSimple(new SimpleInfo("boolField", 0, 1, 0));
    
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting boolean value to " + false);
    sField.setBoolean(false);
    setOutput(sField);
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting boolean value to " + true);
    sField.setBoolean(true);
    setOutput(sField);
  }

  /**
   * Test each set method for Byte values.
   */
 public void onTestRfcTypeByte() {
	PrintStream output = System.out;
    ISimpleField sField = new JSimple(new SimpleInfo("byteField", 4, 20, 0));
    byte buffer;
	byte[] buffArray;
    
    // 0xEE cast to byte is negative (-18); masking with 0xff turns it back into 238, so
    // toHexString prints "ee" rather than "ffffffee".
    buffer = (byte)0xEE;
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting byte value to " + Integer.toHexString(buffer & 0xff));
    sField.setByte(buffer);
    setOutput(sField);
    
    // Each element is masked the same way when printed; without it 0xF0 would show as "fffffff0".
    buffArray = new byte[] {(byte)0x05, (byte)0x15, (byte)0xF0};
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting byte array value to " + 
    												Integer.toHexString(buffArray[0] & 0xff) + " " + 
													Integer.toHexString(buffArray[1] & 0xff) + " " +
												    Integer.toHexString(buffArray[2] & 0xff));
    sField.setByteArray(buffArray);
    setOutput(sField);
  }

  /**
   * Test each set method for Char and String values.
   */
  public void onTestRfcTypeChar() {
	PrintStream output = System.out;
	ISimpleField sField = new JSimple(new SimpleInfo("charField", 0, 20, 0));
	char aChar;
	String aString;
    
    aChar = 'a';
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting char value to " + aChar);
    sField.setChar(aChar);
    setOutput(sField);
    aString = "Test String";
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting string value to " + aString);
    sField.setString(aString);
    setOutput(sField);
  }

  /** 
   * Test each set method for Date values.
   */
 public void onTestRfcTypeDate() {
	PrintStream output = System.out;
    ISimpleField sField = new JSimple(new SimpleInfo("dateField", 1, 0, 0));
    // Calendar months are zero-based, so 5 is the sixth month; sDate is the eight-digit yyyyMMdd
    // text of that day.
    GregorianCalendar greg = new GregorianCalendar(1944, 5, 6);
    Date aDate = greg.getTime();
    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    String sDate = sdf.format(aDate);
    
    // The same day is set first as text and then as a Date, so the two listings can be compared.
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting date value to " + sDate);
    sField.setDate(sDate);
    setOutput(sField);
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting date value to " + aDate);
    sField.setDate(aDate);
    setOutput(sField);
  }

  /** 
   * Test each set method for BigDecimal, Float, and Double values.
   */
 public void onTestRfcTypeFloat() {
	  PrintStream output = System.out;
      ISimpleField sField = new JSimple(new SimpleInfo("floatField", 7, 0, 16));
	  BigDecimal bigDec = new BigDecimal("1234567890");
	  double aDouble = 4.84;
	  float aFlt = 36.92f;

      if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting BigDecimal value to " + bigDec);
      // String.valueOf gives the plain digits "1234567890", exercising the String overload; the
      // next set passes an equal BigDecimal to the object overload.
      sField.setBigDecimal(String.valueOf(bigDec));
      setOutput(sField);
      if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting BigDecimal value to " + bigDec);
      sField.setBigDecimal(new BigDecimal(String.valueOf(bigDec)));
      setOutput(sField);
      if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting double value to " + aDouble);
      sField.setDouble(aDouble);
      setOutput(sField);
      if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting float value to " + aFlt);
      sField.setFloat(aFlt);    
      setOutput(sField);
  }

  /** 
   * Test each set method for BigInteger, Integer, Long, and Short values.
   */
 public void onTestRfcTypeInt() {
	  PrintStream output = System.out;
	  ISimpleField sField = new JSimple(new SimpleInfo("intField", 8, 20, 0));
	  BigInteger bigInt = new BigInteger("1234567890");
	  int anInt = 96;
	  long aLong = 123456789L;
	  short aShort = 123;

    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting BigInteger value to " + bigInt);
    // Same pairing as for BigDecimal: the String overload first, then the BigInteger overload with
    // the same value.
    sField.setBigInteger(String.valueOf(bigInt));
    setOutput(sField);
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting BigInteger value to " + bigInt);
    sField.setBigInteger(bigInt);    
    setOutput(sField);
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting int value to " + anInt);
    sField.setInt(anInt);    
    setOutput(sField);
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting long value to " + aLong);
    sField.setLong(aLong);   
    setOutput(sField);
    if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting short value to " + aShort);
    sField.setShort(aShort); 
    setOutput(sField);
  }

  /** 
   * Test each set method for Time and Timestamp values.
   */
  public void onTestRfcTypeTime() {
	  PrintStream output = System.out;
      ISimpleField sField = new JSimple(new SimpleInfo("timeField", 3, 0, 0));
	  // The time 1 h 23 min 45 s formatted with HHmmss yields "012345"; HH is the 0 to 23 hour, so
	  // the leading zero is kept.
	  GregorianCalendar greg = new GregorianCalendar(1970, 0, 1, 1, 23, 45);
      Date aDate = greg.getTime();
      SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");
      String sTime = sdf.format(aDate);

      if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting time value to " + sTime);
      sField.setTime(sTime);
      setOutput(sField);
      if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting time value to " + aDate);
      sField.setTime(aDate);
      setOutput(sField);

      // The timestamp case mirrors the time case, first as a 14-digit yyyyMMddHHmmss string and
      // then as the Date itself.
      greg = new GregorianCalendar(1970, 0, 1, 12, 34, 56);
      aDate = greg.getTime();
      sdf = new SimpleDateFormat("yyyyMMddHHmmss");
      String sTimestamp = sdf.format(aDate);

      if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting timestamp value to " + sTimestamp); 
      sField.setTimestamp(sTimestamp);
      setOutput(sField);
      if (VERBOSITY >= MIN_VERBOSITY) output.println("Setting timestamp value to " + aDate); 
      sField.setTimestamp(aDate);
      setOutput(sField);
  }

  /**
   * Test display to console for SimpleField object
   * @param field the SimpleField to display
   */
  public void setOutput(ISimpleField field) {
    PrintStream output = System.out;
    // print, not println, so with MAX_VERBOSITY the dashes that follow appear on the same line as
    // the value.
    if (VERBOSITY >= MIN_VERBOSITY) output.print("value = " + field);

    if (VERBOSITY >= MAX_VERBOSITY)  {
      output.println("-----------------");
      // FIELD_TYPES holds each code from 0 to 15 exactly once, so every label of getTypeString
      // except "Empty" is tried.
      for (int i = 0; i < FIELD_TYPES.length; i++) {
      	// A read the field rejects throws, and the catch drops it so the remaining types still
      	// print; such a type simply gets no line.
      	try {
          int ft = FIELD_TYPES[i];
          output.println(getTypeString(ft) + " = " + field.getTypedValue(ft));
       	} catch (Exception e) { 
			//do nothing 
       	}
      }
    } // end if VERBOSITY

    // At MIN_VERBOSITY this ends the value line; at MAX_VERBOSITY, where the listing already ended
    // its lines, it adds a blank separator line.
    if (VERBOSITY >= MIN_VERBOSITY) output.println("");

  } 

/**
* Implementation of Runnable interface to run this class in a test suite.
*/
	public void run() {
		getResult();
	}
}
