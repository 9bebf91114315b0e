package com.sap.rfc;

import com.sap.rfc.exception.JRfcRemoteAutoCreateException;

/**
 * Allows to create IServerFunction of Repository-InterfaceDefinition
 *
 */
public interface IServerFunctionFactory
{
	/**
	 * Creates a complete server function object already initialized with it's import parameters<br>
	 * and tables (in parameter), export parameters and tables (out parameter),<br>
	 * and initializes it with the name defined by the SAP system if rfcConn is not null.
	 * (else with the name rfcConnID
	 * <br>
	 * The resulting server function object represents a complete function definition
	 * of the requested IServerFunction.<br>
	 * <p>
	 * @return an instance of the requested IServerFunction
	 *   if rfcConn is not null
	 * @exception JRfcRemoteAutoCreateException if the server function does 
	 * not exist or any other problem during automatic creation occurs  
	 * or some unsupported datatypes are used
	 */
	public IServerFunction createCompleteServerFunction(IRfcConnection rfcConn, String serverRfcID)
		throws JRfcRemoteAutoCreateException;

 
	/**
	 * Creates a standard server function object having the specified
	 * name, but without any import and export parameters, tables
	 * or additional param settings.<br>
	 * <br>
	 * @return an instance of the requested IServerFunction
	 */
	public IServerFunction createEmptyServerFunction(String serverRfcID);

}
