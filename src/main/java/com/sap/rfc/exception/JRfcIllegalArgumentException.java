package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case of an illegal argument passed to a method.
 *
 */
public class JRfcIllegalArgumentException extends JRfcBaseRuntimeException {
    /**
     * contructs a JRfcIllegalArgumentException without any parameters
     */
    public JRfcIllegalArgumentException() {
        // Unchecked, and separate from java.lang.IllegalArgumentException, so catch blocks for
        // that standard type do not catch it.
        super();
    }

    /**
     * contructs a JRfcIllegalArgumentException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcIllegalArgumentException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcIllegalArgumentException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcIllegalArgumentException(String message, Exception causingException) {
        // The cause is only exposed through getCausingException() and toString(), not through
        // getCause().
        super(message, causingException);
    }
}
