/*
 * Checks SimpleInfo construction, the isFilled() state of a metadata-built and of a blank
 * instance, equality after filling the blank one with the same arguments, inequality when only the
 * last argument differs, clone equality and each getter's value. The first mismatch throws, is
 * logged, and makes runTest return 1; otherwise it returns 0.
 */
package com.sap.rfc.test;

import com.sap.rfc.SimpleInfo;

/**
 * The test case for com.sap.rfc.SimpleInfo.
 */
public class SimpleInfoTest extends RFCTest {

  public int runTest() {
    try {
      echoAndLog("Creating with meta-data");
      SimpleInfo si1 = new SimpleInfo("floatField", 7, 13, 5);
      printOK();
      
      echoAndLog("Testing if filled");
      if (!si1.isFilled()) {
        throw new Exception("Should be filled!");
      } else {
        printOK();
      }
      
      echoAndLog("Creating blank SimpleInfo");
      SimpleInfo si2= new SimpleInfo();
      printOK();
      
      echoAndLog("Testing if not filled");
      if (si2.isFilled()) {
        throw new Exception("Shouldn't be filled!");
      } else {
        printOK();
      }
      
      echoAndLog("Filling blank SimpleInfo");
      si2.setSimpleInfo("floatField", 7, 13, 5);
      
      echoAndLog("Testing if equal");
      if (!si1.equals(si2)) {
        throw new Exception("Should be equal!");
      } else {
        printOK();
      }
      
      echoAndLog("Creating different SimpleInfo");
      // Only the last argument changes, 5 to 4, so this check requires equals to take that value
      // into account.
      SimpleInfo si3 = new SimpleInfo("floatField", 7, 13, 4);
      printOK();
            
      echoAndLog("Testing if not equal");
      if (si1.equals(si3)) {
        throw new Exception("Shouldn't be equal!");
      } else {
        printOK();
      }
      
      echoAndLog("Testing clone()");
      // The clone() result is cast to SimpleInfo and compared with the original through equals.
      if (!si1.equals((SimpleInfo)si1.clone())) {
        throw new Exception("Clone didn't work!");
      } else {
        printOK();
      }
      
      echoAndLog("Getting Decimals: " + si1.getDecimals());
      // The expected 5 is the last constructor argument used for si1.
      if (si1.getDecimals() != 5) {
        throw new Exception("getDecimals() failed!");
      } else {
        printOK();
      }
      
      echoAndLog("Getting Fieldname: " + si1.getFieldName());
      if (si1.getFieldName() != "floatField") {
        throw new Exception("getFieldName() failed!");
      } else {
        printOK();
      }
      
      echoAndLog("Getting Length: " + si1.getLength());
      if (si1.getLength() != 8) {
        throw new Exception("getLength() failed!");
      } else {
        printOK();
      }
      
      echoAndLog("Getting Offset: " + si1.getOffset());
      // No offset is passed to the constructor, and the test expects getOffset() to report -1 for
      // si1.
      if (si1.getOffset() != -1) {
        throw new Exception("getOffset() failed!");
      } else {
        printOK();
      }
      
      echoAndLog("Getting Type: " + si1.getType());
      if (si1.getType() != 7) {
        throw new Exception("getType() failed!");
      } else {
        printOK();
      }
      
    } catch (Exception e) {
      echoAndLogLine("\n" + e.toString());
      return 1;
    }
    return 0;
  }
}
