package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

import java.util.Date;

/**
 * Tests the getTime and setTime methods of JSimple.
 * 
 */
public class SFGetSetTimeTest extends Test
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
	 * Attempt to put the given time value into a field of the given type 
	 * using the given field name.  Check to make sure it got in there OK.
	 */
	protected int getSetTime(String s, int fieldType, Date toPut)
	{
		echoAndLogLine("Attempting to put time value " + toPut.toString() + 
			" into field " + s + ".");
		try
		{
			ISimpleField field = new JSimple(new SimpleInfo(s, fieldType, FIELD_LEN, DECIMALS));
			field.setTime(toPut);
			
			echoAndLog("Getting value back out: ");
			Date gotten = field.getTime();
			echoAndLog(gotten.toString() + " - ");
			// Date.equals compares milliseconds, so a field that drops precision fails here.
			if (!gotten.equals(toPut))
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
	 * Performs the testing functionality of the getTime and
	 * setTime methods.
	 */
	public int runTest()
	{
		int result = 0;
		echoAndLogLine("--> The following conversions are allowed:");
		// 1000000 ms is 1000 seconds after the epoch, reused for every case.
		result += getSetTime("timeField"  , 3, new Date(1000000));
		result += getSetTime("dateField"  , 1, new Date(1000000));
		
		echoAndLogLine("--> The following conversions are disallowed:");
		// Disallowed conversions are expected to fail, so 1 - FAILURE adds 0 errors and an
		// unexpected success adds 1.
		result += (1 - getSetTime("byteField"  , 4, new Date(1000000)));
		result += (1 - getSetTime("charField"  , 0, new Date(1000000)));
		result += (1 - getSetTime("wCharField"   , 23   , new Date(1000000)));
		result += (1 - getSetTime("wStringField" , 20 , new Date(1000000)));
		result += (1 - getSetTime("intField"   , 8,  new Date(1000000)));
		result += (1 - getSetTime("int2Field"  , 9, new Date(1000000)));
		result += (1 - getSetTime("int1Field"  , 10, new Date(1000000)));
		result += (1 - getSetTime("floatField" , 7,  new Date(1000000)));
		result += (1 - getSetTime("numField"   , 6,   new Date(1000000)));
		result += (1 - getSetTime("BCDField"   , 2,   new Date(1000000)));
		
		echoAndLogLine("--> There were " + result + " errors.");
		if (result == 0) return SUCCESS;
		else return FAILURE;
	}
}
