package com.sap.rfc.exception;

/**
 *
 * Base class of exceptions that may be thrown when using
 * the JRFC Java Connector for accessing RFC servers.
 * Base class for exceptions that were thrown by the RFC server. 
 *
 */

public class JRfcRfcBaseException extends JRfcRemoteException {
    /**
     * contructs a JRfcRfcBaseException without any parameters
     */
    public JRfcRfcBaseException() {
        // Checked, through JRfcRemoteException; supertype of the ABAP, connection and parameter
        // exceptions.
        super();
    }

    /**
     * contructs a JRfcRfcBaseException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcRfcBaseException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcRfcBaseException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcRfcBaseException(String message, Exception causingException) {
        // The cause is stored by JRfcBaseException and printed after "caused by:".
        super(message, causingException);
    }
}
