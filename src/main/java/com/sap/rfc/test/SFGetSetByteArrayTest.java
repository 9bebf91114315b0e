/*
 * Writes byte arrays into new simple fields of each type code, reads them back and compares them.
 * The comparison accepts a returned array that is longer than the input only when the extra
 * leading bytes are zero. runTest sums unexpected outcomes, adding 1 minus the result for the two
 * wide-character types that should reject the arrays.
 */
package com.sap.rfc.test;

import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JSimple;

/**
 * Byte array test.
 *
 * <p>Tests getting and setting byte array objects in simple fields of every type.
 */
public class SFGetSetByteArrayTest extends Test {
  /**
   * The input arrays vary in length by type (1 to 8 bytes), and some are longer than this length.
   */
  public static final int FIELD_LEN = 3;
  public static final int DECIMALS = 2;

    // return codes
  private static final int SUCCESS = 0;
  /**
   * Lets helper results be summed as error counts.
   */
  private static final int FAILURE = 1;

    /**
     * Returns true if array1 equals array2 left-padded with zero bytes.
     */
  protected boolean byteArrayEqual(byte[] array1, byte array2[]) {
    // array1 is the returned value, and array2 is the original input.
    int l1 = array1.length, l2= array2.length;

    // A returned array shorter than the input can never match.
    if(l1 - l2 < 0)
        return false;
    // The leading l1 - l2 bytes must all be zero. For example, l1 = 4 and l2 = 3 requires
    // array1[0] == 0.
    for(int i = 0; i < l1 - l2; ++i)
      if(array1[i] != 0) return false;
    // The input is aligned to the right end of the returned array. With l1 = 4 and l2 = 3,
    // array1[1..3] is compared with array2[0..2].
    for(int i = 0; i < l2; ++i)
      if(array1[l1 - l2 + i] != array2[i]) return false;

    // Arrays of equal length that are equal byte for byte also reach this point.
    return true;
  }

  /**
   * Returns SUCCESS only when the set and get calls complete and byteArrayEqual accepts the
   * result. Any exception returns FAILURE.
   */
  protected int getSetByteArray(String name, int type, byte[] value) {
    ISimpleField sf;

    echoAndLog("Attempting to put byte values ");
    // Logs the input before the attempt, so the log shows what was tried even if setByteArray
    // throws.
    printBytes(value);
    echoAndLogLine(" into field " + name + ".");

    try {
      sf = new JSimple(new SimpleInfo(name, type, FIELD_LEN, DECIMALS));
      sf.setByteArray(value);
      echoAndLog("Getting values back out: ");
      byte[] rval = sf.getByteArray();
      printBytes(rval);
      echoAndLog(" - ");

      // The order of the arguments matters: the padding check applies to the returned array, not
      // the input.
      if(! byteArrayEqual(rval, value) ) {
        echoAndLogLine("Error: returned value does not match!");
        return FAILURE;
      } else {
        echoAndLogLine("OK!");
        return SUCCESS;
      }
    } catch (Exception e) {
      echoAndLog("Exception: cannot put ");
      printBytes(value);
      echoAndLogLine(" into " + name );
      return FAILURE;
    }
  }

  /**
   * Writes the bytes separated by ", " with no line break. An empty array writes nothing, and a
   * null array throws.
   */
  protected void printBytes(byte[] value) {
    for(int j = 0; j < value.length; j++ ) {
      if(j == 0) {
        echoAndLog(String.valueOf(value[j]));
      } else {
        echoAndLog(", " + value[j]);
      }
    }
  }

  public int runTest() {
    int iTotalErrors = 0;

    /* Allowed conversions are: an array of bytes for every type except the wide character types.
     */
    echoAndLogLine("--> The following conversions are allowed:");

    // The input lengths follow the type: 3 bytes for int, 2 for int2, 1 for int1 and 8 for float.
    iTotalErrors += getSetByteArray("byteField", 4, new byte[]{5, 50, 100});
    iTotalErrors += getSetByteArray("charField", 0, new byte[]{' ', 'Z', ' '});
    iTotalErrors += getSetByteArray("intField", 8, new byte[]{5, 50, 100});
    iTotalErrors += getSetByteArray("int2Field", 9, new byte[]{5, 50});
    iTotalErrors += getSetByteArray("int1Field", 10, new byte[]{5});
    iTotalErrors += getSetByteArray("floatField", 7, new byte[]{5, 10, 20, 50, 60, 70, 80, 100});
    iTotalErrors += getSetByteArray("timeField", 3, new byte[]{'1', '2', '0', '0', '5', '9'});
    iTotalErrors += getSetByteArray("dateField", 1, new byte[]{'1', '9', '9', '9', '1', '2', '3', '1'});
    iTotalErrors += getSetByteArray("numField", 6, new byte[]{'5', '9', '0'});
    // Java bytes are signed, so -112 has the unsigned value 144.
    iTotalErrors += getSetByteArray("BCDField", 2, new byte[]{ -112, 'X', '|'});

    echoAndLogLine("--> The following conversions are disallowed:");

    // An unexpected success adds 1 to the error count.
    iTotalErrors += (1 - getSetByteArray("wCharField", 23, new byte[]{5, 50, 100}));
    iTotalErrors += (1 - getSetByteArray("wStringField", 20, new byte[]{5, 50, 100}));

    echoAndLogLine("--> There were " + iTotalErrors + " errors.");

    // Returns FAILURE if any check gave an unexpected outcome.
    if(iTotalErrors == 0) return SUCCESS;
    else return FAILURE;

  }
}
