/*
 * Runs once per class: StandIn.start(1) opens the session against a server it starts, then test2
 * is launched and start polls until STFC_CONNECTION is answered by test2. Both tests rely on that
 * order. The first test has the remote system's client function drive test2, and the second sends
 * one transaction twice and reads test2's printed log to see how it was handled.
 */
package com.sap.rfc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** The RFC server and the transactional RFC server over the CORBA middleware, with test2. */
class OrbixServerTest {

    private static SessionManager session;

    /**
     * Each call makes a new, uncalled STFC_CONNECTION module from the factory with REQUTEXT set.
     */
    private static IRfcModule connectionCall(String text) throws Exception {
        IRfcModule module = session.getRfcModuleFactory().autoCreateRfcModule("STFC_CONNECTION");
        module.getSimpleImportParam("REQUTEXT").setString(text);
        return module;
    }

    /**
     * The separate-thread timeout ends setup after 30 seconds if test2 never registers, so the
     * poll loop cannot hang the run.
     */
    @BeforeAll
    @Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    static void start() throws Exception {
        StandIn.start(1);
        session = SessionManager.getInstance();
        // made before test2 builds its function through the same interface template
        IRfcModule probe = connectionCall("probe");
        StandIn.startTest2();
        // calls of STFC_CONNECTION go to test2 once it has registered
        do {
            // Until test2 has registered, RESPTEXT does not start with "test2", the prefix that
            // test2's ConnectionProcess puts before the echoed request.
            Thread.sleep(100);
            probe.callReceive();
        } while (!probe.getSimpleExportParam("RESPTEXT").getString().startsWith("test2"));
    }

    @Test
    void remoteSystemCallsTheServerFunction() throws Exception {
        IRfcModule client = session.getRfcModuleFactory().autoCreateRfcModule("Z_JRFC_CLIENT_1");
        client.getSimpleImportParam("NCALLS").setInt(5);
        client.callReceive();
        assertEquals(0, client.getSimpleExportParam("RESULT").getInt());
        ITable errors = client.getTableParam("ERRORS");
        assertEquals(1, errors.getRowCount());
        assertEquals("begin test", errors.getRow(0).getSimpleField("LINE_1").getString());
    }

    @Test
    void transactionalCallIsDoneOnce() throws Exception {
        IRfcModule module = connectionCall("queued once");
        module.createTransID();
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            // the second call waits for test2's check, which follows the commit of the first
            module.indirectCall();
            module.indirectCall();
        } finally {
            System.setOut(out);
        }
        String text = log.toString();
        // The limit -1 keeps trailing empty strings, so pieces minus one counts every occurrence,
        // even one at the end: "a X" split on "X" gives 2 pieces, so 1 occurrence.
        assertEquals(1, text.split("processed \"queued once\"", -1).length - 1, text);
        assertTrue(text.contains("commit " + module.getTransID()), text);
        // test2 prints "check <id> - done already" when its TransIDManager already holds the
        // committed ID, which is why the request is processed only once.
        assertTrue(text.contains(module.getTransID() + " - done already"), text);
        assertFalse(text.contains("rollback"), text);
    }
}
