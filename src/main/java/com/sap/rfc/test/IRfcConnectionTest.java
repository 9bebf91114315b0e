/*
 * Walks the default RFC connection through its lifecycle and checks each state: open, system info,
 * valid after open, invalid after close, abort, clear, reopen and trace level. setup opens the
 * shared session and hands back its default connection in a closed state, storing the
 * SessionManager so that the test can later close the session. Each step is logged, and a failed
 * check throws, which runTest logs and reports as 1; otherwise it returns 0.
 */
package com.sap.rfc.test;

import com.sap.rfc.IRfcConnection;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SystemInfo;
import com.sap.rfc.exception.JRfcNullPointerException;

import java.io.File;

public class IRfcConnectionTest extends RFCTest
{
  private static final String[] FIELD_NAMES_RFCSI_EXPORT = 
    {
      "RFCPROTO",
      "RFCCHARTYP",
      "RFCINTTYP",
      "RFCFLOTYP",
      "RFCDEST",
      "RFCHOST",
      "RFCSYSID",
      "RFCDATABS",
      "RFCDBHOST",
      "RFCDBSYS",
      "RFCSAPRL",
      "RFCMACH",
      "RFCOPSYS",
      "RFCTZONE",
      "RFCDAYST",
      "RFCIPADDR",
      "RFCKERNRL",
      "RFCSI_RESV"
    };

  private transient SessionManager sessionMgr;

  public IRfcConnectionTest()
  {
    outputFileName = "Outputs"+File.separator+"IRfcConnectionTestResults.log";
  }

  public int getCodeCoverage() throws Exception
  {
    echoAndLog("Constructing connection");
    IRfcConnection connection = setup();
    printOK();
    echoAndLog("Opening connection");
    connection.open();
    printOK();
    SystemInfo systemInfo;
    echoAndLog("Getting system info");
    systemInfo = connection.getSystemInfo();
    printOK();
    echoAndLogLine("Testing SystemInfo methods");
    // Prints every SystemInfo item by index; a zero item count prints nothing.
    for(int x=0;x<systemInfo.getItemCount();x++)
    {
      printParameter(systemInfo.getItem(x));
    }
    echoAndLog("Checking if valid");
    if(!connection.isValid())
    {
      throw new Exception("Connection should be valid!");
    }
    printOK();
    echoAndLog("Closing connection");
    connection.close();
    printOK();
    echoAndLog("Checking if invalid");
    if(connection.isValid())
    {
      throw new Exception("Connection should be invalid!");
    }
    printOK();
    echoAndLog("Opening and aborting connection");
    connection.open();
    connection.abort("Aborting connection!");
    printOK();
    echoAndLog("Clearing and attempting to reopen");
    connection.clear();
    // After clear, opening must either throw JRfcNullPointerException or leave the connection
    // invalid; both count as success, while a valid connection fails the test.
    try
    {
      connection.open();
      if(connection.isValid())
      {
        throw new Exception("Shouldn't be able to open an empty connection!");
      }
      printOK();
    }
    catch(JRfcNullPointerException e)
    {
      printOK();
    }
    echoAndLog("Reopening connection");
    // A cleared connection is set up again before reopening, which is expected to succeed. The
    // session is closed first, so that setup opens it with a new default connection.
    sessionMgr.close();
    connection = setup();
    connection.open();
    printOK();
    echoAndLogLine("Getting R/3 release: "+connection.getR3Release());
    echoAndLogLine("Getting RFC trace level: "+connection.getRFCTraceLevel());
    echoAndLogLine("Setting RFC trace level to 1");
    // Set to 1 and read back; any other value read fails the test.
    connection.setRFCTraceLevel(1);
    int traceLevel = connection.getRFCTraceLevel();
    echoAndLog("Getting RFC trace level: "+traceLevel);
    if(traceLevel!=1)
    {
      throw new Exception("Trace level incorrect!");
    }
    printOK();
    return 0;
  }

  public int runTest()
  {
    try
    {
      return getCodeCoverage();
    }
    catch(Exception e)
    {
      echoAndLogLine("\n"+e);
      return 1;
    }
  }

  /**
   * Closes the default connection before returning it, so the caller's open starts from a closed
   * connection.
   */
  public IRfcConnection setup() throws Exception
  {
    sessionMgr = SessionManager.getInstance();
    sessionMgr.open();
    IRfcConnection conn = sessionMgr.getDefaultConnection();
    conn.close();
    return conn;
  }
}
