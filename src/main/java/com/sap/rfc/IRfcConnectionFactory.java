package com.sap.rfc;

import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;

/**
 * Obtained from FactoryManager.getRfcConnectionFactory, which returns null until the middleware
 * info is set. The no-argument form returns an empty connection whose ConnectInfo and UserInfo
 * must be set before open(). The two-argument form rejects a null ConnectInfo or UserInfo.
 */
public interface IRfcConnectionFactory {

  /**
   * Constructs an empty RFC connection instance.
   * 
   * @return                a new IRfcConnection object instance
   * @exception JRfcRemoteOutOfMemoryError if the middleware can't satisfy a request for more memory
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
   */
  public abstract IRfcConnection createRfcConnection()
  	throws JRfcRemoteOutOfMemoryError, JRfcMiddlewareException;

  /**
   * Creates an IRfcConnection object for the given destination and user.
   * @param                connectInfo Description of the RFC destination system
   * @param                userInfo    user data for the destination system
   * @return                an IRfcConnection object instance
   * @exception JRfcNullPointerException if either connectInfo or userInfo are null
   * @exception JRfcRemoteOutOfMemoryError if the middleware can't satisfy a request for more memory
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
   */
  public abstract IRfcConnection createRfcConnection(ConnectInfo connectInfo, UserInfo userInfo)
  	throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException;

}
