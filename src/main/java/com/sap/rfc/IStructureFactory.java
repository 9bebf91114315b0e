package com.sap.rfc;

import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;

/**
 * Allows to create single IStructure objects.<br>
 *
 */
public interface IStructureFactory
{
	/**
	 * Creates an empty (nameless) structure. (This is 
	 * similar to a DataSet, but easier to use.)<br>
	 * <br>
	 * The resulting structure has direction IField.NOTHING,
	 * i.e. it is not a (IImpExpParam)table and it is not a
	 * (IImpExpParam)parameter, but it could be used as a 
	 * sub-object (column, row, field).<br>
	 * This structure has the name JXYZ321.<br>
	 * <br>
	 * @return a structure
	 */
	public IStructure createStructure();
 
	/**
	 * Creates an empty IStructure (with all its real fields
	 * set to an empty state).
	 * <br>
	 * This IStructure has the name JXYZ321.<br>
	 * <br>
	 * @return a StructureComponent
     * @exception JRfcNullPointerException if complexInfo is null
	 * @exception JRfcIllegalOperationException if the FieldInfo (the
	 *    complexInfo) was already 
	 * used or a IStructure had been created with it
	 */
	public IStructure createStructure(ComplexInfo complexInfo)
		throws JRfcNullPointerException ;

	/**
	 * Creates an empty IStructure (with all its real fields
	 * set to an empty state) with name name.<br>
	 * <br>
	 * @param complexInfo the FieldInfo to be used
	 *   or constructed
	 * @param name the name of the structure
	 * @return a StructureComponent
     * @exception JRfcNullPointerException if complexInfo is null
	 * @exception JRfcIllegalOperationException if the FieldInfo (the complexInfo) was already 
	 * used or a IStructure had been created with it
	 */
	public IStructure createStructure(ComplexInfo complexInfo,
												String name)
		throws JRfcNullPointerException ;

	/**
	 * autoCreate IStructure.
	 * Constructs the IStructure from repository.
	 * @param name a name to be used, if null, then
	 *              the name of the typedef will be used
	 * @param rfcConn an open connection (must not be null)
	 * @param structDefName the structure typedef name
	 * @return a StructureComponent
	 * @exception JRfcNullPointerException if aStructureName is null
	 * @throws JRfcMiddlewareException
	 * @throws JRfcRfcConnectionException
	 * @throws JRfcRemoteOutOfMemoryError
	 * @throws JRfcRemoteAutoCreateException if the structure does not exist 
	 *           or any other problem during automatic creation occurs
	 */
	public IStructure autoCreateStructure(String name,
													 IRfcConnection rfcConn,
													 String structDefName)
	throws JRfcNullPointerException,
			JRfcMiddlewareException,
			JRfcRfcConnectionException,
			JRfcRemoteOutOfMemoryError,
			JRfcRemoteAutoCreateException;
	/**
	 * autoCreate IStructure.
	 * Constructs the IStructure from repository.
	 * <br>
	 * The name of the table will be set to aStructureName.<br>
	 * The destination must be registered under this name.<br>
	 * <br>
	 * @param aStructureName the typedef name
	 * @param destination the name of the destination as registered in
	 *   the global NamingContext
	 * @return a Structure
	 * @exception JRfcNullPointerException if aStructureName is null
	 * @throws JRfcMiddlewareException
	 * @throws JRfcRfcConnectionException
	 * @throws JRfcRemoteOutOfMemoryError
	 * @throws JRfcRemoteAutoCreateException if the structure does not exist 
	 *           or any other problem during automatic creation occurs
	 */
	public IStructure autoCreateStructure(String aStructureName,
												 String destination)
	throws JRfcNullPointerException,
			JRfcMiddlewareException,
			JRfcRfcConnectionException,
			JRfcRemoteOutOfMemoryError,
			JRfcRemoteAutoCreateException;

}
