package com.sap.rfc.jni;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.ITable;
import com.sap.rfc.ITableFactory;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.util.JComplexFactory;

/**
 * com.sap.rfc.jni.JTableFactory implementation of ITableFactory
 */
public class JTableFactory
	extends JComplexFactory
	implements ITableFactory
{
	/**
	 * Creates and returns a new table.
	 */
	public ITable autoCreateTable(
		String parameterName,
		IRfcConnection connection,
		String structureName)
		throws
			JRfcNullPointerException,
			JRfcMiddlewareException,
			JRfcRfcConnectionException,
			JRfcRemoteOutOfMemoryError,
			JRfcRemoteAutoCreateException
	{
		// The repository lookup happens before the table is built, so a failed lookup creates no
		// table.
		return createTable(getComplexInfo(structureName, connection), parameterName);
	}

	/**
	 * Creates and returns a new table.
	 */
	public ITable autoCreateTable(String parameterName, String structureName)
		throws
			JRfcNullPointerException,
			JRfcMiddlewareException,
			JRfcRfcConnectionException,
			JRfcRemoteOutOfMemoryError,
			JRfcRemoteAutoCreateException
	{
		// Uses the connection held by the factory at call time.
		return autoCreateTable(parameterName, getConnection(), structureName);
	}

	/**
	 * Creates and returns a new table.
	 */
	public ITable createTable()
		throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError
	{
		// No native table is created here. It is created on the first row operation, so the
		// ComplexInfo and parameter name set afterwards decide its shape.
		return new JRfcTable();
	}

	/**
	 * Creates and returns a new table with the specified type description.
	 */
	public ITable createTable(ComplexInfo info)
		throws
			JRfcNullPointerException,
			JRfcMiddlewareException,
			JRfcRemoteOutOfMemoryError
	{
		ITable result = createTable();

		result.setComplexInfo(info);
		return result;
	}

	/**
	 * Creates and returns a new table with the specified type description
	 * and the parameter name.
	 */
	 public ITable createTable(ComplexInfo info, String parameterName)
		throws
			JRfcNullPointerException,
			JRfcMiddlewareException,
			JRfcRemoteOutOfMemoryError
	{
		// The parameter name must be in place before any row operation, because the native table
		// is created from it.
		ITable result = createTable(info);

		result.setParameterName(parameterName);
		return result;
	}
}
