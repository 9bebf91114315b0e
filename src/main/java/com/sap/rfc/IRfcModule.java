package com.sap.rfc;

import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;

/**
 * Adds the call operations to IRfcFunction. Synchronous calls use call(). Asynchronous calls use
 * indirectCall() and then collect their results with callReceive() or receive(). Transaction IDs
 * are either created by createTransID() or supplied through setTransID(), which rejects null.
 */
public interface IRfcModule extends IRfcFunction {

	/** RFC return Codes
	 * <BR>
	 * -------------------<BR>
	 * <CODE>
	 * RFC_OK         0         RFC operation OK
	 * <BR>
	 * RFC_FAILURE    1         RFC operation failed, no exception occured
	 * <BR>
	 * RFC_EXCEPTION  2         RFC operation failed with an exception
	 * <BR>
	 * RFC_SYS_EXCEPTION 3      RFC operation failed with system exception
	 * <BR>
	 * RFC_CALL       4         Invalid call to RFC function
	 * <BR>
	 * RFC_INTERNAL_COM  5      Internal communication error
	 * <BR>
	 * RFC_CLOSED     6         RFC connection closed
	 * <BR>
	 * RFC_RETRY      7         RFC connection still in use
	 * <BR>
	 * RFC_NO_TID     8         Call back after all conversations closed
	 * <BR>
	 * RFC_EXECUTED   9         Active call back after logical and
	 * <BR>
	 *                          physical acknowledgement
	 * RFC_SYNCHRONIZE     10   RFC confirm send
	 * <BR>
	 * RFC_MEMORY_INSUFFICIENT 11  Payload memory insufficient
	 * <BR>
	 * RFC_VERSION_MISMATCH    12 Incompatible R/3 and RFC release
	 * <BR>
	 * RFC_NOT_FOUND   13       RFC function not found
	 * <BR>
	 * RFC_CALL_NOT_SUPPORTED  14 RFC function exists but was called as
	 *                            background RFC task
	 * </CODE>
	 * -------------------
	 */

	public static final int RFC_OK = 0;

	/**
	 * The codes run from 0 to 14 without gaps, matching the list above. Callers compare them with
	 * the int results of callReceive, receive and listen.
	 */
	public static final int RFC_FAILURE = 1;

	public static final int RFC_EXCEPTION = 2;

	public static final int RFC_SYS_EXCEPTION = 3;

	public static final int RFC_CALL = 4;

	public static final int RFC_INTERNAL_COM = 5;

	public static final int RFC_CLOSED = 6;

	public static final int RFC_RETRY = 7;

	public static final int RFC_NO_TID = 8;

	/**
	 * Follows the logical and physical acknowledgement of the call.
	 */
	public static final int RFC_EXECUTED = 9;

	public static final int RFC_SYNCHRONIZE = 10;

	public static final int RFC_MEMORY_INSUFFICIENT = 11;

	public static final int RFC_VERSION_MISMATCH = 12;

	public static final int RFC_NOT_FOUND = 13;

	/**
	 * The highest return code defined here.
	 */
	public static final int RFC_CALL_NOT_SUPPORTED = 14;

	/**
	 * Calls the synchronous RFC function.
	 * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 * @exception JRfcRemoteServerException if the remote function failed
	 * @exception JRfcRemoteOutOfMemoryError  if the middleware can't satisfy a request
	 * @exception JRfcRfcConnectionException if the RFC call failed due general communcations error
	 * 						with remote system
	 * &nbsp
	 */

	public abstract void call() throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError, JRfcRfcConnectionException;

	/**
	 * Receive returned data from an asynchronous (indirect) or background call.
	 * <BR>
	 * @return  return code
	 * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 * @exception JRfcRemoteServerException if the remote function failed
	 * @exception JRfcRemoteOutOfMemoryError  if the middleware can't satisfy a request
	 * @exception JRfcRfcConnectionException if the RFC call failed due general communcations error
	 * 						with remote system
	 */
	public abstract int callReceive() throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError, JRfcRfcConnectionException, JRfcRfcAbapException;

	/**
	 * Creates an RFC transaction id (Valid on client connections only)
	 * <BR>
	 * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 * @exception JRfcRfcConnectionException if the RFC call failed due general communcations error
	 * 						with remote system
	 * &nbsp
	 */
	public abstract void createTransID() throws JRfcMiddlewareException, JRfcRfcConnectionException;

	/**
	 * Retrieves the transaction ID from the currently defined instance.
	 * &nbsp
	 * @return  the Transaction ID of this instance
	 * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public abstract String getTransID() throws JRfcMiddlewareException;

	/**
	 * Calls the asynchronous RFC function.
	 * 
	 *  @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 *  @exception JRfcRemoteServerException if the remote function failed
	 *  @exception JRfcRemoteOutOfMemoryError  if the middleware can't satisfy a request
	 *  @exception JRfcRfcConnectionException if the RFC call failed due general communcations error
	 * 						with remote system
	 * &nbsp
	 */
	public abstract void indirectCall() throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError, JRfcRfcConnectionException;

	/**
	 * Waits for incoming RFC request.
	 * @return              RFC call back return code
	 * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public abstract int listen() throws  JRfcMiddlewareException;

	/**
	 * Receive returned data from an asynchronous or background call.
	 * @return  return code
	 * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 * @exception JRfcRemoteOutOfMemoryError  if the middleware can't satisfy a request
	 * @exception JRfcRfcConnectionException if the RFC call failed due general communcations error
	 * 						with remote system
	 * &nbsp
	 */
	public abstract int receive() throws  JRfcMiddlewareException, JRfcRemoteOutOfMemoryError, JRfcRfcConnectionException, JRfcRfcAbapException;

	/**
	 * Sets the transactionID for this function.
	 * <BR>
	 * @param transID User-defined Transaction ID to be associated with this RFC function
	 * @exception JRfcNullPointerException if transID is null
	* @exception JRfcMiddlewareException if an error occurred in the Middleware Provider 
	 */
	public abstract void setTransID(String transID) 
		throws JRfcNullPointerException, JRfcMiddlewareException;

  /**
   * Returns textual representation of the object.
   * @return String textual representation of the object
   */
  public abstract String toString();
}
