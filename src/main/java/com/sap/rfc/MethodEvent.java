package com.sap.rfc;

import java.util.EventObject;

/**
 * A repository event object that provides the
 * notion of a repository-am method executed or failed event on a remote function call. <br>
 * The RfcRepository is the only source for the repository and will send the 
 * method event objects using the connected MethodListeners. Both, RfcServer and 
 * the MethodListener may be implemented by the developers.<br>
 *
 *
 */
public class MethodEvent extends EventObject {
    
    /**
     * Stays null when the event was built with the single-argument constructor, so listeners must
     * check it before use.
     */
    private IRfcModule fieldRfcModule   = null;
    
    public MethodEvent(Object source) {
        super(source);
    }
    
    /**
     * Carries the module whose call was executed or failed, so a listener can read its parameters.
     */
    public MethodEvent(Object source, IRfcModule rfcModule) {
        super(source);
        this.setRfcModule (rfcModule);
    }
    
    public IRfcModule getRfcModule() {
        return fieldRfcModule;
    }
    
    /**
     * Stores the reference as given; a null argument clears the module.
     */
    public void setRfcModule (IRfcModule rm) {
        this.fieldRfcModule = rm;
    }
    
    
}
