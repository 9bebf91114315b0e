package com.sap.rfc.exception;

/**
 *
 * Remote exception for errors on the RFC server side.
 *
 */

public class JRfcRemoteServerException extends JRfcRemoteException {
       /**
     * contructs a JRfcRemoteServerException without any parameters
     */
    public JRfcRemoteServerException() {
        // Checked, through JRfcRemoteException, so callers that already handle JRfcRemoteException
        // also catch it.
        super();
    }

    /**
     * contructs a JRfcRemoteServerException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcRemoteServerException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcRemoteServerException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcRemoteServerException(String message, Exception causingException) {
        // The cause is stored by JRfcBaseException and included in toString().
        super(message, causingException);
    }
}
