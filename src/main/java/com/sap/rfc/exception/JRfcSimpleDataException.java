package com.sap.rfc.exception;

/**
 *
 * Base class of exceptions that may be thrown when using simple data types.
 *
 */
public class JRfcSimpleDataException extends JRfcBaseRuntimeException {
    /**
     * contructs a JRfcSimpleDataException without any parameters
     */
    public JRfcSimpleDataException() {
        // Unchecked base for simple-data errors, covering the conversion, cast, date and time,
        // number format and unknown-type subclasses.
        super();
    }

    /**
     * contructs a JRfcSimpleDataException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcSimpleDataException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcSimpleDataException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcSimpleDataException(String message, Exception causingException) {
        // The cause is kept by JRfcBaseRuntimeException and printed by its toString().
        super(message, causingException);
    }
}
