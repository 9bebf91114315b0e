package com.sap.rfc;

import java.io.Serializable;

/**
 * the programmers interface for server side processing
 * of remote function calls.<br>
 * This interface defines one method, which allows a 
 * programmer  to process a remote function from within the
 * JVM. The advantage of implementing this interface is
 * that you will be able to write code which can be 
 * executed as a local java object (for testing) or
 * in a remote context (in production).
 * <br>
 *
 */
public interface IServerProcess
extends Cloneable, Serializable
{

    /**
     * Processes the function  requested via an RFC call from within
     * the JVM.
     *
     * @param function the function to be processed
     */
    public void process(IServerFunction function);

    /**
     * @return a clone of this instance.
     */
    public Object clone()
    throws CloneNotSupportedException;

}
