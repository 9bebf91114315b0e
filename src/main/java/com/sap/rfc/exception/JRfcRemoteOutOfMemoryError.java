package com.sap.rfc.exception;

/**
 *
 * This exception is thrown on RFC servers in case of an out of memory
 * condition. 
 *
 */
public class JRfcRemoteOutOfMemoryError extends java.lang.Error {
    /**
     * contructs a JRfcRemoteOutOfMemoryError without any parameters
     */
    public JRfcRemoteOutOfMemoryError() {
        // Extends Error, not a JRfc base class, so it has no causing exception, and catch
        // (Exception) blocks do not stop it.
        super();
    }

    /**
     * contructs a JRfcRemoteOutOfMemoryError with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcRemoteOutOfMemoryError(String message) {
        super(message);
    }
}
