/*
 * Puts BigDecimal values into standalone simple fields of several type codes, reads them back and
 * counts the results that differ from what is expected. Each field is a new JSimple with length
 * FIELD_LEN and DECIMALS decimals, so no state is shared between checks. runTest adds the helper's
 * 0 or 1 directly for conversions that should work. For conversions that should fail it adds 1
 * minus the result, so the total counts only unexpected outcomes.
 */
package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

import java.math.BigDecimal;

/**
 * BigDecimal test.
 *
 * <p>Tests getting and setting BigDecimal objects in simple fields of every type.
 * <p>The returned and the original value are compared at a scale of DECIMALS.
 */
public class SFGetSetBigDecimalTest extends Test {
  /**
   * Length given to every SimpleInfo built by this test.
   */
  public static final int FIELD_LEN = 10;
  /**
   * The number of decimals for each field, and also the scale at which returned and original
   * values are compared.
   */
  public static final int DECIMALS = 8;

    // return codes
  private static final int SUCCESS = 0;
  /**
   * Because FAILURE is 1 and SUCCESS is 0, helper results can be summed as error counts.
   */
  private static final int FAILURE = 1;

  /**
   * Returns SUCCESS only if setBigDecimal and getBigDecimal both complete and the values match at
   * scale DECIMALS. Any exception, including one from the comparison, is logged and returns
   * FAILURE.
   */
  protected int getSetBigDecimal(String name, int type, BigDecimal value) {
    ISimpleField sf;

    echoAndLogLine("Attempting to put BigDecimal value " + value + " into field " + name + ".");

    try {
      sf = new JSimple(new SimpleInfo(name, type, FIELD_LEN, DECIMALS));
      sf.setBigDecimal(value);
      echoAndLog("Getting value back out: ");
      BigDecimal rval = sf.getBigDecimal();
      echoAndLog(rval + " - ");

      // BigDecimal.equals also compares scale, so 99.3133 and 99.31330000 would differ unless both
      // are first scaled to 8. setScale without a rounding mode throws ArithmeticException when
      // digits would be lost, and the catch below turns that into FAILURE.
      if(! rval.setScale(DECIMALS).equals(value.setScale(DECIMALS)) ) {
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
     * TYPE_INT,TYPE_INT2,TYPE_INT1: from any number
     * TYPE_FLOAT: from any floating point number
     * TYPE_NUM,TYPE_BCD: from any number
     *
     */
    echoAndLogLine("--> The following conversions are allowed:");

    // The numeric second argument is the type code. Each call pairs a code with the field kind
    // named in the first argument.
    iTotalErrors += getSetBigDecimal("charField", 0, new BigDecimal("99.3133"));
    iTotalErrors += getSetBigDecimal("intField", 8, new BigDecimal("99"));
    iTotalErrors += getSetBigDecimal("intField2", 9, new BigDecimal("99"));
    iTotalErrors += getSetBigDecimal("intField1", 10, new BigDecimal("99"));
    iTotalErrors += getSetBigDecimal("floatField", 7, new BigDecimal("99.3133"));
    iTotalErrors += getSetBigDecimal("numField", 6, new BigDecimal("12345.678"));
    iTotalErrors += getSetBigDecimal("BCDField", 2, new BigDecimal("12345.678"));

    echoAndLogLine("--> The following conversions are disallowed:");

    // 1 - result turns an expected failure (1) into 0 errors and an unexpected success (0) into 1.
    // The double constructor is exact for 99.0, giving 99.
    iTotalErrors += (1 - getSetBigDecimal("byteField", 4, new BigDecimal(99.0)));
    iTotalErrors += (1 - getSetBigDecimal("wCharField", 23, new BigDecimal("99.3133")));
    iTotalErrors += (1 - getSetBigDecimal("wStringField", 20, new BigDecimal("99.3133")));
    iTotalErrors += (1 - getSetBigDecimal("timeField", 3, new BigDecimal("120000")));
    iTotalErrors += (1 - getSetBigDecimal("dateField", 1, new BigDecimal("19990731")));

    echoAndLogLine("--> There were " + iTotalErrors + " errors.");

    // Any total above zero makes the whole test report FAILURE.
    if(iTotalErrors == 0) return SUCCESS;
    else return FAILURE;

  }
}
