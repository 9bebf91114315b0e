package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

/**
 * Tests the getString and setString methods of JSimple.
 * 
 */
public class SFGetSetStringTest extends Test
{
	/**
	 * Every field in these tests is built with the same length and decimal count; only the name
	 * and type code vary.
	 */
	public static final int FIELD_LEN		= 10;
	public static final int DECIMALS		= 8;
	
	// Return codes for a successful and a failed test.
	private static final int SUCCESS	= 0;
	private static final int FAILURE	= 1;
	
	/**
	 * Attempt to put the given string value into a field of the given type 
	 * using the given field name.  Check to make sure it got in there OK.
	 */
	protected int getSetString(String s, int fieldType, String toPut)
	{
		echoAndLogLine("Attempting to put string value " + toPut + " into field " + s + ".");
		try
		{
			ISimpleField field = new JSimple(new SimpleInfo(s, fieldType, FIELD_LEN, DECIMALS));
			field.setString(toPut);
			
			echoAndLog("Getting value back out: ");
			String gotten = field.getString();
			echoAndLog(gotten + " - ");
			// Comparison is exact except for type 2, where trailing zero padding is allowed.
			if (!stringsEquivalent(gotten, toPut, fieldType))
			{
				echoAndLogLine("Error: returned value does not match!");
				return FAILURE;
			}
			else
			{
				echoAndLogLine("OK!");
				return SUCCESS;
			}
		}
		catch (Exception e)
		{
			// Any exception, including one from the constructor, is reported as a failure, which
			// the disallowed cases in runTest rely on.
			echoAndLogLine("Exception: cannot put " + toPut + " into " + s);
			return FAILURE;
		}
	}
	
	/**
	 * Performs the testing functionality of the getString and
	 * setString functions.
	 */
	public int runTest()
	{
		int result = 0;
		echoAndLogLine("--> The following conversions are allowed:");
		result += getSetString("byteField"  , 4, "0xF0");
		// The leading space is part of the value and must survive the round trip unchanged.
		result += getSetString("charField"  , 0, " abcd");
		result += getSetString("intField"   , 8,  "5");
		result += getSetString("int2Field"  , 9, "5");
		result += getSetString("int1Field"  , 10, "5");
		result += getSetString("int1Field"  , 10, "255"); // test unsigned
		result += getSetString("floatField" , 7,  "3.14");
		result += getSetString("timeField"  , 3,   "120000");
		result += getSetString("dateField"  , 1,   "19990731");
		result += getSetString("numField"   , 6,    "12345.678");
		result += getSetString("BCDField"   , 2,    "12345.678");
		
		echoAndLogLine("--> The following conversions are disallowed:");
		// Disallowed conversions are expected to fail, so 1 - FAILURE adds 0 errors and an
		// unexpected success adds 1.
		result += (1 - getSetString("wCharField"   , 23   , "abcd"));
		result += (1 - getSetString("wStringField" , 20 , "abcd"));
		
		echoAndLogLine("--> There were " + result + " errors.");
		if (result == 0) return SUCCESS;
		else return FAILURE;
	}
	
	
	/**
	 * Checks to make sure toPut string got translated into a fixed-length string 
	 * representing a BCD field correctly.
	 */
	protected boolean stringsEquivalent(String gotten, String toPut, int fieldType)
	{
		// type 2 is the BCD field; its value may come back padded with zeros
		if (fieldType != 2) return gotten.equals(toPut);
		
		// For example "12345.678" matches "12345.67800" but not "12345.68".
		if (!gotten.startsWith(toPut)) return false;
		// Every character after the original text must be '0'; an equal-length result passes with
		// no loop iterations.
		for (int i = toPut.length(); i < gotten.length(); i++)
		{
			if (gotten.charAt(i) != '0')
				return false;
		}
		return true;
	}
}
