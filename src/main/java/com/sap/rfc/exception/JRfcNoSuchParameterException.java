package com.sap.rfc.exception;

/**
 *
 * This exception is thrown in case you try to access a parameter of an
 * RFC function that does not exist.
 *
 */
public class JRfcNoSuchParameterException extends JRfcBaseRuntimeException {
    /**
     * Unchecked; this class exists to mark missing parameters, and all its constructors delegate
     * directly to the base class.
     */
    public JRfcNoSuchParameterException() {
        super();
    }

    public JRfcNoSuchParameterException(String message) {
        super(message);
    }

    /**
     * The causing exception is stored by the base class, not in Throwable's cause.
     */
    public JRfcNoSuchParameterException(String message, Exception causingException) {
        super(message, causingException);
    }
}
