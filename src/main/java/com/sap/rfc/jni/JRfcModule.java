/*
 * Binds module calls to native code: each public call, receive and listen method delegates to a
 * matching native method. The call, callReceive, indirectCall and receive wrappers rewrap a
 * JRfcSimpleDataUnknownTypeException from the native side as a JRfcMiddlewareException with an
 * empty message, so callers see only the declared middleware, connection and memory errors. The
 * package-private constructor leaves creation to the factory in this package.
 */
package com.sap.rfc.jni;

import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.exception.JRfcSimpleDataUnknownTypeException;

/**
 * JRfcModule uses JNI (Java Native Interface) for natively communicating with the RFC library.
 */
public class JRfcModule extends com.sap.rfc.util.JRfcModule {
    /**
     * Returns an int that call() discards.
     */
    private native int nCall() throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError,
            JRfcRfcConnectionException, JRfcSimpleDataUnknownTypeException;

    private native int nCallReceive()
            throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError,
            JRfcRfcConnectionException, JRfcSimpleDataUnknownTypeException;

    private native String nCreateTransID() throws JRfcMiddlewareException,
            JRfcRemoteOutOfMemoryError, JRfcRfcConnectionException;

    private native void nIndirectCall() throws JRfcMiddlewareException,
            JRfcRemoteOutOfMemoryError, JRfcRfcConnectionException,
            JRfcSimpleDataUnknownTypeException;

    private native int nListen() throws JRfcMiddlewareException;

    private native int nReceive() throws JRfcMiddlewareException,
            JRfcRemoteOutOfMemoryError, JRfcRfcConnectionException,
            JRfcSimpleDataUnknownTypeException;

    /**
     * Do not allow clients to create their functions! Intializes this
     * object as a plain JRfcModule object.
     */
    JRfcModule() {
    }

    public void call() throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError,
        JRfcRfcConnectionException {
        try {
            // The nCall return code is dropped here, unlike callReceive, which passes it on.
            nCall();
        }
        catch (JRfcSimpleDataUnknownTypeException parserException) {
            throw new JRfcMiddlewareException("",parserException);
        }

        return;
    }
    public int callReceive()
        throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError,
            JRfcRfcConnectionException, JRfcRfcAbapException {
        try {
            // The native return code reaches the caller unchanged;
            // JFunctionFactory.getFunctionDefinition treats any nonzero value as failure.
            return nCallReceive();
        }
        catch (JRfcSimpleDataUnknownTypeException parserException) {
            throw new JRfcMiddlewareException("",parserException);
        }
    }
    /**
     * Returns the R3 handle associated with this function, or -1 if the
     * connection is not a JRfcConnection.
     */
    private int getHandle() {
        // Casts to the JNI connection to read its native handle; any other IRfcConnection
        // implementation ends up in the catch.
        try {
            return ((JRfcConnection)getConnection()).getHandle();
        } catch (ClassCastException cce) {
            // A foreign connection type is reported on standard error and mapped to -1 instead of
            // propagating the ClassCastException.
            cce.printStackTrace();
            return -1;
        }
    }
    /**
     * Performs an indirect call through the native library.
     */

    public void indirectCall() throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError,
        JRfcRfcConnectionException {
        try {
            nIndirectCall();
        }
        catch (JRfcSimpleDataUnknownTypeException parserException) {
            throw new JRfcMiddlewareException("",parserException);
        }

        return;
    }

    /**
     * Returns a new transaction ID.
     *
     * @return TransactionID
     */
    protected String newTransactionID() throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError,
            JRfcRfcConnectionException {
        // The transaction ID string comes straight from the native side, and its exceptions are
        // not wrapped.
        return nCreateTransID();
    }

    public int listen() throws JRfcMiddlewareException {
        // Only the middleware exception is declared here, so nothing needs rewrapping.
        return nListen();
    }

    public int receive() throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError,
            JRfcRfcConnectionException, JRfcRfcAbapException {
        try {
            // Uses the same rewrapping as callReceive, and the native result is returned as it is.
            return nReceive();
        }
        catch (JRfcSimpleDataUnknownTypeException parserException) {
            throw new JRfcMiddlewareException("",parserException);
        }
    }

}
