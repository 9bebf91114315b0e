package com.sap.rfc.exception;

/**
 *
 * This exception is thrown for format exceptions on the RFC server. 
 *
 */
public class JRfcRfcParameterException extends JRfcRfcBaseException {
    /**
     * contructs a JRfcRfcParameterException without any parameters
     */
    public JRfcRfcParameterException() {
        // Checked through JRfcRemoteException; a subclass of JRfcRfcBaseException, alongside the
        // ABAP and connection exceptions.
        super();
    }

    /**
     * contructs a JRfcRfcParameterException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */

    public JRfcRfcParameterException(String message) {
        super(message);
    }
    /**
     * contructs a JRfcRfcParameterException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */

    public JRfcRfcParameterException(String message, Exception causingException) {
        // The cause is stored by JRfcBaseException and shown in toString().
        super(message, causingException);
    }
}
