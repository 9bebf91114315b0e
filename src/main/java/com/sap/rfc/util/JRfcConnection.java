/*
 * Base class for an RFC connection that holds connection and user settings, a lazily fetched
 * system description, a trace level and a list of connection listeners. The public open, close and
 * abort methods are final. Each runs the matching subclass hook (onOpen, onClose or onAbort) and
 * then notifies listeners through fireConnectionEvent with CONNECTED, DISCONNECTED, FAILED or
 * ABORTED. System information and the isValid check are both obtained by running an RFC module on
 * this same connection, so they depend on the subclass being able to carry calls.
 */
package com.sap.rfc.util;

import com.sap.rfc.ConnectInfo;
import com.sap.rfc.ConnectionEvent;
import com.sap.rfc.ConnectionListener;
import com.sap.rfc.IComplexField;
import com.sap.rfc.IField;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ISimple;
import com.sap.rfc.SystemInfo;
import com.sap.rfc.UserInfo;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.exception.JRfcRfcBaseException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.module.JModuleFactory;
import com.sap.rfc.module.JRfcPing;
import com.sap.rfc.module.JRfcSystemInfo;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

public abstract class JRfcConnection
	implements

	IRfcConnection, IPhysicalImplementorReachable
{
// Debugging indication
private static final boolean DEBUG = false;

// Connection status constants
protected static final int CONNECTED = 0;
/**
 * These codes only select which ConnectionListener method fireConnectionEvent invokes; no field in
 * this class stores a connection state.
 */
protected static final int DISCONNECTED = 1;
protected static final int FAILED = 2;
protected static final int ABORTED = 3;

// Default connection info object
private static final ConnectInfo DEFAULT_CONNECT_INFO = new ConnectInfo();

// Default user info object
private static final UserInfo DEFAULT_USER_INFO = new UserInfo();

// A collection of connection status listeners
private transient Vector connectionListeners = new Vector();

// Property change support object
private transient PropertyChangeSupport propertyChange =
	new PropertyChangeSupport(this);

// Connection parameters (ConnectInfo object)
private ConnectInfo _connectInfo = null;

// System Info object (fetched lazily via RFC)
private SystemInfo _systemInfo = null;

// User Info (UserInfo object)
private UserInfo _userInfo = null;

// Trace Level
private int _rfcTraceLevel = 0;
	
/******************************************/
/*********JRfcConnection      *********/
/******************************************/
protected JRfcConnection()
{
	// Starts both info fields at the shared defaults so that the getters and the equals checks in
	// the setters never meet a null field.
	clear();
}
	
/******************************************/
/*********abort     *********/
/******************************************/
public final void abort(String message) throws JRfcMiddlewareException
{
	// The subclass hook runs first; if it throws, the exception propagates and listeners are not
	// told of the abort.
	onAbort(message);
	fireConnectionEvent( new ConnectionEvent(this,message), ABORTED);
}

/******************************************/
/*********addConnectionListener     *********/
/******************************************/
public synchronized void addConnectionListener(ConnectionListener listener)
{
	// Duplicates are judged by the listener's equals and ignored, so a listener added twice is
	// still notified once per event.
	if( !connectionListeners.contains(listener) ) {
		connectionListeners.addElement(listener);
	}
}

/******************************************/
/*********addPropertyChangeListener     *********/
/******************************************/
public synchronized void addPropertyChangeListener(PropertyChangeListener lstr)
{
	propertyChange.addPropertyChangeListener( lstr );
}

/******************************************/
/*********clear     *********/
/******************************************/
public void clear()
{
	// Both fields point at shared static defaults. The getters hand out clones and the setters
	// replace the reference, so nothing in this class alters the defaults.
	_connectInfo = DEFAULT_CONNECT_INFO;
	_userInfo = DEFAULT_USER_INFO;
}

/******************************************/
/*********close     *********/
/******************************************/
public final void close() throws JRfcMiddlewareException
{
	// As with abort, listeners hear DISCONNECTED only if onClose returns normally.
	onClose();
	fireConnectionEvent( new ConnectionEvent(this), DISCONNECTED);
}

/******************************************/
/*********fireConnectionEvent     *********/
/******************************************/
protected void fireConnectionEvent(ConnectionEvent event, int type)
{
	// The list is read by index, with the size rechecked on each pass; unlike add and remove, this
	// method is not synchronized. A type outside the four codes matches no case, so no listener is
	// called.
	for( int i = 0; i < connectionListeners.size(); i++ )
	{
		switch( type ) {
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
		}
	}
}

/******************************************/
/*********getConnectInfo     *********/
/******************************************/
public ConnectInfo getConnectInfo()
{
	// Returns a clone rather than the stored object.
	return (ConnectInfo) _connectInfo.clone();	
}

/******************************************/
/*********getPhysicalImplementor     *********/
/******************************************/
public Object getPhysicalImplementor()
{
	// The connection acts as its own physical implementor.
	return this;
}

/******************************************/
/*********getR3Release     *********/
/******************************************/
public String getR3Release() throws JRfcMiddlewareException
{
	// Triggers the system-info RFC call on first use; the release is the RFCSAPRL item of that
	// result, read as a string.
	return this.getSystemInfo().getItem("RFCSAPRL").getString();
}

/******************************************/
/*********getRFCTraceLevel     *********/
/******************************************/
public int getRFCTraceLevel()
{
	return _rfcTraceLevel;
}

/******************************************/
/*********getSystemInfo     *********/
/***********SystemInfo      *********/
/******************************************/
public SystemInfo getSystemInfo() throws JRfcMiddlewareException
{
	// The result is cached after the first successful fetch. A failed fetch throws a
	// RuntimeException out of newSystemInfo and leaves the field null, so the next call retries
	// the RFC call.
	if( _systemInfo == null ) {

			_systemInfo = newSystemInfo();
	}
	return _systemInfo;
}

/**
 * Flattens the module's result into one array. Each field of the RFCSI_EXPORT structure comes
 * first, in order, followed by each export parameter that is an ISimple; other export parameters
 * are skipped. For example, a 3-field structure plus 2 simple exports yields 5 entries.
 */
private IField[] getSystemInformation(IRfcModule module)
{
	Vector vec = new Vector();
	IComplexField fld = null;
	IImpExpParam param = null;
	int count;

	// Add the fields of the RFCSI_EXPORT structure
	// to the vector
	fld = module.getStructExportParam("RFCSI_EXPORT");
	for( int i = 0; i < fld.getFieldCount(); i++)
	{
		vec.addElement( fld.getField(i) );
	}

	// Add the simple export parameters
	// to the vector
	for( int i = 0; i < module.getExportParamCount(); i++ )
	{
		param	= module.getExportParam(i);
		if( param instanceof ISimple )
		{
			vec.addElement( param );
		}
	}

	// The vector is copied into a typed array because the SystemInfo constructor takes IField[].
	count = vec.size();
	IField[] result = new IField[count];
	for( int i = 0; i < count; i++ )
	{
		result[i] = (IField) vec.elementAt(i);
	}
	return result;
}

/******************************************/
/*********getUserInfo     *********/
/******************************************/
public UserInfo getUserInfo()
{
	return (UserInfo) _userInfo.clone();
}

/******************************************/
/*********isValid     *********/
/******************************************/
public boolean isValid() throws JRfcMiddlewareException
{
	try {
		IRfcModule module = null;
		JModuleFactory factory = JModuleFactory.getInstance();
		module = factory.createRfcModule( this, new JRfcPing() );
		// Only a return code of 0 counts as valid; any other code gives false.
		return module.callReceive() == 0;
	}
	catch( JRfcRfcBaseException bEx ) {
		return false;
	}
	catch( JRfcRemoteServerException sEx ) {
		return false;
	}
}

/******************************************/
/*********newSystemInfo  *********/
/******************************************/
private SystemInfo newSystemInfo()
{
	try {
		IRfcModule module = null;
		
		JModuleFactory factory = JModuleFactory.getInstance();
		// Like the ping in isValid, this module is bound to this connection.
		module = factory.createRfcModule( this, new JRfcSystemInfo());
		// The return code of callReceive is not checked here; only an exception stops SystemInfo
		// from being built.
		module.callReceive();
		return new SystemInfo(getSystemInformation(module));
	}
	catch( Exception e ) {
		// Wrap any failure inside of a RuntimeException
		e.printStackTrace();
		// Any failure becomes an unchecked RuntimeException carrying the original's text, so
		// callers of getSystemInfo see it outside the declared JRfcMiddlewareException.
		throw new RuntimeException("" + e);
	}
}

/******************************************/
/*********onAbort     *********/
/******************************************/
protected abstract void onAbort(String message)
	throws JRfcMiddlewareException;

/******************************************/
/*********onClose     *********/
/******************************************/
protected abstract void onClose() throws JRfcMiddlewareException;

/******************************************/
/*********onOpen     *********/
/******************************************/
protected abstract void onOpen()
	throws JRfcRfcConnectionException, JRfcRemoteOutOfMemoryError;

/******************************************/
/*********open  *********/
/******************************************/
public final void open()
	throws JRfcRfcConnectionException, JRfcRemoteOutOfMemoryError
{
	// Perform the connection logic; listeners hear of a failure before it is thrown on
	try {
		// Only JRfcRfcConnectionException produces a FAILED event; a JRfcRemoteOutOfMemoryError or
		// an unchecked exception from onOpen leaves without any event.
		onOpen();
	}
	catch( JRfcRfcConnectionException cEx ) {
		fireConnectionEvent( new ConnectionEvent(this), FAILED );
		throw cEx;
	}

	// Fire off the successful connection event
	fireConnectionEvent(
		new ConnectionEvent(this),
		CONNECTED
	);
}

/******************************************/
/*********removeConnectionListener     *********/
/******************************************/
public synchronized void removeConnectionListener(ConnectionListener listener)
{
	// Removes the first equal entry; since add refuses duplicates, there is at most one.
	connectionListeners.removeElement(listener);
}

/******************************************/
/*********removePropertyChangeListener     *********/
/******************************************/
public synchronized void removePropertyChangeListener(PropertyChangeListener lstr)
{
	propertyChange.removePropertyChangeListener( lstr );
}

/******************************************/
/*********setConnectInfo     *********/
/******************************************/
public void setConnectInfo(ConnectInfo info)
{
	// Null, or settings equal to the current ones, leave the stored object as it is; otherwise a
	// clone is stored rather than the caller's object.
	if( info == null || _connectInfo.equals(info) ) return;

	// Clone before assignment
	_connectInfo = (ConnectInfo) info.clone();
}

/******************************************/
/*********setRFCTraceLevel     *********/
/******************************************/
public void setRFCTraceLevel(int level)
	throws JRfcMiddlewareException
{
	// Only records the level, which getRFCTraceLevel returns and toString prints.
	_rfcTraceLevel = level;
}

/******************************************/
/*********setUserInfo     *********/
/******************************************/
public void setUserInfo(UserInfo info)
{
	// Follows the same null and equality rule as setConnectInfo, applied to the user settings.
	if( info == null || _userInfo.equals(info) ) return;

	// Clone before assignment
	_userInfo = (UserInfo) info.clone();
}

/******************************************/
/*********toString     *********/
/******************************************/
public String toString()
{
	StringBuffer result =
		new StringBuffer( super.toString() + "\n");
		
	result.append(
		"Connect Info:\n" +
		_connectInfo + "\n");

	// Reads the field directly, so it shows null until getSystemInfo has run and never triggers
	// the RFC call itself.
	result.append(
		"System Info:\n" +
		_systemInfo + "\n");

	result.append(
		"Trace Level:\n" +
		_rfcTraceLevel + "\n");

	result.append(
		"User Info:\n" +
		_userInfo + "\n");
	
	return result.toString();
}
}
