package com.sap.rfc.jni;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IStructure;
import com.sap.rfc.IStructureFactory;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.util.JComplexFactory;

/**
 * com.sap.rfc.jni.JStructureFactory implementation of IStructureFactory
 */
public class JStructureFactory
	extends JComplexFactory
	implements IStructureFactory
{
	/**
	 * Creates and returns a structure from the RFC repository.
	 */
	public IStructure autoCreateStructure(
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
		// The ComplexInfo is read from the repository first. If that throws, no structure is
		// created.
		return createStructure(getComplexInfo(structureName, connection), parameterName);
	}

	/**
	 * Creates and returns a structure from the RFC repository.
	 */
	public IStructure autoCreateStructure(String parameterName, String structureName)
		throws
			JRfcNullPointerException,
			JRfcMiddlewareException,
			JRfcRfcConnectionException,
			JRfcRemoteOutOfMemoryError,
			JRfcRemoteAutoCreateException
	{
		// Uses whatever connection the factory holds at call time.
		return autoCreateStructure(parameterName, getConnection(), structureName);
	}

	/**
	 * Creates and returns a new structure.
	 */
	public IStructure createStructure()
	{
		// The result has neither a ComplexInfo nor a parameter name; callers must set both before
		// use.
		return new JStructure();
	}

	/**
	 * Creates and returns a new structure with the specified type description.
	 */
	public IStructure createStructure(ComplexInfo info)
		throws JRfcNullPointerException
	{
		IStructure result = createStructure();

		result.setComplexInfo(info);
		return result;
	}

	/**
	 * Creates and returns a new structure with the specified type description
	 * and the parameter name.
	 */
	 public IStructure createStructure(ComplexInfo info, String parameterName)
		throws JRfcNullPointerException
	{
		// The type description is set before the parameter name; both calls go through the
		// IStructure setters.
		IStructure result = createStructure(info);

		result.setParameterName(parameterName);
		return result;
	}
}
