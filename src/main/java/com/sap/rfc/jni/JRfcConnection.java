package com.sap.rfc.jni;

import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;

/**
 * <P>The class to create custom Implementation of IRfcConnection.</P>
 * <P>Specialization of JConnection for the General RFC case.</P>
 * <P>Representation of a RFC connection within an application (client/server).
 *    RFCConnection is the Data Object of the created RFC Connection from the
 *    IRfcConnectionFactory Object.</P>
 * <P>Custom connection objects are constructed in the factory.</P>
 * @see <code>IRfcConnectionFactory</code>
 * @see <code>com.sap.rfc.jni.JRfcConnectionFactory</code>
 */
public class JRfcConnection extends com.sap.rfc.util.JRfcConnection {
	/**
	 * The JNI methods declared here depend on the library that JRfcConnectionFactory loads.
	 */
	private static final boolean DEBUG = false;

	private native void nRfcAbort(String text) throws JRfcMiddlewareException, JRfcRfcConnectionException;

	private native void nRfcClose() throws JRfcMiddlewareException, JRfcRfcConnectionException;

	private native void nRfcOpen() throws JRfcMiddlewareException, JRfcRfcConnectionException;

	/**
	 * Stays 0 until setHandle is called.
	 */
	private int _rfcHandle = 0;

	/**
	 * Do not allow clients to create their connections!
	 * Intializes this object as a plain JRfcConnection object.
	 */
	JRfcConnection() {}

	protected int getHandle() {
		return this._rfcHandle;
	}

	protected void onAbort(String text) throws JRfcMiddlewareException {
		try {
			nRfcAbort(text);
		} catch (JRfcRfcConnectionException rfcConnectionException) {
			// A connection failure while aborting is rethrown as a middleware exception with an
			// empty message and the original as cause.
			throw new JRfcMiddlewareException("", rfcConnectionException);
		}
	}

	protected void onClose() throws JRfcMiddlewareException {
		try {
			nRfcClose();
		} catch (JRfcRfcConnectionException rfcConnectionException) {
			// Close failures are wrapped in the same way as abort failures.
			throw new JRfcMiddlewareException("", rfcConnectionException);
		}
	}

	protected void onOpen() throws JRfcRfcConnectionException, JRfcRemoteOutOfMemoryError {
		// Unlike abort and close, open lets the native exceptions through unchanged.
		nRfcOpen();
	}

	protected void setHandle(int handle) {
		_rfcHandle = handle;
	}

	public String toString() {
		return super.toString();
	}
}
