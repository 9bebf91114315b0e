package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case you try to access a field of a
 * complex ABAP structure that does not exist within that ABAP structure.
 *
 */

public class JRfcComplexDataNoSuchFieldException extends JRfcComplexDataException {
    /**
     * contructs a JRfcComplexDataNoSuchFieldException without any parameters
     */
    public JRfcComplexDataNoSuchFieldException() {
        // Subclass of JRfcComplexDataException, so handlers for complex-data errors also receive
        // it; unchecked like the rest of that branch.
        super();
    }

    /**
     * contructs a JRfcComplexDataNoSuchFieldException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcComplexDataNoSuchFieldException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcComplexDataNoSuchFieldException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcComplexDataNoSuchFieldException(String message, Exception causingException) {
        // The cause can be null; toString() then prints only the class name and message.
        super(message, causingException);
    }
}
