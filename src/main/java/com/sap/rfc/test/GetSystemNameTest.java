/*
 * Calls GET_SYSTEM_NAME over a freshly opened session, prints the SYSTEM_NAME export and closes
 * the session.
 */
package com.sap.rfc.test;

import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.SessionManager;

class GetSystemNameTest implements Testable
{
  public TestResult getResult()
  {
    try
    {
      SessionManager sMgr = SessionManager.getInstance();
      sMgr.open();
      IRfcModuleFactory rmf = sMgr.getRfcModuleFactory();
      IRfcModule module = rmf.autoCreateRfcModule("GET_SYSTEM_NAME");
      module.callReceive();
      String sysName = module.getSimpleExportParam("SYSTEM_NAME").getString();
      System.out.println("System name = "+sysName);
      sMgr.close();
    }
    catch(Exception e)
    {
      e.printStackTrace();
      return TestResult.FAILED;
    }
    // A successful call still reports UNKNOWN; only an exception gives FAILED.
    return TestResult.UNKNOWN;
  }

  public void run()
  {
    getResult();
  }
}
