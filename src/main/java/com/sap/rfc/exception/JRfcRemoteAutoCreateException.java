package com.sap.rfc.exception;

/**
 *
 * This exception is thrown when an RFC server fails to auto-create
 * the proper J2EE Connection.
 *
 */
public class JRfcRemoteAutoCreateException extends JRfcRemoteException {
    /**
     * contructs a JRfcRemoteAutoCreateException without any parameters
     */
    public JRfcRemoteAutoCreateException() {
        // Checked through JRfcRemoteException and JRfcIOException, so throwing methods must
        // declare it or one of those supertypes.
        super();
    }

    /**
     * contructs a JRfcRemoteAutoCreateException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcRemoteAutoCreateException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcRemoteAutoCreateException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcRemoteAutoCreateException(String message, Exception causingException) {
        // The cause is stored by JRfcBaseException and printed after "caused by:".
        super(message, causingException);
    }
}
