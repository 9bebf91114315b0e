/*
 * Round-trips single characters through one-character simple fields of each type code. The byte
 * and char types get a letter, and the numeric types get a digit. All other types are given the
 * letter 'D' and are expected to reject it. Errors are summed, adding 1 minus the helper's result
 * for the expected rejections.
 */
package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

/**
 * Character test.
 *
 * <p>Tests getting and setting char objects in simple fields of every type.
 */
public class SFGetSetCharTest extends Test {
  /**
   * A field holds exactly one character, with no decimals.
   */
  public static final int FIELD_LEN = 1;
  public static final int DECIMALS = 0;

    // return codes
  private static final int SUCCESS = 0;
  /**
   * Lets helper results be summed as error counts.
   */
  private static final int FAILURE = 1;

  /**
   * Success requires setChar and getChar to complete and return the identical character. Any
   * exception counts as FAILURE.
   */
  protected int getSetChar(String name, int type, char value) {
    ISimpleField sf;

    echoAndLogLine("Attempting to put int value " + value + " into field " + name + ".");

    try {
      sf = new JSimple(new SimpleInfo(name, type, FIELD_LEN, DECIMALS));
      sf.setChar(value);
      echoAndLog("Getting value back out: ");
      char rval = sf.getChar();
      echoAndLog(rval + " - ");

      // Uses exact char comparison, so even a change of case fails.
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
     * TYPE_BYTE and TYPE_CHAR accept any character.
     * TYPE_NUM and TYPE_BCD accept only digits
     *
     */
    echoAndLogLine("--> The following conversions are allowed:");

    iTotalErrors += getSetChar("byteField", 4, 'D');
    iTotalErrors += getSetChar("charField", 0, 'D');
    // The numeric types receive the digit '5', while the disallowed checks below all use the
    // letter 'D'.
    iTotalErrors += getSetChar("numField", 6, '5');
    iTotalErrors += getSetChar("BCDField", 2, '5');

    echoAndLogLine("--> The following conversions are disallowed:");

    // An unexpected success adds 1 to the error count.
    iTotalErrors += (1 - getSetChar("wCharField", 23, 'D'));
    iTotalErrors += (1 - getSetChar("wStringField", 20, 'D'));
    iTotalErrors += (1 - getSetChar("intField", 8, 'D'));
    iTotalErrors += (1 - getSetChar("int2Field", 9, 'D'));
    iTotalErrors += (1 - getSetChar("int1Field", 10, 'D'));
    iTotalErrors += (1 - getSetChar("floatField", 7, 'D'));
    iTotalErrors += (1 - getSetChar("timeField", 3, 'D'));
    iTotalErrors += (1 - getSetChar("dateField", 1, 'D'));

    echoAndLogLine("--> There were " + iTotalErrors + " errors.");

    // Any nonzero error count fails the whole test.
    if(iTotalErrors == 0) return SUCCESS;
    else return FAILURE;

  }
}
