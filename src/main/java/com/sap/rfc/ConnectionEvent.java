package com.sap.rfc;

import java.util.EventObject;

/**
 * A connection event object that is sent to the ConnectionListeners of an
 * IRfcConnection when the connection was established, closed, aborted or
 * failed.<br>
 *
 */
public class ConnectionEvent extends EventObject {

    /**
     * Stays null when the event was built with the single-argument constructor.
     */
    private String fieldMessage = null;

    /**
     * The message stays null with this constructor, so getMessage returns null.
     */
    public ConnectionEvent(Object source) {
        super(source);
    }

    /**
     * Carries a text that tells why the connection changed, for example the reason of an abort.
     */
    public ConnectionEvent(Object source, String message) {
        super(source);
        this.fieldMessage = message;
    }

    /**
     * Returns null when no message was given or null was passed in.
     */
    public String getMessage() {
        return fieldMessage;
    }
}
