/*
 * Round-trips byte values through new simple fields of each type code and counts the results that
 * differ from the expected acceptance or rejection. Allowed conversions add the helper's result
 * directly, and disallowed ones add 1 minus it.
 */
package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

/**
 * Byte test.
 *
 * <p>Tests getting and setting byte objects in simple fields of every type.
 */
public class SFGetSetByteTest extends Test {
  /**
   * Field length and decimal count shared by every field built here.
   */
  public static final int FIELD_LEN = 10;
  public static final int DECIMALS = 8;

    // return codes
  private static final int SUCCESS = 0;
  /**
   * Lets helper results be summed as error counts.
   */
  private static final int FAILURE = 1;

  /**
   * Returns SUCCESS only when setByte and getByte complete and give back the same value. Any
   * exception counts as FAILURE.
   */
  protected int getSetByte(String name, int type, byte value) {
    ISimpleField sf;

    echoAndLogLine("Attempting to put byte value " + value + " into field " + name + ".");

    try {
      sf = new JSimple(new SimpleInfo(name, type, FIELD_LEN, DECIMALS));
      sf.setByte(value);
      echoAndLog("Getting value back out: ");
      byte rval = sf.getByte();
      echoAndLog(rval + " - ");

      // Uses exact comparison, so any change in value during the round trip fails.
      if(! (rval == value) ) {
        echoAndLogLine("Error: returned value does not match!");
        return FAILURE;
      } else {
        echoAndLogLine("OK!");
        return SUCCESS;
      }
    } catch (Exception e) {
      echoAndLogLine("Exception: cannot put " + value + " into " + name );
      return FAILURE;
    }
  }

  public int runTest() {
    int iTotalErrors = 0;

    /* Allowed conversions are: any byte value, but for TYPE_DATE and TYPE_TIME, the
     * failure is expected for byte values which represent non-digit characters.
     *
     */
    echoAndLogLine("--> The following conversions are allowed:");

    // The same value, 100, is used for each accepted type.
    iTotalErrors += getSetByte("byteField", 4, (byte) 100);
    iTotalErrors += getSetByte("charField", 0, (byte) 100);
    iTotalErrors += getSetByte("intField", 8, (byte) 100);
    iTotalErrors += getSetByte("int2Field", 9, (byte) 100);
    iTotalErrors += getSetByte("int1Field", 10, (byte) 100);
    iTotalErrors += getSetByte("floatField", 7, (byte) 100);
    iTotalErrors += getSetByte("numField", 6, (byte) 100);
    iTotalErrors += getSetByte("BCDField", 2,(byte) 100);

    echoAndLogLine("--> The following conversions are disallowed:");

    iTotalErrors += (1 - getSetByte("wCharField", 23, (byte) 100));
    iTotalErrors += (1 - getSetByte("wStringField", 20, (byte) 100));
    // The cast wraps values above 127: (byte) 192 is -64, and (byte) 203 below is -53.
    iTotalErrors += (1 - getSetByte("timeField", 3, (byte) 192));
    iTotalErrors += (1 - getSetByte("dateField", 1, (byte) 203));

    // The total counts both failed allowed conversions and disallowed conversions that succeeded.
    echoAndLogLine("--> There were " + iTotalErrors + " errors.");

    // Any unexpected outcome fails the test.
    if(iTotalErrors == 0) return SUCCESS;
    else return FAILURE;

  }
}
