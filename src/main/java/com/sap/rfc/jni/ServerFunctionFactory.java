package com.sap.rfc.jni;

import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IServerFunction;
import com.sap.rfc.IServerFunctionFactory;
import com.sap.rfc.ITable;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRfcConnectionException;

/**
 * Native JNI-implementation of the server function factory
 *
 * @see com.sap.rfc.jni.JFunctionFactory
 */
public class ServerFunctionFactory
	extends JFunctionFactory
    implements IServerFunctionFactory
{
    /**
     * Constructs a server function and initializes its parameters from the
     * function definition read over the given connection.
     *
     * @param connection the RFC connection
     * @param functionName the name of function module as registered at the RFC Server
     * @return the constructed server function
     * @throws com.sap.rfc.exception.JRfcRemoteAutoCreateException
     *          If reading the function definition or initializing the parameters fails
     *          with a JRfcRfcConnectionException.
     */
    public IServerFunction createCompleteServerFunction(
        IRfcConnection connection,
        String functionName)
        throws JRfcRemoteAutoCreateException
    {
        JServerFunc serverFuncImpl = null;
        // The function object is built before the definition is read. If reading fails it is
        // simply discarded, since nothing native was created for it.
        serverFuncImpl = new JServerFunc(connection, functionName);

        ITable tabParamPointer = null;

        try
        {
            // The definition is read over the same connection that was given to the function.
            tabParamPointer = getFunctionDefinition(connection, functionName);
        }
        catch (JRfcRfcConnectionException e)
        {
            // Only JRfcRfcConnectionException is wrapped, keeping the cause; any other exception
            // passes through unchanged.
            throw new JRfcRemoteAutoCreateException(new String("com.sap.rfc.jni.ServerFunctionFactory.createCompleteServerFunction(...):\n" +
            "While calling getFunctionDefinition(), a JRfcRfcConnectionException occurred!"),e);
        }
        try
        {
            // The parameters are filled from the definition table read above, which is why this
            // must run after getFunctionDefinition.
            initializeFunctionWithParameters(serverFuncImpl, tabParamPointer);
        }
        catch (JRfcRfcConnectionException e)
        {
            throw new JRfcRemoteAutoCreateException(new String("com.sap.rfc.jni.ServerFunctionFactory.createCompleteServerFunction(...):\n" +
            "While calling initializeFunctionWithParameters(), a JRfcRfcConnectionException occurred!"), e);
        }
        return serverFuncImpl;
    }

    /**
     * Constructs and returns an empty server function.
     *
     * A user should rather use the method:
     * createCompleteServerFunction(..)
     *
     * @param functionName the name of function module
     * @return the constructed server function
     */
    public IServerFunction createEmptyServerFunction(String functionName)
    {
        // No connection and no parameters: Clone on such a function copies nothing but the name
        // and server process.
        return new JServerFunc(functionName);
    }
}
