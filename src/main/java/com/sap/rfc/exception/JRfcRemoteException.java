package com.sap.rfc.exception;

/**
 *
 * Base class of exceptions that may be thrown when using
 * the JRfc J2EE Connector for accessing RFC servers.
 * Thrown onto clients in case the RFC round trip failed.

 */

public class JRfcRemoteException extends JRfcIOException {
    /**
     * contructs a JRfcRemoteException without any parameters
     */
    public JRfcRemoteException() {
        // Checked because it derives from JRfcIOException; it is the common supertype of the
        // JRfcRfc exceptions, the server exceptions and the auto-create exception.
        super();
    }

    /**
     * contructs a JRfcRemoteException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcRemoteException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcRemoteException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcRemoteException(String message, Exception causingException) {
        // The cause is held by JRfcBaseException and is not visible through getCause().
        super(message, causingException);
    }
}
