package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case an NULL pointer has been passed to the
 * API. This can happen if you try to pass a null value into a method.
 *
 */
public class JRfcNullPointerException extends JRfcBaseRuntimeException {
    /**
     * contructs a JRfcNullPointerException without any parameters
     */
    public JRfcNullPointerException() {
        // Unchecked, and not a subclass of java.lang.NullPointerException, so catch blocks for
        // that type do not catch it.
        super();
    }

    /**
     * contructs a JRfcNullPointerException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcNullPointerException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcNullPointerException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcNullPointerException(String message, Exception causingException) {
        // The cause appears after "caused by:" in toString() but is not returned by getCause().
        super(message, causingException);
    }
}
