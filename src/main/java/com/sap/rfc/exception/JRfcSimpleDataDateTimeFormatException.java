package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case you try to convert an date or time object
 * into a string or vice versa. In this case the given and expected formats do
 * not match.
 *
 */
public class JRfcSimpleDataDateTimeFormatException extends JRfcSimpleDataException {
    /**
     * contructs a JRfcSimpleDataDateTimeFormatException without any parameters
     */
    public JRfcSimpleDataDateTimeFormatException() {
        // Unchecked subclass of JRfcSimpleDataException, so catching that base type also catches
        // date and time format mismatches.
        super();
    }

    /**
     * contructs a JRfcSimpleDataDateTimeFormatException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcSimpleDataDateTimeFormatException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcSimpleDataDateTimeFormatException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcSimpleDataDateTimeFormatException(String message, Exception causingException) {
        // The cause can be null; toString() then omits the "caused by:" line.
        super(message, causingException);
    }
}
