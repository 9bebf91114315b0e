package com.sap.rfc;

import java.util.EventListener;

/**
 * A listener interface that handles events on RFC-calls from repository. This listener 
 * is registered with the RfcRepository, informing the developper about 
 * his user-defined RfcServer implementation.<br>
 *
 */
public interface MethodListener extends EventListener {
    
    /**
     * A method-execute-event occurs, if the repository has found an RfcServer implementation 
     * for the called function and has executed this method's process(RfcFunction) method with
     * return value RFCCPP_OK. 
     * @param evt the repository's event object
     */
    public void executed (MethodEvent evt);
    /**
     * A method-failed-event occurs, if the repository has found an RfcServer implementation 
     * for the called function and has executed this methods process(RfcFunction) method with
     * a return value of RFCCPP_FAILED.
     * @param evt the event object
     */
    public void failed (MethodEvent evt);
}
