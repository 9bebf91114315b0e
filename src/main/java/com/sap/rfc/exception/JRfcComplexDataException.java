package com.sap.rfc.exception;

/**
 *
 * Base class of exceptions that may be thrown when using complex data structures.
 *
 */

public class JRfcComplexDataException extends JRfcBaseRuntimeException {
    /**
     * contructs a JRfcComplexDataException without any parameters
     */
    public JRfcComplexDataException() {
        // Unchecked base for complex-data errors; catching it also catches
        // JRfcComplexDataNoSuchFieldException.
        super();
    }

    /**
     * contructs a JRfcComplexDataException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcComplexDataException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcComplexDataException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcComplexDataException(String message, Exception causingException) {
        // The cause goes to JRfcBaseRuntimeException, where getCausingException() returns it and
        // toString() prints it.
        super(message, causingException);
    }
}
