package com.sap.rfc;

import java.net.ServerSocket;
import java.nio.file.Files;

import com.sap.rfc.test.server.test2;

import standin.RfcServer;

/**
 * Test helper: starts the stand-in remote system in this JVM on a free port and points the
 * session's settings at it, with user.home in a new temporary folder.
 */
public class StandIn {

    public static RfcServer server;

    /**
     * Sets up the session for the middleware type given, 1 with the stand-in CORBA server started,
     * or 3, whose library has the remote system in-process.
     */
    public static void start(int middlewareType) throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        if (middlewareType == MiddlewareInfo.middlewareTypeOrbix) {
            server = RfcServer.start(port);
        }
        // A new home folder per start, so the saved connection properties are written there and
        // read back by the tests.
        System.setProperty("user.home", Files.createTempDirectory("jrfc-home").toString());
        System.setProperty("jrfc.middleware.type", String.valueOf(middlewareType));
        System.setProperty("jrfc.middleware.orbServer.name", "localhost");
        System.setProperty("jrfc.middleware.orbServer.port", String.valueOf(port));
        System.setProperty("jrfc.user.client", "800");
        System.setProperty("jrfc.user.name", "TESTER");
        System.setProperty("jrfc.user.password", "secret");
        System.setProperty("jrfc.user.language", "E");
        // Opened after every property is set, since the session takes its settings from them.
        SessionManager.getInstance().open();
    }

    /** Starts the server program test2 on a daemon thread, registering as JRFCSERVER. */
    public static void startTest2() {
        test2 program = new test2();
        program.setAcceptArgs(new String[] {"JRFCSERVER"});
        Thread thread = new Thread(program, "test2");
        // A daemon thread, so the blocking server never keeps the test JVM alive.
        thread.setDaemon(true);
        thread.start();
    }
}
