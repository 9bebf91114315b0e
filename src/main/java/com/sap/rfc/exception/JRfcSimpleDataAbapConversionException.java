package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case of errors when converting string data to 
 * ABAP types.
 *
 */
public class JRfcSimpleDataAbapConversionException extends JRfcSimpleDataException {
    /**
     * contructs a JRfcSimpleDataAbapConversionException without any parameters
     */
    public JRfcSimpleDataAbapConversionException() {
        // Unchecked subclass of JRfcSimpleDataException, so a handler for simple-data errors also
        // catches conversion failures.
        super();
    }

    /**
     * contructs a JRfcSimpleDataAbapConversionException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcSimpleDataAbapConversionException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcSimpleDataAbapConversionException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcSimpleDataAbapConversionException(String message, Exception causingException) {
        // The cause is stored by JRfcBaseRuntimeException; getCause() still returns null.
        super(message, causingException);
    }
}
