package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case of an internal API error. 
 * Should never be thrown.
 *
 */
public class JRfcIllegalStateException extends JRfcBaseRuntimeException {
    /**
     * contructs a JRfcIllegalStateException without any parameters
     */
    public JRfcIllegalStateException() {
        // Unchecked, and not a subclass of java.lang.IllegalStateException, so handlers for the
        // standard type will not receive it.
        super();
    }

    /**
     * contructs a JRfcIllegalStateException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcIllegalStateException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcIllegalStateException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcIllegalStateException(String message, Exception causingException) {
        // The cause is kept by JRfcBaseRuntimeException and does not become the Throwable cause.
        super(message, causingException);
    }
}
