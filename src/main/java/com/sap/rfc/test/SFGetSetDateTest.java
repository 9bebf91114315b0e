/*
 * Round-trips a java.util.Date through simple fields of each type code. Only the time and date
 * types are expected to accept it, and every other type is expected to fail. Each check uses a new
 * field, and runTest sums unexpected outcomes as errors.
 */
package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

import java.util.Date;

/**
 * Date test.
 *
 * <p>Tests getting and setting date objects in simple fields of every type.
 */
public class SFGetSetDateTest extends Test {
  /**
   * Field length and decimal count used for every type.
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
   * Returns SUCCESS only if setDate and getDate complete and the returned Date equals the input.
   * Date.equals compares exact milliseconds, so any value lost in the round trip fails.
   */
  protected int getSetDate(String name, int type, Date value) {
    ISimpleField sf;

    // This call is outside the try block, so a null value throws NullPointerException instead of
    // returning FAILURE.
    echoAndLogLine("Attempting to put time value " + value.toString() + " into field " + name + ".");

    try {
      sf = new JSimple(new SimpleInfo(name, type, FIELD_LEN, DECIMALS));
      sf.setDate(value);
      echoAndLog("Getting value back out: ");
      Date rval = sf.getDate();
      echoAndLog(rval.toString() + " - ");

      if(! rval.equals(value) ) {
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
     * TYPE_TIME and TYPE_DATE only.
     *
     */
    echoAndLogLine("--> The following conversions are allowed:");

    // The argument is 1,000,000 ms after the epoch, which is 16 minutes 40 seconds into 1 January
    // 1970 UTC. Both allowed checks use this same instant.
    iTotalErrors += getSetDate("timeField", 3, new Date(1000000));
    iTotalErrors += getSetDate("dateField", 1, new Date(1000000));

    echoAndLogLine("--> The following conversions are disallowed:");

    // 1 minus the result counts an unexpected success as one error.
    iTotalErrors += (1 - getSetDate("byteField", 4, new Date(1000000)));
    iTotalErrors += (1 - getSetDate("charField", 0, new Date(1000000)));
    iTotalErrors += (1 - getSetDate("wCharField", 23, new Date(1000000)));
    iTotalErrors += (1 - getSetDate("wStringField", 20, new Date(1000000)));
    iTotalErrors += (1 - getSetDate("intField", 8, new Date(1000000)));
    iTotalErrors += (1 - getSetDate("int2Field", 9, new Date(1000000)));
    iTotalErrors += (1 - getSetDate("int1Field", 10, new Date(1000000)));
    iTotalErrors += (1 - getSetDate("floatField", 7, new Date(1000000)));
    iTotalErrors += (1 - getSetDate("numField", 6, new Date(1000000)));
    iTotalErrors += (1 - getSetDate("BCDField", 2, new Date(1000000)));

    echoAndLogLine("--> There were " + iTotalErrors + " errors.");

    // Any unexpected outcome fails the test.
    if(iTotalErrors == 0) return SUCCESS;
    else return FAILURE;

  }
}
