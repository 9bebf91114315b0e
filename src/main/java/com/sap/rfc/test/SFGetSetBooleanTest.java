/*
 * Round-trips the boolean true through one-character simple fields of each type code. Only the
 * char type is expected to accept it, and all others are expected to fail. Each check builds a new
 * field, and runTest adds the helper's result for allowed types and 1 minus it for disallowed
 * ones.
 */
package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

/**
 * Boolean test.
 *
 * <p>Tests getting and setting boolean objects in simple fields of every type.
 */
public class SFGetSetBooleanTest extends Test {
  /**
   * One character is the whole field for every check.
   */
  public static final int FIELD_LEN = 1;
  /**
   * Passed to SimpleInfo unchanged for every type, including the char field.
   */
  public static final int DECIMALS = 8;

    // return codes
  private static final int SUCCESS = 0;
  /**
   * Lets helper results be added up as error counts.
   */
  private static final int FAILURE = 1;

  /**
   * Success requires both setBoolean and getBoolean to complete and return the same value. Any
   * exception counts as FAILURE.
   */
  protected int getSetBoolean(String name, int type, boolean value) {
    ISimpleField sf;

    echoAndLogLine("Attempting to put boolean value " + value + " into field " + name + ".");

    try {
      sf = new JSimple(new SimpleInfo(name, type, FIELD_LEN, DECIMALS));
      sf.setBoolean(value);
      echoAndLog("Getting value back out: ");
      boolean rval = sf.getBoolean();
      echoAndLog(rval + " - ");

      // Every call passes true, so only a true value is round-tripped.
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
     * TYPE_CHAR only.
     * Nothing else accepts the boolean conversion!
     */
    echoAndLogLine("--> The following conversions are allowed:");

    // The only conversion expected to work.
    iTotalErrors += getSetBoolean("charField", 0, true);


    echoAndLogLine("--> The following conversions are disallowed:");

    // Each disallowed call adds 0 when the helper fails as expected and 1 when it unexpectedly
    // succeeds.
    iTotalErrors += (1 - getSetBoolean("byteField", 4, true));
    iTotalErrors += (1 - getSetBoolean("wCharField", 23, true));
    iTotalErrors += (1 - getSetBoolean("wStringField", 20, true));
    iTotalErrors += (1 - getSetBoolean("intField", 8, true));
    iTotalErrors += (1 - getSetBoolean("int2Field", 9, true));
    iTotalErrors += (1 - getSetBoolean("int1Field", 10, true));
    iTotalErrors += (1 - getSetBoolean("floatField", 7, true));
    iTotalErrors += (1 - getSetBoolean("timeField", 3, true));
    iTotalErrors += (1 - getSetBoolean("dateField", 1, true));
    iTotalErrors += (1 - getSetBoolean("numField", 6, true));
    iTotalErrors += (1 - getSetBoolean("BCDField", 2, true));

    echoAndLogLine("--> There were " + iTotalErrors + " errors.");

    // A single unexpected outcome anywhere fails the whole test.
    if(iTotalErrors == 0) return SUCCESS;
    else return FAILURE;

  }
}
