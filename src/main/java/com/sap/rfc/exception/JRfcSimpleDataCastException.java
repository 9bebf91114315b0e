package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case of an illegal type cast when using
 * simple data types.
 *
 */
public class JRfcSimpleDataCastException extends JRfcSimpleDataException {
    /**
     * contructs a JRfcSimpleDataCastException without any parameters
     */
    public JRfcSimpleDataCastException() {
        // Unchecked, and separate from both ClassCastException and JRfcClassCastException, the
        // complex-data equivalent.
        super();
    }

    /**
     * contructs a JRfcSimpleDataCastException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcSimpleDataCastException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcSimpleDataCastException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcSimpleDataCastException(String message, Exception causingException) {
        // The causing exception shows up in toString() and getCausingException(), not in
        // getCause().
        super(message, causingException);
    }
}
