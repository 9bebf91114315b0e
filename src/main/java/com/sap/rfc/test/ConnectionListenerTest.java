/*
 * Registers a ConnectionListener that logs one line for each connection event. It then drives the
 * default connection through an open, a close, and an open that is expected to fail after the
 * password is changed. The logged lines are checked by compareResultsToOutputFile, whose result
 * becomes the test's result. Any exception that escapes this sequence is logged and the test
 * returns 1.
 */
package com.sap.rfc.test;

import com.sap.rfc.ConnectionEvent;
import com.sap.rfc.ConnectionListener;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.SessionManager;

public class ConnectionListenerTest extends RFCTest
{

    public int runTest()
    {
        try
        {
            SessionManager sessionmanager = SessionManager.getInstance();
            sessionmanager.open();
            IRfcConnection defaultConnection = sessionmanager.getDefaultConnection();
            // The session manager is opened only to obtain the default connection; the connection
            // itself is then opened and closed directly.
            sessionmanager.close();
            defaultConnection.addConnectionListener(new ConnectionListener() {
 public void aborted(ConnectionEvent connectionevent)
                {
                    ConnectionListenerTest.this.echoAndLogLine("Connection aborted!");
                }

 public void connected(ConnectionEvent connectionevent)
                {
                    ConnectionListenerTest.this.echoAndLogLine("Connection established!");
                }

 public void disconnected(ConnectionEvent connectionevent)
                {
                    ConnectionListenerTest.this.echoAndLogLine("Connection ended!");
                }

 public void failed(ConnectionEvent connectionevent)
                {
                    ConnectionListenerTest.this.echoAndLogLine("Connection failed!");
                }

            });
            defaultConnection.open();
            defaultConnection.close();
            // wrong password, so the next open fails
            defaultConnection.getUserInfo().setPassword("blahblah");
            try
            {
                // Any exception from this open is swallowed so that the run goes on to the output
                // comparison.
                defaultConnection.open();
            }
            catch(Exception expectedException)
            {
            }

            return compareResultsToOutputFile();
        }
        catch(Exception exception)
        {
            echoAndLogLine("\n" + exception.toString());
        }
        return 1;
    }
}
