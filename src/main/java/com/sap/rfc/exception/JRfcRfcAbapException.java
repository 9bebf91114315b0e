package com.sap.rfc.exception;

/**
 *
 * This exception is thrown for application exceptions thrown by the RFC server. 
 *
 */


public class JRfcRfcAbapException extends JRfcRfcBaseException {
    /**
     * Null means no ABAP message was supplied. getAbapMessage() then returns "", and toString()
     * leaves out the ABAP section.
     */
    private String fieldAbapMessage = null;
    /**
     * contructs a JRfcRfcAbapException without any parameters
     */
    public JRfcRfcAbapException() {
        super();
    }

    /**
     * contructs a JRfcRfcAbapException with a specified 
     * human readable error message
     *
     * @param message a descriptive text of the error 
     *
     */
    public JRfcRfcAbapException(String message) {
        super(message);
    }

    /**
     * contructs a JRfcRfcAbapException with a specified 
     * human readable error message as well 
     * as an Exception that caused this exception
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     *
     */
    public JRfcRfcAbapException(String message, Exception causingException) {
        // Leaves fieldAbapMessage null, so getMessage() returns the message text passed here.
        super(message, causingException);
    }

    /**
     * contructs a JRfcRfcAbapException with a specified 
     * human readable error message, an Exception that caused 
     * this exception as well as an human readable abap message
     *
     * @param message a descriptive text of the error 
     * @param causingException the exception that caused this exception
     * @param abapMessage the exceptions detailed description in ABAP format
     *
     */
    public JRfcRfcAbapException(String message, Exception causingException, String abapMessage) {
        super(message, causingException);
        fieldAbapMessage = abapMessage;
    }

     /**
     * contructs a JRfcRfcAbapException with a specified 
     * human readable error message and the description 
     * in ABAP format
     *
     * @param message a descriptive text of the error 
     * @param abapMessage the exceptions detailed description in ABAP format
     *
     */
    public JRfcRfcAbapException(String message, String abapMessage) {
        super(message);
        fieldAbapMessage = abapMessage;
    }
    
    /**
     * returns the detailed description of this exception 
     * in ABAP format
     *
     * @return the detailed description of this exception in ABAP format
     *
     */
    public String getAbapMessage() {
        // Never returns null. A missing ABAP message is reported as an empty string.
        if (fieldAbapMessage != null) return fieldAbapMessage;
        else return "";
    }

    /**
     * Returns the ABAP text when there is one, otherwise the constructor message, or "" when there
     * is neither. Throwable.toString() uses that value too.
     */
    public String getMessage() {
        if (fieldAbapMessage != null) return fieldAbapMessage;
        String message = super.getMessage();
        return message != null ? message : "";
    }

    public String toString() {
        // Because getMessage() is overridden, this prints the ABAP text, or else the message
        // passed to the constructor.
        String s = super.toString();
        if (fieldAbapMessage != null) {
            // The ABAP text can appear twice: once through getMessage() in the prefix and again in
            // this section.
            s += "\nABAP Message:";
            s += fieldAbapMessage;
            s += "\n";
        }
        return s;
    }
}
