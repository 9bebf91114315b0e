package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case you try to access an index or row
 * of a list that does not exist.
 *
 */
public class JRfcIndexOutOfBoundsException extends JRfcBaseRuntimeException {
    /**
     * contructs a JRfcIndexOutOfBoundsException without any parameters
     */
    public JRfcIndexOutOfBoundsException() {
        // Unchecked, and unrelated to java.lang.IndexOutOfBoundsException, so catching the
        // standard type does not catch this one.
        super();
    }

    /**
     * contructs a JRfcIndexOutOfBoundsException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcIndexOutOfBoundsException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcIndexOutOfBoundsException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcIndexOutOfBoundsException(String message, Exception causingException) {
        // getCause() stays null; the passed exception is available only via getCausingException()
        // and toString().
        super(message, causingException);
    }
}
