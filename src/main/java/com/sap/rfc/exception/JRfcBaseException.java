package com.sap.rfc.exception;

/**
 *
 * Base class for JRfc exceptions.
 * New exceptions should derive from JRfcBaseException or any other exception in this 
 * package.
 * It keeps an optional 'causing' exception that is appended to toString().
 */

public class JRfcBaseException extends java.lang.Exception {
    /**
     * Held separately from Throwable's own cause, so getCause() and printStackTrace() never see
     * it; only getCausingException() and toString() expose it.
     */
    private Exception fieldCausingException = null;

    /**
     * contructs a JRfcBaseException without any parameters
     */
    public JRfcBaseException() {
        super();
    }

    /**
     * contructs a JRfcBaseException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcBaseException(String message) {
        super(message);
    }


    /**
     * contructs a JRfcBaseException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcBaseException(String message, Exception causingException) {
        super(message);
        // A null causingException is accepted and behaves like the message-only constructor.
        fieldCausingException = causingException;
    }
    
    /**
     * returns the Exception that caused this exception or
     * <code>null</code> if no causing exception was assigned
     *
     * @return the Exception that caused this exception or
     * null if no causing exception was assigned
     *
     */
    public Exception getCausingException() {
        return fieldCausingException;
    }
    
    /**
     * returns the fully qualified classname of this exception
     *
     * @return the fully qualified classname of this exception
     *
     */
    public String getClassname() {
       return this.getClass().getName();
    }

    /**
     * returns a fully formated message including all nested root causes
     *
     * @return a fully formated message including all nested root causes
     *
     */
    public String toString() {
        // Starts from Throwable.toString(), i.e. the class name plus ": " and getMessage() when
        // the message is not null.
        String s = super.toString();
        if (fieldCausingException != null) {
            // Only the direct cause is appended, but its own toString() recurses if it is also a
            // JRfc exception, so a chain prints one "caused by:" line per level.
            s += "\ncaused by: "+fieldCausingException.toString();
        }
        return s;
    }
}
