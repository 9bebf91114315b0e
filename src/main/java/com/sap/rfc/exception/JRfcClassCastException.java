package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case of an illegal type cast when using
 * complex data structures.
 *
 */

public class JRfcClassCastException extends JRfcBaseRuntimeException {
    /**
     * contructs a JRfcClassCastException without any parameters
     */
    public JRfcClassCastException() {
        // Unchecked, so callers are not forced to catch it; it carries the optional causing
        // exception from JRfcBaseRuntimeException.
        super();
    }

    /**
     * contructs a JRfcClassCastException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcClassCastException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcClassCastException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcClassCastException(String message, Exception causingException) {
        // The cause is passed on unchanged and is printed after "caused by:" in toString().
        super(message, causingException);
    }

}
