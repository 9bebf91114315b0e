package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case you try to convert an number object into a 
 * string or vice versa. In this case the given and expected formats do not match.
 *
 */
public class JRfcSimpleDataNumberFormatException extends JRfcSimpleDataException {
    /**
     * contructs a JRfcSimpleDataNumberFormatException without any parameters
     */
    public JRfcSimpleDataNumberFormatException() {
        // Unchecked, and not a java.lang.NumberFormatException, so handlers for that standard type
        // do not catch it.
        super();
    }

    /**
     * contructs a JRfcSimpleDataNumberFormatException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcSimpleDataNumberFormatException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcSimpleDataNumberFormatException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcSimpleDataNumberFormatException(String message, Exception causingException) {
        // The cause is available through getCausingException() and toString() only.
        super(message, causingException);
    }
}
