package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

/**
 * Tests the getFloat and setFloat methods of JSimple.
 * 
 */
public class SFGetSetFloatTest extends Test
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
	 * Attempt to put the given float value into a field of the given type 
	 * using the given field name.  Check to make sure it got in there OK.
	 */
	protected int getSetFloat(String s, int fieldType, float toPut)
	{
		echoAndLogLine("Attempting to put float value " + toPut + " into field " + s + ".");
		try
		{
			ISimpleField field = new JSimple(new SimpleInfo(s, fieldType, FIELD_LEN, DECIMALS));
			field.setFloat(toPut);
			
			echoAndLog("Getting value back out: ");
			float gotten = field.getFloat();
			echoAndLog(gotten + " - ");
			// Exact float comparison, so any rounding inside the field conversion counts as a
			// failure.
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
	 * Performs the testing functionality of the getFloat and
	 * setFloat methods.
	 */
	public int runTest()
	{
		int result = 0;
		echoAndLogLine("--> The following conversions are allowed:");
		// 0xF0 is the int 240, widened to float, not a string.
		result += getSetFloat("byteField"  , 4, 0xF0);
		result += getSetFloat("charField"  , 0,  3.14f);
		result += getSetFloat("intField"   , 8,   5);
		result += getSetFloat("int2Field"  , 9,   5);
		result += getSetFloat("int1Field"  , 10,   5);
		result += getSetFloat("floatField" , 7,  3.14f);
		result += getSetFloat("numField"   , 6,  12345.678f);
		result += getSetFloat("BCDField"   , 2,  12345.678f);
		
		echoAndLogLine("--> The following conversions are disallowed:");
		// Disallowed conversions are expected to fail, so 1 - FAILURE adds 0 errors and an
		// unexpected success adds 1.
		result += (1 - getSetFloat("wCharField"   , 23, 3.14f));
		result += (1 - getSetFloat("wStringField" , 20, 3.14f));
		result += (1 - getSetFloat("timeField"    , 3, 120000f));
		result += (1 - getSetFloat("dateField"    , 1, 19990731f));
		
		// result counts failed checks, for example two mismatches give "There were 2 errors".
		echoAndLogLine("--> There were " + result + " errors.");
		if (result == 0) return SUCCESS;
		else return FAILURE;
	}
}
