package com.sap.rfc.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.sap.rfc.MiddlewareInfo;
import com.sap.rfc.SessionManager;
import com.sap.rfc.StandIn;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The harness window's test lists and its middleware choice, through its controller. */
class TestListTest {

    @BeforeAll
    static void start() throws Exception {
        StandIn.start(MiddlewareInfo.middlewareTypeOrbix);
    }

    @Test
    void savedListLoadsBackAndRuns() throws Exception {
        TestFrameController saving = new TestFrameController();
        saving.onAddTest(new ConnectionTest());
        saving.onAddTest(new PingTest());
        saving.onAddTest(new SimpleInfoTest());
        File file = File.createTempFile("tests", ".dat");
        saving.onSaveTests(file.getPath());

        TestFrameController loading = new TestFrameController();
        TestList tests = new TestList();
        loading.setTestList(tests);
        loading.onLoadTests(file.getPath());
        assertEquals(3, tests.size());
        for (int i = 0; i < tests.size(); i++) {
            assertEquals(TestResult.PASSED, ((Testable) tests.elementAt(i)).getResult(), tests.elementAt(i).toString());
        }
    }

    @Test
    void middlewareChoiceReachesTheSession() throws Exception {
        SessionManager session = SessionManager.getInstance();
        RFCTest.setMiddleware(MiddlewareInfo.middlewareTypeSAP_JNI);
        assertFalse(session.isOpen());
        assertEquals(3, session.getSessionInfo().getMiddlewareInfo().getMiddlewareType());

        RFCTest.setMiddleware(MiddlewareInfo.middlewareTypeOrbix);
        assertEquals(1, session.getSessionInfo().getMiddlewareInfo().getMiddlewareType());
        assertEquals(TestResult.PASSED, new PingTest().getResult());
    }
}
