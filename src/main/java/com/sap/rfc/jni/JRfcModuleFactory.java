package com.sap.rfc.jni;

import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.ITable;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;

/**
 * The class to create custom Implementation of IRfcModuleFactory. It defines a
 * mechanism for instanciating modules.
 */
public class JRfcModuleFactory extends JFunctionFactory implements IRfcModuleFactory {
 /**
  * Function metadata is read through the helper methods inherited from JFunctionFactory.
  */
 private static final boolean DEBUG = false;

	/**
	 * Returns an RFCModule identified by a specified name.
	 *
	 * @param connection The new module's associated connection
	 * @param functionName The new module's associated function name
	 * @return The new RFC Module representation
	 * @see <code>IRfcModule</code>
	 */
	public IRfcModule autoCreateRfcModule(IRfcConnection connection, String functionName)
		throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRfcConnectionException, JRfcRemoteOutOfMemoryError,JRfcRemoteAutoCreateException {

		// Both arguments are checked before any remote call, so a null fails fast without network
		// traffic.
		if (connection == null || functionName == null) {
			throw new JRfcNullPointerException(getClass().getName() + " autoCreateRfcModule");
		}

		// Gets the function interface information from the remote connection.
		ITable table = getFunctionDefinition(connection, functionName);

		// Creates the module based on connection, name and the parameter table.
		return generateModuleFromMetaData(connection, functionName, table);
	}
	/**
	 * Overload of autoCreateRfcModule(IRfcConnection, String).
	 * 
	 * @param functionName The new module's associated function name
	 * @return The new RFC Module representation
	 * @see com.sap.rfc.IRfcModuleFactory#autoCreateRfcModule(java.lang.String)
	 */
	public IRfcModule autoCreateRfcModule(String functionName)
		throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRfcConnectionException,
			JRfcRemoteOutOfMemoryError, JRfcRemoteAutoCreateException {
		// Uses the session manager's default connection; if the session manager is null,
		// JRfcNullPointerException is thrown first.
		return autoCreateRfcModule(getConnection(), functionName);
	}
	/**
	 * Returns a new RFC Module, which is a plain JRfcModule object.
	 */
	public IRfcModule createRfcModule() throws JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
		return new JRfcModule();
	}

	/**
	 * Returns a new RFC Module, which is a plain JRfcModule object.
	 */
	public IRfcModule createRfcModule(IRfcConnection connection, String functionName)
		throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
		// No null check here; null connection or name are stored as given.
		IRfcModule rMod = createRfcModule();
		rMod.setConnection(connection);
		rMod.setFunctionName(functionName);
		return rMod;
	}

	/**
	 * @see com.sap.rfc.IRfcModuleFactory#createRfcModule(IRfcConnection, String, IImpExpParam[], IImpExpParam[], ITable[])
	 */
	public IRfcModule createRfcModule(IRfcConnection connection, String functionName,
		IImpExpParam[] importParams, IImpExpParam[] exportParams, ITable[] tableParams)
		throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
		// Checked before the module is created, so no partly built module is returned.
		if (connection == null || functionName == null)
			throw new JRfcNullPointerException("Neither connection nor module can be null.");

		// Creates a new module based on the input connection and function name.
		IRfcModule rMod = createRfcModule(connection, functionName);

		// Adds import parameters if any.
		if (importParams != null) {
			// Parameters are added in array order; null arrays are skipped, but null elements are
			// passed on as they are.
			for (int i = 0; i < importParams.length; i++)
				rMod.addImportParam(importParams[i]);
		}

		// Adds export parameters if any.
		if (exportParams != null) {
			for (int i = 0; i < exportParams.length; i++)
				rMod.addExportParam(exportParams[i]);
		}

		// Add table parameters if any.
		if (tableParams != null) {
			for (int i = 0; i < tableParams.length; i++)
				rMod.addTableParam(tableParams[i]);
		}

		return rMod;
	}

	/**
	 * Returns a new RFC Module, which is a plain JRfcModule object having this
	 * factory's default connection.
	 */
	public IRfcModule createRfcModule(String functionName)
		throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
		// The default connection is resolved on every call, not stored by the factory.
		return createRfcModule(getConnection(), functionName);
	}

	/**
	 * @see com.sap.rfc.IRfcModuleFactory#createRfcModule(String, IImpExpParam[], IImpExpParam[], ITable[])
	 */
	public IRfcModule createRfcModule(String functionName, IImpExpParam[] importParams,
		IImpExpParam[] exportParams, ITable[] tableParams)
		throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError,
			JRfcMiddlewareException {
		return createRfcModule(getConnection(), functionName, importParams, exportParams, tableParams);
	}
	/**
	 * Generates the whole structure of the remote function based on the table
	 * containing the function's interface definition.
	 */
	private IRfcModule generateModuleFromMetaData(
		IRfcConnection connection, String functionName, ITable params)
		throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRfcConnectionException,
			JRfcRemoteOutOfMemoryError, JRfcRemoteAutoCreateException {
		// Creates a module based 'connection' and 'functionName'.
		IRfcModule module = createRfcModule(connection, functionName);
		// Adds parameters into the module.
		initializeFunctionWithParameters(module, params);

		// If any row fails, the exception propagates and this module is dropped, not returned
		// partly filled.
		return module;
	}
}
