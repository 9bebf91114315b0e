package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

import java.math.BigInteger;

/**
 * BigInteger test.
 *
 * <p>Tests getting and setting BigInteger objects in simple fields of every type.
 */
public class SFGetSetBigIntegerTest extends Test {
  public static final int FIELD_LEN = 10;
  public static final int DECIMALS = 8;

    // return codes
  private static final int SUCCESS = 0;
  private static final int FAILURE = 1;

  protected int getSetBigInteger(String name, int type, BigInteger value) {
    ISimpleField sf;

    echoAndLogLine("Attempting to put BigInteger value " + value + " into field " + name + ".");

    try {
      sf = new JSimple(new SimpleInfo(name, type, FIELD_LEN, DECIMALS));
      sf.setBigInteger(value);
      echoAndLog("Getting value back out: ");
      BigInteger rval = sf.getBigInteger();
      echoAndLog(rval + " - ");

      // BigInteger.equals compares the value exactly, so the field must hold the integer with no
      // rounding.
      if(! rval.equals(value) ) {
        echoAndLogLine("Error: returned value \"" + rval + "\"does not match original value \""
                       + value + "\"");
        return FAILURE;
      }

      // numeric fields (type 6) must come back padded to the full field length
      if( type == 6 &&
          sf.getString().length() != FIELD_LEN )
      {
        echoAndLogLine("Field has length " + sf.getString().length() + ", not expected length "
                       + FIELD_LEN + ".");
        return FAILURE;
      }

      echoAndLogLine("OK!");
    } catch (Exception e) {
      echoAndLogLine("Exception: cannot put " + value + " into " + name );
      return FAILURE;
    }

    return SUCCESS;
  }

  public int runTest() {
    int iTotalErrors = 0;

    /* Allowed conversions are:
     * TYPE_CHAR: from string consisting of numbers
     * TYPE_BYTE: from any number
     * TYPE_INT,TYPE_INT2,TYPE_INT1: from any number
     * TYPE_FLOAT: from any floating point number
     * TYPE_TIME,TYPE_DATE: from numbers forming a valid time or date
     * TYPE_NUM: from any number, but the string length must be equal to the field length.
     * TYPE_BCD: from any number
     *
     */
    echoAndLogLine("--> The following conversions are allowed:");

    iTotalErrors += getSetBigInteger("byteField", 4, new BigInteger("99"));
    iTotalErrors += getSetBigInteger("charField", 0, new BigInteger("99"));
    iTotalErrors += getSetBigInteger("intField", 8, new BigInteger("99"));
    iTotalErrors += getSetBigInteger("int2Field", 9, new BigInteger("99"));
    iTotalErrors += getSetBigInteger("int1Field", 10, new BigInteger("99"));
    iTotalErrors += getSetBigInteger("floatField", 7, new BigInteger("99"));
    // Time and date are allowed here only because 120000 and 19990731 form a valid time and date.
    iTotalErrors += getSetBigInteger("timeField", 3, new BigInteger("120000"));
    iTotalErrors += getSetBigInteger("dateField", 1, new BigInteger("19990731"));
    iTotalErrors += getSetBigInteger("numField", 6, new BigInteger("12345"));
    iTotalErrors += getSetBigInteger("BCDField", 2, new BigInteger("12345"));

    echoAndLogLine("--> The following conversions are disallowed:");

    // Only the wide character types are expected to reject a BigInteger.
    iTotalErrors += (1 - getSetBigInteger("wCharField", 23, new BigInteger("99")));
    iTotalErrors += (1 - getSetBigInteger("wStringField", 20, new BigInteger("99")));


    echoAndLogLine("--> There were " + iTotalErrors + " errors.");

    if(iTotalErrors == 0) return SUCCESS;
    else return FAILURE;

  }
}
