package com.sap.rfc;

import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;

import java.beans.PropertyChangeListener;

/**
 * A connection to one SAP destination. Set ConnectInfo and UserInfo before calling open(), either
 * through the setters or through IRfcConnectionFactory.createRfcConnection(connectInfo, userInfo).
 * Once open, getR3Release and getSystemInfo query the remote system, so they can fail with
 * connection, memory or middleware exceptions. isValid reports whether the connection is still
 * established. close() ends the connection, and clear() releases all resources held by the
 * instance. Connection events go to registered ConnectionListener instances, and bean property
 * changes go to PropertyChangeListener instances. Each kind of listener is removed with its
 * matching remove method. The RFC trace level is an int read and written through the get and set
 * pair, and setting it can fail in the middleware. abort(serverName) rolls back the transaction in
 * progress on the named system.
 */
public interface IRfcConnection {

  /**
   * Directs the RFC destination to abort (roll back) the transaction in progress.
   * @param serverName SAP server (system name) the abort is directed to
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
   */
  public abstract void abort(String serverName)throws JRfcMiddlewareException ; 
    

  /**
   * Registers a listener that receives ConnectionEvent events of this IRfcConnection.
   * @param  theConnectionListener ConnectionListener to register
   */
  public abstract void addConnectionListener( 
    ConnectionListener theConnectionListener
  	) ;

  /**
   * Registers a listener for property changes of this IRfcConnection.
   * @param listener    a propertyChangeListener to add
  */
  public abstract void addPropertyChangeListener(  
  	PropertyChangeListener listener);

  /**
   * Clear a connection - releases all of the resources.
   */
  public abstract void clear();

  /**
   * Closes the connection to the SAP system.
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
   */
  public abstract void close() throws JRfcMiddlewareException;

  /**
   * Returns the ConnectInfo instance associated with the IRfcConnection.
   * @return  instance of ConnectInfo used with this IRfcConnection
   */
  public abstract ConnectInfo getConnectInfo();

  /** 
   * Returns the SAP Release of the connected R3 destination.
   * @return the release of the connected system
   * @exception JRfcRemoteOutOfMemoryError  if the middleware can't satisfy a request 
   * for more memory
   * @exception JRfcRfcConnectionException if the RFC call failed due to a connection problem
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
   */
  public abstract String getR3Release()
  	throws JRfcRemoteOutOfMemoryError, JRfcRfcConnectionException, JRfcMiddlewareException;

  /**
   * Gets the RFC trace level for this IRfcConnection object.
   * @return                the RFC trace level used for the IRfcConnection
   * @see                   #setRFCTraceLevel
   */
  public abstract int getRFCTraceLevel();

  /**
   * Returns information about the connected system.
   * @return  A SystemInfo object
   * @exception JRfcRemoteOutOfMemoryError  if the middleware can't satisfy a request 
   * for more memory
   * @exception JRfcRfcConnectionException if the RFC call failed due to a connection problem
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
   */
  public abstract SystemInfo getSystemInfo() throws JRfcRemoteOutOfMemoryError, JRfcRfcConnectionException, JRfcMiddlewareException;

  /**
   * Retrieves the UserInfo object associated with the IRfcConnection.
   * @see #setUserInfo
   * @return                The userInfo
   */
  public abstract UserInfo getUserInfo();

  /**
   * Tests an R/3 connection to determine if it is still connected.
    * @return   <CODE>true</CODE> if still connected
    * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
   */
  public abstract boolean isValid() throws JRfcMiddlewareException;

  /**
   * Opens an RFC connection using the properties currently in the 
   * IRfcConnection: its connectInfo and userInfo
   * properties.
   * Called after the connectInfo and userInfo properties have 
   * been defined with the appropriate data for the connection.
   * @exception JRfcRfcConnectionException if the RFC call failed due to a problem in the RFC
   * software layer
   * @exception JRfcRemoteOutOfMemoryError  if the middleware can't satisfy a request 
   * for more memory
   */
  public abstract void open() throws JRfcRfcConnectionException, JRfcRemoteOutOfMemoryError;

  /**
   * Removes an IRfcConnection connectionEvent listener from the connection object.
   * @param  theConnectionListener ConnectionListener to remove.
   * @see    #addConnectionListener
   */
  public abstract void removeConnectionListener( 
    ConnectionListener theConnectionListener
    ) ;

  /**
   * Allows a listener to stop receiving messages.
   * @param listener    a propertyChangeListener previously added via addPropertyChangeListener
   */
  public abstract void removePropertyChangeListener( 	
  	PropertyChangeListener listener);

  /**
   * Sets the connection information data for the IRfcConnection instance.
   * @param connectInfo Describes the destination system.
    * @see #getConnectInfo
	*/
  public abstract void setConnectInfo(ConnectInfo connectInfo);

  /**
   * Sets the RFC trace level for the IRfcConnection object.
   * @param     traceLevel  RFC trace level to set for <CODE>IRfcConnection</CODE> instance
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
   * @see                   #getRFCTraceLevel
   */
  public abstract void setRFCTraceLevel(int traceLevel) throws JRfcMiddlewareException;

  /**
   * Defines userInfo data for the IRfcConnection.
   * @param                userInfo Credentials carrying instance of UserInfo to be stored in this IRfcConnection
   * @see                   #getUserInfo
   */
  public abstract void setUserInfo(UserInfo userInfo);

  /**
   * Returns a string representation of the connection.
   * @return                String representing <CODE>IRfcConnection</CODE> instance
   */
  public abstract String toString();

}
