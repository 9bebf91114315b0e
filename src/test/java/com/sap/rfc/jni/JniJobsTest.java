/*
 * Opens the session once with middleware type 3 and shares it. The tests cover opening and closing
 * connections with their listener events, a module call that fills a table or raises an ABAP
 * exception, and the gateway path in which the remote system calls test2.
 */
package com.sap.rfc.jni;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.rfc.ConnectInfo;
import com.sap.rfc.ConnectionEvent;
import com.sap.rfc.ConnectionListener;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionManager;
import com.sap.rfc.StandIn;
import com.sap.rfc.UserInfo;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The client and server jobs over the JNI middleware, whose library has the remote system in-process. */
class JniJobsTest {

    private static SessionManager session;

    @BeforeAll
    static void start() throws Exception {
        // 3 is middlewareTypeSAP_JNI, as TestListTest checks, so StandIn starts no separate
        // server.
        StandIn.start(3);
        session = SessionManager.getInstance();
    }

    /**
     * The NAME1 pattern selects customers. The module is returned uncalled.
     */
    private static IRfcModule customerGet(String name) throws Exception {
        IRfcModule module = session.getRfcModuleFactory().autoCreateRfcModule("RFC_CUSTOMER_GET");
        module.getSimpleImportParam("NAME1").setString(name);
        return module;
    }

    /**
     * The second connection is opened apart from the default one, so closing the first must leave
     * the second valid.
     */
    @Test
    void connectionsOpenReportTheSystemAndTellTheirListeners() throws Exception {
        IRfcConnection first = session.getDefaultConnection();
        UserInfo user = first.getUserInfo();
        IRfcConnection second = session.getRfcConnectionFactory().createRfcConnection(first.getConnectInfo(), user);
        second.open();
        assertEquals("JRS", second.getSystemInfo().getItem("RFCSYSID").getString());
        assertEquals("46C", second.getR3Release());
        first.close();
        try {
            assertFalse(first.isValid());
            assertTrue(second.isValid());
        } finally {
            // Reopened in finally so the later tests, which use the default connection, still find
            // it open even when an assertion fails.
            first.open();
        }

        List<String> events = new ArrayList<String>();
        user.setUserName("");
        // A blank ConnectInfo and an empty user name make open fail. The listener must then see
        // exactly one event, "failed", with no "connected" before it.
        IRfcConnection refused = session.getRfcConnectionFactory().createRfcConnection(new ConnectInfo(), user);
        refused.addConnectionListener(new ConnectionListener() {
            public void aborted(ConnectionEvent event) { events.add("aborted"); }
            public void connected(ConnectionEvent event) { events.add("connected"); }
            public void disconnected(ConnectionEvent event) { events.add("disconnected"); }
            public void failed(ConnectionEvent event) { events.add("failed"); }
        });
        assertThrows(JRfcRfcConnectionException.class, refused::open);
        assertEquals(List.of("failed"), events);
    }

    @Test
    void moduleCallFillsItsTable() throws Exception {
        IRfcModule module = customerGet("A*");
        assertEquals(0, module.callReceive());
        ITable customers = module.getTableParam("CUSTOMER_T");
        // The pattern "A*" gives four rows. The first one's NAME1 is checked to confirm the rows
        // were written back from the call.
        assertEquals(4, customers.getRowCount());
        assertEquals("Alpha Trading Ltd.", customers.getRow(0).getSimpleField("NAME1").getString());
        // Appending to the clone must leave the original at 4 rows, so the clone has to hold its
        // own rows.
        ITable copy = (ITable) customers.clone();
        copy.appendRow(copy.createEmptyRow());
        assertEquals(5, copy.getRowCount());
        assertEquals(4, customers.getRowCount());
        // "Q*" matches nothing, and the ABAP key NO_RECORD_FOUND comes back through the
        // exception's getAbapMessage.
        JRfcRfcAbapException none = assertThrows(JRfcRfcAbapException.class, () -> customerGet("Q*").callReceive());
        assertEquals("NO_RECORD_FOUND", none.getAbapMessage());
    }

    @Test
    @Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void remoteSystemCallsTheServerFunctionThroughTheGateway() throws Exception {
        // made before test2 builds its function through the same interface template, as ServerTest1 does
        IRfcModule client = session.getRfcModuleFactory().autoCreateRfcModule("Z_JRFC_CLIENT_1");
        // The client is built before test2 starts, as the comment above requires, and is asked for
        // 3 calls.
        client.getSimpleImportParam("NCALLS").setInt(3);
        StandIn.startTest2();
        // the calls fail at once until test2 has registered
        do {
            Thread.sleep(100);
            client.callReceive();
        } while (client.getSimpleExportParam("RESULT").getInt() != 0);
        assertEquals(1, client.getTableParam("ERRORS").getRowCount());
    }
}
