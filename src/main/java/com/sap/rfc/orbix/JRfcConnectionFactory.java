package com.sap.rfc.orbix;

import com.sap.rfc.ConnectInfo;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcConnectionFactory;
import com.sap.rfc.UserInfo;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.orbix.generated.NoMemory;
import com.sap.rfc.orbix.generated.RfcConnection;
import com.sap.rfc.orbix.generated.RfcGlobal;

/**
 * Factory class that is used to create connection
 * objects of type JRfcConnection.
 * The order of actions to connect to an
 * SAP System is:
 * 1. Create a JRfcConnectionFactory
 * 2. Create an IRfcConnection using the connection factory
 * 3. Set the user and connection info to the connection
 * 4. Open a connection using the <code>open()</code> method of the class
 *
 */
public class JRfcConnectionFactory implements IRfcConnectionFactory {
	// Global server instance
	private RfcGlobal globalServer = null;

	/** The constructor
	 * @exception JRfcMiddlewareException indicates a problem with the middleware
	 */
	public JRfcConnectionFactory() throws JRfcMiddlewareException {
		// globalServer is always null in a fresh instance, so every factory fetches the shared
		// server, and the first factory in the process also initializes the ORB and binds.
		if (globalServer == null) {
			// Get the singleton RFC global server instance
			globalServer = JRfcGlobalServer.getSingleInstance().getRfcGlobal();
		}

	}

	/**
	 * Create an empty JRfc connection object without
	 * connection and user info.
	 *
	 * @return the connection object
	 * @exception JRfcMiddlewareException indicates a problem with the middleware
	 * @exception JRfcRemoteOutOfMemoryError number of allocated elements exceeds initial maximum
	 */
	public IRfcConnection createRfcConnection() throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError {

		RfcConnection aConnectionProxy = null;
		try {
			aConnectionProxy = globalServer.CreateEmptyConnection();
		} catch (NoMemory e) {
			throw new JRfcRemoteOutOfMemoryError(e.strMsg);
		} catch (org.omg.CORBA.SystemException e) {
			throw new JRfcMiddlewareException(e.toString());
		}

		// The empty connection starts with null infos; open() on it fails until setUserInfo and
		// setConnectInfo are called.
		return new JRfcConnection(aConnectionProxy, null, null);
	}

	/**
	 * Create a JRfc connection object using the given
	 * connection and user info.
	 *
	 * @param connectInfo the connect info
	 * @param userInfo the user info
	 * @return the connection object
	 * @exception JRfcRemoteOutOfMemoryError number of allocated elements exceeds initial maximum
	 * @exception JRfcMiddlewareException indicates a problem with the middleware
	 */
	public IRfcConnection createRfcConnection(ConnectInfo connectInfo, UserInfo userInfo)
		throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {

		// Checked before any remote call, so no server-side connection is created for bad
		// arguments.
		if ((connectInfo == null) || (userInfo == null)) {
			throw new JRfcNullPointerException(getClass().getName() + " createRfcConnection");
		}

		RfcConnection aConnectionProxy = null;
		try {
			aConnectionProxy = globalServer.CreateEmptyConnection();
		} catch (NoMemory e) {
			throw new JRfcRemoteOutOfMemoryError(e.strMsg);
		} catch (org.omg.CORBA.SystemException e) {
			throw new JRfcMiddlewareException(e.toString());
		}

		// Argument order here is user info before connect info, the reverse of this method's own
		// parameters.
		return new JRfcConnection(aConnectionProxy, userInfo, connectInfo);
	}
}
