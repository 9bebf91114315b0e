/*
 * Starts the session once with middleware type 1. The tests drive the harness's
 * TestFrameController and tests directly: adding, saving and loading a test list; comparing a
 * test's output with an expected file; and switching the middleware type.
 */
package com.sap.rfc.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sap.rfc.MiddlewareInfo;
import com.sap.rfc.SessionManager;
import com.sap.rfc.StandIn;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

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
        // The results are read straight after onAddTest, with no separate run, so the test
        // requires each added test to have a PASSED result by then.
        TestFrameController saving = new TestFrameController();
        TestList ran = new TestList();
        saving.setTestList(ran);
        saving.onAddTest(new ConnectionTest());
        saving.onAddTest(new PingTest());
        saving.onAddTest(new SimpleInfoTest());
        saving.onAddTest(new IRfcConnectionTest());
        for (int i = 0; i < 4; i++) {
            assertEquals(TestResult.PASSED, ((Testable) ran.elementAt(i)).getResult());
        }
        File file = File.createTempFile("tests", ".dat");
        saving.onSaveTests(file.getPath());

        // A new controller and list ensure that the four loaded tests come from the file and not
        // from the saving objects.
        TestFrameController loading = new TestFrameController();
        TestList tests = new TestList();
        loading.setTestList(tests);
        loading.onLoadTests(file.getPath());
        assertEquals(4, tests.size());
        for (int i = 0; i < tests.size(); i++) {
            // The test's toString is the failure message, so a failing assertion names the test.
            assertEquals(TestResult.PASSED, ((Testable) tests.elementAt(i)).getResult(), tests.elementAt(i).toString());
        }
    }

    @Test
    void outputFileComparisonPassesOnTheDumpAndFailsOnAnother() throws Exception {
        CustomerGetTest first = new CustomerGetTest();
        first.run();
        List<String> dump = Files.readAllLines(Path.of(first.getDumpFileName()));
        // The expected file is the dump up to the "** Test <name> Results **" line. If that line
        // is missing, indexOf gives -1 and subList throws.
        List<String> expected = new ArrayList<>(dump.subList(0, dump.indexOf("** Test " + first + " Results **")));
        File file = File.createTempFile("expected", ".log");
        Files.write(file.toPath(), expected);

        // A second CustomerGetTest compared with that file must pass, because its output up to the
        // results header matches.
        CustomerGetTest matching = new CustomerGetTest();
        matching.setOutputFile(file.getPath());
        assertEquals(TestResult.PASSED, matching.getResult());

        expected.set(1, "something else");
        Files.write(file.toPath(), expected);
        CustomerGetTest differing = new CustomerGetTest();
        differing.setOutputFile(file.getPath());
        assertEquals(TestResult.FAILED, differing.getResult());
        assertTrue(Files.readString(Path.of(differing.getDumpFileName())).contains("Mismatch at line 2"));
    }

    @Test
    void middlewareChoiceReachesTheSession() throws Exception {
        SessionManager session = SessionManager.getInstance();
        // Choosing type 3 leaves the session closed and changes its middleware info to 3.
        RFCTest.setMiddleware(MiddlewareInfo.middlewareTypeSAP_JNI);
        assertFalse(session.isOpen());
        assertEquals(3, session.getSessionInfo().getMiddlewareInfo().getMiddlewareType());

        RFCTest.setMiddleware(MiddlewareInfo.middlewareTypeOrbix);
        assertEquals(1, session.getSessionInfo().getMiddlewareInfo().getMiddlewareType());
        // Back on type 1, a new PingTest must pass again with the server that start launched.
        assertEquals(TestResult.PASSED, new PingTest().getResult());
    }
}
