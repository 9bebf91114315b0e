/*
 * Holds the details of an RFC communication failure in public fields, set either as key, status,
 * message and intstat or as group, key and message. The detail constructors fix the base message
 * to "RFC Communication Error". getMessage() prefers the detail message. Through
 * Throwable.toString(), toString() shows it first, then any causing exception, then the detail
 * block.
 */
package com.sap.rfc.exception;

import java.math.BigInteger;

/**
 *
 * This exception is thrown in case of RFC communication problems. The public
 * fields hold detailed information about the cause.
 *
 */

public class JRfcRfcConnectionException extends JRfcRfcBaseException {
    /**
     * Stays 0 unless the (group, key, message) constructor sets it, and toString() prints that 0
     * too.
     */
    public int _group = 0;
    public String strKey = null;
    public String strStatus = null;
    public String strMessage = null;
    public String strIntstat = null;

    public JRfcRfcConnectionException() {
        super();
    }

    public JRfcRfcConnectionException(String message) {
        super(message);
    }

    public JRfcRfcConnectionException(String message, Exception causingException) {
        super(message, causingException);
    }

    public JRfcRfcConnectionException(String key, String status, String message, String intstat) {
        super("RFC Communication Error");
        setDetailedExceptionInfo (key, status, message, intstat);
    }

    
    public JRfcRfcConnectionException(String key, String status, String message, String intstat, Exception causingException) {
        super("RFC Communication Error", causingException);
        setDetailedExceptionInfo (key, status, message, intstat);
    }

    public JRfcRfcConnectionException(int group, String key, String message) {
        super("RFC Communication Error");
        setDetailedExceptionInfo (group, key, message);
    }

       
    /**
     * Returns strMessage when it is set; otherwise the message given to the constructor.
     */
    public String getMessage() {
        return strMessage != null ? strMessage : super.getMessage();
    }

    private void setDetailedExceptionInfo(int group, String key, String message) {
        _group = group;
        strKey = key;
        strMessage = message;
    }


    /**
     * Leaves _group untouched, so it keeps its default of 0.
     */
    private void setDetailedExceptionInfo(String key, String status, String message, String intstat) {
        strKey = key;
        strStatus = status;
        strMessage = message;
        strIntstat = intstat;
    }

    public String toString() {
        String s = super.toString();
        // A non-zero _group alone does not print the block; one of the four strings must be
        // non-null. Unset strings print as "null".
        if (strKey != null || strStatus != null || strMessage != null || strIntstat != null) {
            s += "\nErrorGroup:";
            // Gives the same decimal text as the int, e.g. -5 becomes "-5".
            s += BigInteger.valueOf((long)_group).toString();
            s += "\nKey:";
            s += strKey;
            s += "\nStatus:";
            s += strStatus;
            s += "\nMessage:";
            s += strMessage;
            s += "\nIntstat:";
            s += strIntstat;
            s += "\n";
        }
        return s;
    }
}
