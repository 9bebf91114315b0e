package com.sap.rfc.exception;

/**
 *
 * Base class for JRfc runtime exceptions.
 * In general, all runtime exceptions should derive from this class.
 * It keeps an optional 'causing' exception that is appended to toString().
 */

public class JRfcBaseRuntimeException extends java.lang.RuntimeException {
    /**
     * Kept apart from RuntimeException's own cause, so getCause() returns null and stack traces
     * omit it; toString() is the only place it shows up.
     */
    private Exception fieldCausingException = null;


    /**
     * contructs a JRfcBaseRuntimeException without any parameters
     */
    public JRfcBaseRuntimeException() {
        super();
    }

    /**
     * contructs a JRfcBaseRuntimeException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcBaseRuntimeException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcBaseRuntimeException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcBaseRuntimeException(String message, Exception causingException) {
        super(message);
        // Null is allowed here and leaves toString() identical to the message-only form.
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
        return getClass().getName();
    }

    /**
     * returns a fully formated message including all nested root causes
     *
     * @return a fully formated message including all nested root causes
     *
     */
    public String toString() {
        // Throwable.toString() gives the class name and, when getMessage() is not null, ": "
        // followed by the message.
        String s = super.toString();
        if (fieldCausingException != null) {
            // Appends one line per level of nesting, because a JRfc cause contributes its own
            // "caused by:" text through its toString().
            s += "\ncaused by: "+fieldCausingException.toString();
        }
        return s;
    }
}
