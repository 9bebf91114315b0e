/*
 * Round-trips double values through new simple fields of each type code and counts unexpected
 * outcomes. Eight types are expected to give back the exact value, and the wide-character, time
 * and date types are expected to reject it. Disallowed checks add 1 minus the helper's result.
 */
package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

/**
 * Double test.
 *
 * <p>Tests getting and setting double objects in simple fields of every type.
 */
public class SFGetSetDoubleTest extends Test {
  /**
   * The length and the 8 decimals apply to every field, so 12345.678 needs 3 of them.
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
   * Returns SUCCESS only if setDouble and getDouble complete and the value comes back identical.
   * Any exception counts as FAILURE.
   */
  protected int getSetDouble(String name, int type, double value) {
    ISimpleField sf;

    echoAndLogLine("Attempting to put double value " + value + " into field " + name + ".");

    try {
      sf = new JSimple(new SimpleInfo(name, type, FIELD_LEN, DECIMALS));
      sf.setDouble(value);
      echoAndLog("Getting value back out: ");
      double rval = sf.getDouble();
      echoAndLog(rval + " - ");

      // Uses exact == with no tolerance, so 3.14 must come back bit for bit. A NaN input could
      // never pass.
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

    /* Allowed conversions are:
     * TYPE_CHAR: from string consisting of numbers
     * TYPE_BYTE: from any number
     * TYPE_INT,TYPE_INT2,TYPE_INT1: from any number
     * TYPE_FLOAT: from any floating point number
     * TYPE_NUM,TYPE_BCD: from any number
     *
     */
    echoAndLogLine("--> The following conversions are allowed:");

    // 240 is above the signed byte maximum of 127, yet it is listed as an allowed conversion.
    iTotalErrors += getSetDouble("byteField", 4, (double) 240);
    iTotalErrors += getSetDouble("charField", 0, 3.14);
    // The int literal 5 is widened to 5.0.
    iTotalErrors += getSetDouble("intField", 8, 5);
    iTotalErrors += getSetDouble("int2Field", 9, 5);
    iTotalErrors += getSetDouble("int1Field", 10, 5);
    iTotalErrors += getSetDouble("floatField", 7, 3.14);
    iTotalErrors += getSetDouble("numField", 6, 12345.678);
    iTotalErrors += getSetDouble("BCDField", 2, 12345.678);

    echoAndLogLine("--> The following conversions are disallowed:");

    iTotalErrors += (1 - getSetDouble("wCharField", 23, 3.14));
    iTotalErrors += (1 - getSetDouble("wStringField", 20, 3.14));
    // Time and date fields are given numbers shaped like 12:00:00 and 1999-07-31, and these
    // conversions are expected to fail.
    iTotalErrors += (1 - getSetDouble("timeField", 3, (double) 120000));
    iTotalErrors += (1 - getSetDouble("dateField", 1, (double) 19990731));

    echoAndLogLine("--> There were " + iTotalErrors + " errors.");

    // Any nonzero total returns FAILURE.
    if(iTotalErrors == 0) return SUCCESS;
    else return FAILURE;

  }
}
