/*
 * Checks that SessionManager.getInstance() returns one shared instance, that open() and close()
 * switch isOpen(), and that session info can be set both from a SessionInfo and from its
 * Properties, each followed by an open/close cycle. The first failed check throws, is logged, and
 * makes runTest return 1; otherwise it returns 0.
 */
package com.sap.rfc.test;

import com.sap.rfc.SessionInfo;
import com.sap.rfc.SessionManager;

/**
 * The test case for com.sap.rfc.SessionManager.
 */
public class SessionManagerTest extends RFCTest {
  
  public int runTest() {
    try {
      echoAndLog("Verifying that SessionManager.getInstance() always returns the same object.");
      SessionManager sm = SessionManager.getInstance();

      // != compares references, so the check passes only when both calls yield the identical
      // object.
      if (SessionManager.getInstance() != sm) {
        throw new Exception("SessionManager.getInstance() changes");
      } else {
        printOK();
      }
      
      echoAndLog("Opening and testing if open");
      sm.open();
      if (!sm.isOpen()) {
        throw new Exception("Session should be open!");
      } else {
        printOK();
      }
      
      echoAndLog("Closing and testing if closed");
      sm.close();
      if (sm.isOpen()) {
        throw new Exception("Session shouldn't be open!");
      } else {
        printOK();
      }
      
      echoAndLog("Testing set/get session info");
      SessionInfo si = sm.getSessionInfo();
      sm.setSessionInfo(si);
      sm.open();
      sm.close();
      sm.setSessionInfo(si.getProperties());
      sm.open();
      sm.close();
      printOK();
      
      
    } catch (Exception e) {
      echoAndLogLine("\n" + e.toString());
      return 1;
    }
    return 0;
  }
  
}
