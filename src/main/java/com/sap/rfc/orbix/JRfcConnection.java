package com.sap.rfc.orbix;

import com.sap.rfc.ConnectInfo;
import com.sap.rfc.ConnectionEvent;
import com.sap.rfc.ConnectionListener;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.SystemInfo;
import com.sap.rfc.UserInfo;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.orbix.generated.ByteArrayHolder;
import com.sap.rfc.orbix.generated.CONNECT_INFO;
import com.sap.rfc.orbix.generated.NoMemory;
import com.sap.rfc.orbix.generated.RfcConnection;
import com.sap.rfc.orbix.generated.RfcErr;
import com.sap.rfc.orbix.generated.SimpleInfoSeqHolder;
import com.sap.rfc.orbix.generated.USER_INFO;
import com.sap.rfc.util.IPhysicalImplementorReachable;
import com.sap.rfc.util.JSimple;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * Represents a JCO Connection. Instances of this class can be created using
 * create methods in JRfcConnectionFactory.
 *
 */
public class JRfcConnection implements IRfcConnection, IPhysicalImplementorReachable {

	// CORBA server
	private RfcConnection proxy;
	// Connection listeners
	private transient Vector connectionListeners = new Vector();
	// Connection change listeners
	private transient PropertyChangeSupport propertyChange;
	// Connect info
	private ConnectInfo connectInfo = null;
	// User info
	private UserInfo userInfo = null;
	// RFC Trace Level
	private short RFCTraceLevel = 0;
	// Is the CORBA server state in sync with the edited data attributes
	// such as user info and connect info?
	private transient boolean serverDirty = true;

	// Connection event state
	protected static final int CONNECTED = 0;
	/**
	 * Passed as the state argument to fireConnectionEvent to pick the listener callback; any other
	 * value notifies no listener.
	 */
	protected static final int DISCONNECTED = 1;
	protected static final int FAILED = 2;
	protected static final int ABORTED = 3;

	/**
	 * Constructs a JCOConnection object.
	 */
	public JRfcConnection(RfcConnection aProxy) {
		// The proxy is stored as given and used by every remote call, so a null proxy fails on the
		// first such call.
		proxy = aProxy;
		propertyChange = new PropertyChangeSupport(this);
	}

	//------------------------------------------------------------------
	// NOTE: This constructor is not to be used by anyone outside the
	//       toolkit. It is needed by the JRfcConnectionFactory creator method.
	//------------------------------------------------------------------

	public JRfcConnection(RfcConnection aProxy, UserInfo inputUserInfo, ConnectInfo inputConnectInfo) {
		// Leaves serverDirty true so the first open() pushes the supplied user and connect info to
		// the server with OpenWith.
		this(aProxy);
		userInfo = inputUserInfo;
		connectInfo = inputConnectInfo;
		serverDirty = true;
	}

	/** Connection termination by the client (destructor). May be called
	* if an RFC error occurs in an asynchronous function call
	* @param errorText the error message as a string that describes the reason
	*                  for the abort of the RFC connection.
	* @exception JRfcMiddlewareException indicates a problem with the middleware
	*/
	public void abort(String errorText) throws JRfcMiddlewareException {
		try {
			proxy.Abort(errorText);
		} catch (org.omg.CORBA.SystemException e) {
			throw new JRfcMiddlewareException(e.toString());
		}
		// Listeners hear of the abort only after the remote call returns; if it throws, no ABORTED
		// event is fired.
		fireConnectionEvent(new ConnectionEvent(this, errorText), ABORTED);
	}

	/**
	* Adds a specified <code>ConnectionListeners</code> to the list
	* of listeners.
	*
	* @param listener -the listener to be added
	*/
	public synchronized void addConnectionListener(ConnectionListener listener) {
		// Duplicates are ignored, so a listener registered twice is still notified once per event.
		if (!connectionListeners.contains(listener)) {
			connectionListeners.addElement(listener);
		}
	}

	/**
	 * Adds a <code>PropertyChangeListener</code> to the listener list. The
	 * listener is registered for all properties.
	 *
	 * @param listener -the PropertyChangeListener to be added
	 */
	synchronized public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChange.addPropertyChangeListener(listener);
	}

	/**
	 * Clears the data of this connection. i.e. connect and user info.
	 */
	public void clear() {
		connectInfo = null;
		userInfo = null;
		// The server drops its copy too, so an open before new data is set opens nothing.
		proxy.Clear();
		// Server's data is now dirty
		serverDirty = true;
	}

	/** Logical connection termination by the client (destructor).
	 */
	public void close() throws JRfcMiddlewareException {
		try {
			proxy.Close();
		} catch (org.omg.CORBA.SystemException e) {
			throw new JRfcMiddlewareException(e.toString());
		}
		// Fired only after a successful remote Close, so listeners never see DISCONNECTED for a
		// close that failed.
		fireConnectionEvent(new ConnectionEvent(this), DISCONNECTED);
	}

	/**
	* Notifies all listeners that have registered interest for
	* notification on this event type.
	*
	* @param event -the ConnectionEvent
	* @param state -the state of the ConnectionEvent
	* @see ConnectionEvent
	*/
	protected void fireConnectionEvent(ConnectionEvent event, int state) {
		// Not synchronized, so the loop reads size() on each pass; a listener added or removed
		// during notification can shift which listeners are called.
		for (int i = 0; i < connectionListeners.size(); i++) {
			switch (state) {
				case CONNECTED :
					((ConnectionListener) connectionListeners.elementAt(i)).connected(event);
					break;
				case DISCONNECTED :
					((ConnectionListener) connectionListeners.elementAt(i)).disconnected(event);
					break;
				case FAILED :
					((ConnectionListener) connectionListeners.elementAt(i)).failed(event);
					break;
				case ABORTED :
					((ConnectionListener) connectionListeners.elementAt(i)).aborted(event);
					break;
				default :
					break;
			}
		}
	}

	/**
	 * Returns the connect info of this connection. If a connect info is not
	 * obtained then <code>null</code> is returned.
	 *
	 * @return connectInfo the connect info of this connection
	 */
	public ConnectInfo getConnectInfo() {
		return connectInfo;
	}

	/**
	 * Returns this connection as its physical implementor.
	 *
	 * @return this connection
	 */
	public Object getPhysicalImplementor() {
		return this;
	}

	/**
	 * Gets the connection proxy of this connection
	 *
	 * @return proxy the connection proxy
	 */
	public RfcConnection getProxy() {
		return proxy;
	}

	/**
	 * Returns the release of a connected R/3 server as a string.
	 * <BR>
	 * For example 3.x.Y or 4.0.Z where Z and Y are usually not important.
	 *
	 * @return the R/3 release as a string
	 * @exception JRfcRemoteOutOfMemoryError number of allocated elements exceeds initial maximum
	 * @exception JRfcMiddlewareException indicates a problem with the middleware
	 */
	public String getR3Release() throws JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
		try {
			return proxy.GetR3Release();
		} catch (NoMemory e) {
			throw new JRfcRemoteOutOfMemoryError(e.strMsg);
		} catch (org.omg.CORBA.SystemException e) {
			throw new JRfcMiddlewareException(e.toString());
		}
	}

	/**
	 * Returns the trace level for this connection.
	 *
	 * @return the trace level for this connection
	 */
	public int getRFCTraceLevel() {
		return (int) RFCTraceLevel;
	}

	/**
	 * Returns the system information of a connected R/3 server as a
	 * <code>SystemInfo</code> object.
	 * <BR>
	 * <BR>
	 * For a description of the system information fields, see the table
	 * on System Information Fields in the General Repository object in
	 * SAP function modules R3TR G <name>, where <name> is any name such as 'u1'.
	 *
	 * @return a SystemInfo object with the information which is a part of
	 *         the generic repository of the connected R/3 destination
	 * @exception JRfcRemoteOutOfMemoryError number of allocated elements exceeds initial maximum
	 * @exception JRfcMiddlewareException indicates a problem with the middleware
	 */
	public SystemInfo getSystemInfo() throws JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {

		// Generic repository as a simple sequence
		SimpleInfoSeqHolder simpleHolder = new SimpleInfoSeqHolder();
		// The data
		ByteArrayHolder dataHolder = new ByteArrayHolder();
		try {
			proxy.GetSystemInfo(simpleHolder, dataHolder);
		} catch (NoMemory e) {
			throw new JRfcRemoteOutOfMemoryError(e.strMsg);
		} catch (org.omg.CORBA.SystemException e) {
			throw new JRfcMiddlewareException(e.toString());
		}

		// The server returns field descriptions and one packed byte buffer; each field's bytes
		// follow the previous field's, in sequence order.
		com.sap.rfc.orbix.generated.SIMPLE_INFO[] sisSeq = simpleHolder.value;
		byte[] data = dataHolder.value;
		int accountedLength = 0;

		com.sap.rfc.util.JSimple[] jsSimpleList = new com.sap.rfc.util.JSimple[sisSeq.length];

		JSimple oneSimple;

		// Slices the buffer by each field's length, e.g. lengths 8, 3, 20 take bytes 0-7, 8-10 and
		// 11-30; a buffer shorter than the sum makes arraycopy throw.
		for (int i = 0; i < sisSeq.length; i++) {
			SimpleInfo si =
				new SimpleInfo(sisSeq[i].strName, sisSeq[i].nType, sisSeq[i].nLength, sisSeq[i].nDecimals);

			oneSimple = new com.sap.rfc.util.JSimple(si, si.getFieldName());

			byte[] oneValue = new byte[si.getLength()];
			// Copying gives each JSimple its own array rather than a view on the shared buffer.
			System.arraycopy(data, accountedLength, oneValue, 0, si.getLength());
			accountedLength += si.getLength();

			oneSimple.setByteArray(oneValue);

			jsSimpleList[i] = oneSimple;
		}

		return new SystemInfo(jsSimpleList);
	}

	/**
	 * Returns the user info object of this connection. If a user info is not
	 * obtained then <code>null</code> is returned.
	 *
	 * @return userInfo the user info of this connection
	 */
	public UserInfo getUserInfo() {
		return userInfo;
	}

	/** This method hook can be used to determine if an RFC connection
	 *  is actually open.
	 *
	 * @return true if the connection is valid, otherwise false
	 * @exception JRfcMiddlewareException indicates a problem with the middleware
	 */
	public boolean isValid() throws JRfcMiddlewareException {
		try {
			return proxy.IsValid();
		} catch (org.omg.CORBA.SystemException e) {
			throw new JRfcMiddlewareException(e.toString());
		}
	}

	/**
	 * Opens a new connection with the information attainted previously using
	 * <code>setUserInfo(UserInfo ui)</code> and
	 * <code>setConnectInfo(ConnectInfo ci)</code> This method will try to
	 * open a real connection to the SAP System.
	 *
	 * @exception JRfcRfcConnectionException indicates a problem with the RFC connection to the SAP System
	 * @exception JRfcRemoteOutOfMemoryError number of allocated elements exceeds initial maximum
	 */
	public void open() throws JRfcRfcConnectionException, JRfcRemoteOutOfMemoryError {
		try {
			// When local info has changed since the last successful OpenWith, the new values must
			// go to the server; otherwise the plain Open reuses what the server already holds.
			// Without connectInfo and userInfo, as after clear(), the plain Open below has no data
			// to open with, so the connection stays invalid.
			if (serverDirty && connectInfo != null && userInfo != null) {
				CONNECT_INFO edCI =
					new CONNECT_INFO(
						connectInfo.getRfcMode(),
						connectInfo.getDestination(),
						connectInfo.getHostName(),
						connectInfo.getGatewayHost(),
						connectInfo.getGatewayService(),
						(short) connectInfo.getSystemNo(),
						connectInfo.getSystemName(),
						connectInfo.getMsgServer(),
						connectInfo.getGroupName(),
						connectInfo.getLoadBalancing(),
						connectInfo.getCheckAuthorization());

				USER_INFO edUI =
					new USER_INFO(
						userInfo.getClient(),
						userInfo.getUserName(),
						userInfo.getPassword(),
						userInfo.getLanguage());
				proxy.OpenWith(edCI, edUI);
				// Cleared only after OpenWith succeeds, so a failed open retries with OpenWith
				// next time.
				serverDirty = false;
			} else
				proxy.Open();
		} catch (NoMemory e) {
			// Every failure path fires FAILED before rethrowing, so listeners see exactly one of
			// FAILED or CONNECTED per open attempt that reaches the server.
			fireConnectionEvent(new ConnectionEvent(this), FAILED);
			throw new JRfcRemoteOutOfMemoryError(e.strMsg);
		} catch (RfcErr e) {
			fireConnectionEvent(new ConnectionEvent(this), FAILED);
			throw new JRfcRfcConnectionException(e.strKey, e.strStatus, e.strMessage, e.strIntstat);
		} catch (org.omg.CORBA.SystemException e) {
			fireConnectionEvent(new ConnectionEvent(this), FAILED);
			throw new JRfcMiddlewareException(e.toString());
		}

		fireConnectionEvent(new ConnectionEvent(this), CONNECTED);
	}

	/**
	* Removes the specified <code>ConnectionListener</code> from the list
	* of listeners.
	*
	* @param listener -the listener to be removed
	*/
	public synchronized void removeConnectionListener(ConnectionListener listener) {
		connectionListeners.removeElement(listener);
	}

	/**
	 * Removes a <code>PropertyChangeListener</code> from the list of
	 * listeners.
	 *
	 * @param listener -the PropertyChangeListener to be removed
	 *
	 */
	synchronized public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChange.removePropertyChangeListener(listener);
	}

	/**
	 * Sets the connect info of this connection.
	 *
	 * @param newConnectInfo the connect info of this connection
	 */
	public void setConnectInfo(ConnectInfo newConnectInfo) {
		connectInfo = newConnectInfo;
		// Server's data is now dirty
		serverDirty = true;
	}

	/**
	 * Sets the trace level for this connection.
	 *
	 * @param newValue the new trace level for this connection
	 * @exception JRfcMiddlewareException indicates a problem with the middleware
	 */
	public void setRFCTraceLevel(int newValue) throws JRfcMiddlewareException {
		try {
			// The cast keeps only the low 16 bits of the value, so values beyond the short range
			// wrap.
			proxy.SetTraceLevel((short) newValue);
		} catch (org.omg.CORBA.SystemException e) {
			throw new JRfcMiddlewareException(e.toString());
		}
		// Stored only after the server accepted it, keeping the local copy equal to the server's
		// level.
		RFCTraceLevel = (short) newValue;
	}

	/**
	 * Sets the user info of this connection.
	 *
	 * @param newUserInfo the user info of this connection
	 */
	public void setUserInfo(UserInfo newUserInfo) {
		userInfo = newUserInfo;
		// Server's data is now dirty
		serverDirty = true;
	}

	/**
	 * Returns a string representation of this connection.
	 *
	 * Current implementation supports the following format:
	 * <P><code>[super-toString]
	 * <BR>
	 * <BR>Connect Info: [connectInfo-toString()]
	 * <BR>
	 * <BR>User Info: [userInfo-toString()]
	 * <BR>
	 * <BR>RFC Trace Level: [RFCTraceLevel]
	 * </code>
	 *
	 * @return A string representation of this connection
	 */
	public String toString() {
		// Null infos print as the word null so the output shape stays the same whether or not the
		// infos are set.
		StringBuffer stringBuffer = new StringBuffer(super.toString() + "\n");

		if (connectInfo == null) {
			stringBuffer.append("Connect Info:" + "null" + "\n");
		} else {
			stringBuffer.append("Connect Info:" + "\n" + connectInfo.toString() + "\n");
		}

		if (userInfo == null) {
			stringBuffer.append("User Info:" + "null" + "\n");
		} else {
			stringBuffer.append("User Info:" + "\n" + userInfo.toString() + "\n");
		}
		stringBuffer.append("RFC Trace Level:" + RFCTraceLevel);
		return (stringBuffer.toString());
	}
}
