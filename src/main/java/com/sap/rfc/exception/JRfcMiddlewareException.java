package com.sap.rfc.exception;

/**
 *
 * Base class of exceptions that may be thrown by the JRfcMiddleware.
 *
 */

public class JRfcMiddlewareException extends JRfcBaseRuntimeException {
   /**
     * contructs a JRfcMiddlewareException without any parameters
     */
    public JRfcMiddlewareException() {
        // Unchecked base for middleware failures, unlike JRfcRemoteException, which is checked
        // because it derives from JRfcIOException.
        super();
    }

    /**
     * contructs a JRfcMiddlewareException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcMiddlewareException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcMiddlewareException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcMiddlewareException(String message, Exception causingException) {
        // The cause is stored by JRfcBaseRuntimeException and printed by its toString().
        super(message, causingException);
    }
}
