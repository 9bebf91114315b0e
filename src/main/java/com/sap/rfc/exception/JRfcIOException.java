package com.sap.rfc.exception;

/**
 *
 * Exception that may be thrown by input and output classes.
 *
 */

public class JRfcIOException extends JRfcBaseException {
    /**
     * contructs an JRfcIOException without any parameters
     */
    public JRfcIOException() {
        // Checked exception, unlike most of this package, so methods that throw it or a subclass
        // must declare it.
        super();
    }

    /**
     * contructs an JRfcIOException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcIOException(String message) {
        super(message);
    }

    /**
     * contructs an JRfcIOException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcIOException(String message, Exception causingException) {
        // The cause is stored by JRfcBaseException and shown by its toString() after "caused by:".
        super(message, causingException);
    }
}
