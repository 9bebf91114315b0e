/*
 * Creates JNI-backed connections: the static block loads the native JRfcJni library when the class
 * is initialized, and the two-argument form builds a bare JRfcConnection and then attaches the
 * connect and user info to it.
 */
package com.sap.rfc.jni;

import com.sap.rfc.ConnectInfo;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcConnectionFactory;
import com.sap.rfc.UserInfo;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;

/**
 * The class to create custom Implementation of IRfcConnectionFactory. It defines a
 * mechanism for instanciating connections.
 */

public class JRfcConnectionFactory implements IRfcConnectionFactory {
	private static final boolean DEBUG = false;

	static {
		// Runs once, at class initialization; if the library cannot be found, initialization fails
		// with an UnsatisfiedLinkError.
		System.loadLibrary("JRfcJni");
	}

	public IRfcConnection createRfcConnection() throws JRfcRemoteOutOfMemoryError,
			JRfcMiddlewareException {
		return new JRfcConnection();
	}

	public IRfcConnection createRfcConnection(ConnectInfo connInfo, UserInfo userInfo)
			throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
		IRfcConnection conn = createRfcConnection();
		conn.setConnectInfo(connInfo);
		conn.setUserInfo(userInfo);
		return conn;
	}
}
