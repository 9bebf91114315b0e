package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

/**
 * Tests the setInt and getInt methods of JSimple.
 * 
 */
public class SFGetSetIntTest extends Test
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
	 * Attempt to put the given int value into a field of the given type 
	 * using the given field name.  Check to make sure it got in there OK.
	 */
	protected int getSetInt(String s, int fieldType, int toPut)
	{
		echoAndLogLine("Attempting to put int value " + toPut + " into field " + s + ".");
		try
		{
			ISimpleField field = new JSimple(new SimpleInfo(s, fieldType, FIELD_LEN, DECIMALS));
			field.setInt(toPut);
			
			echoAndLog("Getting value back out: ");
			int gotten = field.getInt();
			echoAndLog(gotten + " - ");
			if (gotten != toPut)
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
	 * Performs the testing functionality of the getInt and
	 * setInt functions.
	 */
	public int runTest()
	{
		int result = 0;
		echoAndLogLine("--> The following conversions are allowed:");
		result += getSetInt("byteField"  , 4, 5);
		result += getSetInt("charField"  , 0, 5);
		result += getSetInt("intField"   , 8,  5);
		result += getSetInt("int2Field"  , 9, 5);
		result += getSetInt("int1Field"  , 10, 5);
		// 255 does not fit a signed byte, so this passes only if type 10 round-trips it as
		// unsigned.
		result += getSetInt("int1Field"  , 10, 255); // test w/unsigned value
		result += getSetInt("floatField" , 7,  5);
		result += getSetInt("numField"   , 6,   12345);
		result += getSetInt("BCDField"   , 2,   12345);
		
		echoAndLogLine("--> The following conversions are disallowed:");
		// Disallowed conversions are expected to fail, so 1 - FAILURE adds 0 errors and an
		// unexpected success adds 1.
		result += (1 - getSetInt("wCharField"   , 23   , 5));
		result += (1 - getSetInt("wStringField" , 20 , 5));
		result += (1 - getSetInt("timeField"    , 3    , 120000));
		result += (1 - getSetInt("dateField"    , 1    , 19990731));
		
		// result counts failed checks, for example three mismatches give "There were 3 errors".
		echoAndLogLine("--> There were " + result + " errors.");
		if (result == 0) return SUCCESS;
		else return FAILURE;
	}
}
