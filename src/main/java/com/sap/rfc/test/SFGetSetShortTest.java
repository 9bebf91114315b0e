package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

/**
 * Tests the getShort and setShort methods of JSimple.
 * 
 */
public class SFGetSetShortTest extends Test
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
	 * Attempt to put the given short value into a field of the given type 
	 * using the given field name.  Check to make sure it got in there OK.
	 */
	protected int getSetShort(String s, int fieldType, short toPut)
	{
		echoAndLogLine("Attempting to put int value " + toPut + " into field " + s + ".");
		try
		{
			ISimpleField field = new JSimple(new SimpleInfo(s, fieldType, FIELD_LEN, DECIMALS));
			field.setShort(toPut);
			
			echoAndLog("Getting value back out: ");
			short gotten = field.getShort();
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
	 * Performs the testing functionality of the getShort and
	 * setShort functions.
	 */
	public int runTest()
	{
		int result = 0;
		echoAndLogLine("--> The following conversions are allowed:");
		result += getSetShort("byteField"  , 4, (short)5);
		result += getSetShort("charField"  , 0, (short)5);
		result += getSetShort("intField"   , 8,  (short)5);
		result += getSetShort("int2Field"  , 9, (short)5);
		result += getSetShort("int1Field"  , 10, (short)5);
		// 255 does not fit a signed byte, so this passes only if type 10 round-trips it as
		// unsigned.
		result += getSetShort("int1Field"  , 10, (short)255);
		result += getSetShort("floatField" , 7,  (short)5);
		result += getSetShort("numField"   , 6,   (short)12345);
		result += getSetShort("BCDField"   , 2,   (short)12345);
		
		echoAndLogLine("--> The following conversions are disallowed:");
		// Disallowed conversions are expected to fail, so 1 - FAILURE adds 0 errors and an
		// unexpected success adds 1.
		result += (1 - getSetShort("wCharField"   , 23   , (short)5));
		result += (1 - getSetShort("wStringField" , 20 , (short)5));
		// The casts wrap: (short)120000 is -11072 and (short)19990731 is 2251, the low 16 bits of
		// the values used in the int tests.
		result += (1 - getSetShort("timeField"    , 3    , (short)-11072));
		result += (1 - getSetShort("dateField"    , 1    , (short)2251));
		
		// result counts failed checks; zero means every allowed case matched and every disallowed
		// case failed.
		echoAndLogLine("--> There were " + result + " errors.");
		if (result == 0) return SUCCESS;
		else return FAILURE;
	}
}
