/*
 * Checks the default connection of the SessionManager singleton: that opening and closing toggle
 * its validity, that its system information holds every expected field, and that its release
 * string has three characters. getResult attaches a console PrintWriter to the TraceManager
 * singleton, opens the session and runs the three checks in that order. It detaches the writer and
 * closes the session in finally, whatever the outcome. Each check turns its failures, including
 * checked connection exceptions, into RuntimeException, so the single catch in getResult maps any
 * of them to FAILED.
 */
package com.sap.rfc.test;

import com.sap.rfc.IRfcConnection;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SystemInfo;
import com.sap.rfc.exception.JRfcNoSuchParameterException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.util.TraceManager;

import java.io.PrintWriter;
import java.io.Serializable;

//  ConnectionTest class
//  
//  "UltraITS" testing for the RFC Library class IRfcConnection (package com.sap.rfc)
//  

public class ConnectionTest implements Testable, Serializable
{
    
    private IRfcConnection getConnection()
    {
        return getSessionManager().getDefaultConnection();    
    }
    
    // class members    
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

    private static final int R3_RELEASE_STRING_LENGTH = 3;

    private SessionManager getSessionManager() {
        return SessionManager.getInstance();        
    }
    private TraceManager getTraceManager() {
        return TraceManager.getInstance();        
    }
    
    public TestResult getResult()
    {

        SessionManager sessionmanager = getSessionManager();
        TraceManager tm =
        TraceManager.getInstance();

        PrintWriter myPW =
            new PrintWriter(System.out, true);

        // Trace output goes to System.out only while this test runs; the writer is removed again
        // in finally.
        tm.addPrintWriter(myPW);

        try
        {
            sessionmanager.open();
            onVerifyOpenAndClose();
            onVerifyGetSystemInfo();
            onVerifyGetR3Release();
            tm.println("Connection test passed.");
            return TestResult.PASSED;
        }
        catch(Exception e)
        {
            tm.println("Connection test failed due to " + e);
            e.printStackTrace();
            return TestResult.FAILED;
        }
        finally
        {
            tm.removePrintWriter(myPW);

            // Runs after the PASSED or FAILED value has been chosen, on both outcomes.
            sessionmanager.close();
        }

    }

    private void onVerifyGetR3Release()
    {
        IRfcConnection conn = getConnection();

   
        try {
            conn.open();
            String r3Release = conn.getR3Release();
            // Any length other than three throws, with the actual release text and its length in
            // the message.
            if(r3Release.length() != R3_RELEASE_STRING_LENGTH) {
                throw new RuntimeException("ERROR: Release \""
                                           + r3Release +
                                           "\" has length " +
                                           r3Release.length() +
                                           ", not the expected length " + R3_RELEASE_STRING_LENGTH);                              
        
            } else {            
                getTraceManager().println("Release \"" + r3Release +
                                          "\" has length " +
                                          R3_RELEASE_STRING_LENGTH + " - OK");    
            }
        }
        catch(JRfcRfcConnectionException e)
        {
            // Checked exceptions are rethrown as RuntimeException carrying only their text, so
            // getResult's catch treats them like any other failure.
            throw new RuntimeException(e + "");
        }
    }

    private void onVerifyGetSystemInfo()
    {
        IRfcConnection conn = getConnection();

        try
        {
            conn.open();
            SystemInfo si = conn.getSystemInfo();
            getTraceManager().println("SystemInfo = ");
            getTraceManager().println(si + "");

            // Requests each of the 18 names in turn; if getItem throws
            // JRfcNoSuchParameterException for any of them the test fails, and the returned values
            // are never compared.
            for(int i = 0; i < FIELD_NAMES_RFCSI_EXPORT.length; i++)
                si.getItem(FIELD_NAMES_RFCSI_EXPORT[i]);
        }
        catch(JRfcNoSuchParameterException e)
        {
            throw new RuntimeException(e + "");
        }
        catch(JRfcRfcConnectionException e)
        {
            throw new RuntimeException(e + "");
        }
    }

    private void onVerifyOpenAndClose()
    {
        TraceManager tm =
        getTraceManager();
       
        IRfcConnection conn = getConnection();
        boolean connected = conn.isValid();

        try
        {
            // Closing first gives a known state whatever the connection was before, so the
            // validity checks test open and close themselves.
            conn.close();

            conn.open();

            if(conn.isValid())
                tm.println("Open connection is valid"
                + "     - CORRECT");
            else
                throw new RuntimeException("ERROR: open connection was invalid");

            conn.close();

            if(!conn.isValid())
                tm.println("Closed connection is invalid"
                + " - CORRECT");
            else
                throw new RuntimeException("ERROR: closed connection was valid");
        }
        catch(JRfcRfcConnectionException e)
        {
            throw new RuntimeException(e + "");
        }
    }

    public void run()
    {
        // The PASSED or FAILED result is discarded; only the trace output shows the outcome.
        getResult();
    }
}
