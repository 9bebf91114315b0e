package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case you try to assign a value to a simple data
 * object with an invalid ABAP data type.
 *
 *
 */
public class JRfcSimpleDataUnknownTypeException extends JRfcSimpleDataException {
    /**
     * contructs a JRfcSimpleDataUnknownTypeException without any parameters
     */
    public JRfcSimpleDataUnknownTypeException() {
        // Unchecked subclass of JRfcSimpleDataException, so a handler for the base type also sees
        // invalid-type errors.
        super();
    }

    /**
     * contructs a JRfcSimpleDataUnknownTypeException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcSimpleDataUnknownTypeException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcSimpleDataUnknownTypeException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcSimpleDataUnknownTypeException(String message, Exception causingException) {
        // The cause is stored by the base class and printed after "caused by:".
        super(message, causingException);
    }
}
