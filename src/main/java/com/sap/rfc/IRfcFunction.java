package com.sap.rfc;

import com.sap.rfc.exception.JRfcClassCastException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNoSuchParameterException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;

public interface IRfcFunction {

	/**
	 * Defines (adds) an export parameter structure definition to a function instance.
	 * @param parameter  instance representing the export parameter to add
	 * @exception JRfcNullPointerException  if parameter is null
	 * &nbsp
	 */
	public void addExportParam(IImpExpParam parameter) throws JRfcNullPointerException;

	/**
	 * Defines (adds) an import parameter structure definition to a function instance.
	 * @param parameter instance representing the import parameter to add
	 * @exception JRfcNullPointerException  if parameter is null
	 */
	public void addImportParam(com.sap.rfc.IImpExpParam parameter)
		throws JRfcNullPointerException;

	/**
	 * Defines (adds) an <CODE>ITable</CODE> to the table parameters of a function
	 * instance.
	 * @param table instance representing the table parameter to add
   * @exception JRfcNullPointerException  if parameter is null
	 * @exception JRfcRemoteOutOfMemoryError if the middleware can't satisfy a request for more memory
	 * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public void addTableParam(ITable table) throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException;

	/**
	 * Returns the RFC connection to the target system for the function instance.
	 * @return                handle to the IRfcConnection instance
	 */
	public IRfcConnection getConnection();

	/**
	 * Returns the export parameters of the function by position.
	 * &nbsp
	 * @param  index            0 based array indes of the export parameter
	 * @return                  instance filling the position of the export parameter
	 * @exception JRfcIndexOutOfBoundsException if the index is negative or greater than the array size - 1
	 */
	public IImpExpParam getExportParam(int index) throws JRfcIndexOutOfBoundsException;

	/**
	 * Returns the SAP export parameters of the function by name.
	 * &nbsp
	 * @param parameterName the name of the parameter to retrieve
	 * @return              instance representing the named parameter
	 * @exception JRfcNoSuchParameterException if the named parameter doesn't exist.
	 */
	public IImpExpParam getExportParam(String parameterName) throws JRfcNoSuchParameterException;

	/**
	 * Retrieves the current number of Exports in the function instance.
	 * @return                Number of Exports in the function instance
	 */
	public int getExportParamCount();

	/**
	 * Returns the function name associated with the abstract RfcFunction instance.
	 * @return        function name
	 */
	public String getFunctionName();

	/**
	 * Returns the import parameters of the function by position.
	 * @param  index            0 based array indes of the import parameter
	 * @return                  instance representing the import parameter that
	 *                          is in the array at this position.
	 * @exception JRfcIndexOutOfBoundsException if the index is negative or greater than the array size - 1
	 * &nbsp
	 */
	public IImpExpParam getImportParam(int index) throws JRfcIndexOutOfBoundsException;

	/**
	 * Returns the SAP import parameters of the function by name
	 * @param parameterName         the name of the parameter to retrieve
	 * @return                      instance representing the import parameter
	 * @exception JRfcNoSuchParameterException if the named parameter doesn't exist.
	 * &nbsp
	 */
	public IImpExpParam getImportParam(String parameterName) throws JRfcNoSuchParameterException;

	/**
	 * Retrieves the number of Imports in the function instance.
	 * &nbsp
	 * @return                Number of imports  in the function
	 */
	public int getImportParamCount();

	/**
	 * Returns the simple export parameters of the function by position.
	 * &nbsp
	 * @param  index          0 based array index of the export parameter
	 * @return                instance representing the simple export parameter,
   * or null if no parameter exists
   * @exception JRfcIndexOutOfBoundsException if index is negative or greater than the array size - 1
	 * @exception JRfcClassCastException if the parameter is not a simple
	 */
	public com.sap.rfc.ISimple getSimpleExportParam(int index)
		throws JRfcIndexOutOfBoundsException, JRfcClassCastException;

	/**
	 * Returns the simple SAP export parameters of the function by name
	 * &nbsp
	 * @param parameterName the name of the parameter to retrieve
	 * @return              instance representing the simple export parameter,
	 *                      or null if no parameter exists
   * @exception JRfcNoSuchParameterException if the named parameter doesn't exist.
   * @exception JRfcClassCastException if parameter is not a simple
	 */
	public com.sap.rfc.ISimple getSimpleExportParam(String parameterName)
		throws JRfcNoSuchParameterException, JRfcClassCastException;

	/**
	 * Returns the Simple import parameters of the function by position
	 * &nbsp
	 * @param  index          0 based array index of the import parameter
	 * @return                instance representing the import parameter
	 * @exception JRfcIndexOutOfBoundsException if index is negative or greater than the array size - 1
   * @exception JRfcClassCastException if parameter is not a simple
	 */
	public com.sap.rfc.ISimple getSimpleImportParam(int index)
		throws JRfcIndexOutOfBoundsException, JRfcClassCastException;

	/**
	 * Returns the simple SAP import parameters of the function by name
	 * &nbsp
	 * @param parameterName The name of the parameter to retrieve
	 * @return              The instance representing the simple import parameter. Null is returned
	 *                      if there is no match on the name specified.
   * @exception JRfcNoSuchParameterException if parameterName is invalid
   * @exception JRfcClassCastException if parameter is not a simple
	 */
	public com.sap.rfc.ISimple getSimpleImportParam(String parameterName)
		throws JRfcNoSuchParameterException, JRfcClassCastException;

	/**
	 * Returns the struct export parameters of the function by position.
	 * @param  index    0 based array indes of the export parameter
	 * @return                instance representing the export parameter, null
	 *                        is returned if the parameter doesn't exist.
	 * @exception JRfcIndexOutOfBoundsException if the index is negative or greater than the array size - 1
	 * @exception JRfcClassCastException if parameter is not a struct
	 */
	public com.sap.rfc.IStructure getStructExportParam(int index)
		throws JRfcIndexOutOfBoundsException, JRfcClassCastException;

	/**
	 * Returns the struct SAP export parameters of the function by name
	 * @param parameterName the name of the parameter to retrieve
	 * @return              instance representing the export parameter, null is returned if the
	 *                      parameter doesn't exist.
	 * @exception JRfcNoSuchParameterException if parameterName is invalid
	 * @exception JRfcClassCastException if parameter is not a struct
	 */
	public com.sap.rfc.IStructure getStructExportParam(String parameterName)
		throws JRfcNoSuchParameterException, JRfcClassCastException;

	/**
	 * Returns the Struct import parameters of the function by position
	 * @param  index            0 based array index of the import parameter
	 * @return                  instance representing the import parameter.
	 * @exception JRfcIndexOutOfBoundsException if index is negative or greater than the array size - 1
	 * @exception JRfcClassCastException if parameter is not a struct
	 */
	public com.sap.rfc.IStructure getStructImportParam(int index)
		throws JRfcIndexOutOfBoundsException, JRfcClassCastException;

	/**
	 * Returns the struct SAP import parameters of the function by name
	 * &nbsp
	 * @param parameterName The name of the parameter to retrieve
	 * @return              instance representing the import parameter.
	 * @exception JRfcNoSuchParameterException if parameterName is invalid
	 * @exception JRfcClassCastException if parameter is not a struct
	 */
	public com.sap.rfc.IStructure getStructImportParam(String parameterName)
		throws JRfcNoSuchParameterException, JRfcClassCastException;

	/**
	 * Returns the table parmaeters of the given function.
	 * &nbsp
	 * @param index  0 base array index of the required table parameter
	 * @return       an ITable object filling the table parameter required
   * @exception JRfcIndexOutOfBoundsException if index is negative or greater than the array size - 1
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public ITable getTableParam(int index) throws JRfcIndexOutOfBoundsException, JRfcMiddlewareException;

	/**
	 * Returns the table SAP parameters of the given key
	 * &nbsp
	 * @param name  the name of the table parameter to retrieve
	 * @return      instance representing the table parameter,
   * null is returned if the parameter doesn't exist.
   * @exception JRfcNoSuchParameterException if name is invalid
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public ITable getTableParam(String name) throws JRfcNoSuchParameterException, JRfcMiddlewareException;

	/**
	 * Retrieves the number of tableParams in the IRfcFunction instance.
	 * &nbsp
	 * @return                Number of tableParams
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public int getTableParamCount() throws JRfcMiddlewareException;

	/**
	 * Removes by position an export parameter from the function parameter list.
	 * @param index    array index of the export parameter to remove
	 * @return                Removed instance (if successful) or null if the parameter is not found.
	 */
	public IImpExpParam removeExportParam(int index) throws JRfcIndexOutOfBoundsException;

	/**
	 * Removes an exported parameter structure definition from a function instance
	 * &nbsp
	 * @param  removedParameter instance to be removed
	 * @throws JRfcNullPointerException if removedParameter is null
	 * @return                  Removed instance (if successful) or null if the parameter is not found.
	 * @exception JRfcNoSuchParameterException if removedParameter is invalid
	 */
	public IImpExpParam removeExportParam(IImpExpParam removedParameter)
		throws JRfcNullPointerException, JRfcNoSuchParameterException;

	/**
	 * Removes an exported parameter structure definition from a function instance by parameter name
	 * &nbsp
	 * @param parameterName name of the parameter to remove
	 * @return              Removed instance (if successful) or null if the parameter is not found.
	 */
	public IImpExpParam removeExportParam(String parameterName) throws JRfcNoSuchParameterException, JRfcNullPointerException;

	/**
	 * Removes by position an import parameter from the function parameter list.
	 * &nbsp
	 * @param index  array index of the import parameter to remove
	 * @return                  Removed instance (if successful) or null if the parameter is not found.
	 * @exception JRfcIndexOutOfBoundsException if index is negative or greater than the array size - 1
	 */
	public IImpExpParam removeImportParam(int index) throws JRfcIndexOutOfBoundsException;

	/**
	 * Removes an import parameter structure definition from a function instance
	 * &nbsp
	 * @param removedParameter the parameter to remove
	 * @return                 Removed instance (if successful) or null if the parameter is not found.
	 * @exception JRfcNoSuchParameterException if removedParameter doesn't exist
	 * @exception JRfcNullPointerException if removedParameter is null
	 */
	public IImpExpParam removeImportParam(IImpExpParam removedParameter) throws JRfcNullPointerException, JRfcNoSuchParameterException;

	/**
	 * Removes an import parameter structure definition from a function instance by
	 * parameter name
	 * &nbsp
	 * @param parameterName   Name of the import parameter structure (parameter) to remove
	 * @return                Removed instance (if successful) or null if the parameter is not found.
	 * @exception JRfcNoSuchParameterException if parameterName is invalid
	 * @exception JRfcNullPointerException if parameterName is null
	 */
	public IImpExpParam removeImportParam(String parameterName) throws JRfcNoSuchParameterException, JRfcNullPointerException;

	/**
	 * Removes by position an IRfcTable from the function parameter list.
	 * &nbsp
	 * @param index Index to a function table to remove
   * @exception JRfcIndexOutOfBoundsException if the index is invalid
	 * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public void removeTableParam(int index) throws JRfcIndexOutOfBoundsException, JRfcMiddlewareException;

	/**
	 * Removes by reference an IRfcTable from the function parameter list.
	 * &nbsp
	 * @param removedRfcTable  IRfcTable object to remove from the function structure.
   * @exception JRfcNoSuchParameterException if removedRFCTable doesn't exist
   * @exception JRfcNullPointerException if removedRfcTable is null
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public void removeTableParam(ITable removedRfcTable) throws JRfcNullPointerException, JRfcNoSuchParameterException, JRfcMiddlewareException;

	/**
	 * Removes by name an IRfcTable from the function parameter list.
	 * &nbsp
	 * @param tableName name of the IRfcTable to remove from constructed IRfcFunction instance
   * @exception JRfcNoSuchParameterException if tableName doesn't exist
   * @exception JRfcNullPointerException if tableName is null
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public void removeTableParam(String tableName) throws JRfcNoSuchParameterException, JRfcNullPointerException, JRfcMiddlewareException;

	/**
	 * Replaces an export parameter structure definition
	 * &nbsp
	 * @param  existingParameter   New export parameter structure definition that will replace the one currently in use under its name.
	 * @exception JRfcNoSuchParameterException if parameterName doesnt exist
	 * @exception JRfcNullPointerException if existingParameter is null
	 * @return                                      The parameter that is being replaced
	 */
	public IImpExpParam replaceExportParam(IImpExpParam existingParameter)
		throws JRfcNullPointerException, JRfcNoSuchParameterException;

	/**
	 * Replaces an import parameter structure definition
	 * &nbsp
	 * @param  existingParameter New import parameter structure definition that will replace the one currently in use under its name.
	 * @exception JRfcNoSuchParameterException if parameterName doesnt exist
	 * @exception JRfcNullPointerException if existingParameter is null
	 * @return                           The parameter that is being replaced
	 */
	public IImpExpParam replaceImportParam(IImpExpParam existingParameter)
		throws JRfcNullPointerException, JRfcNoSuchParameterException;

	/**
	 * Replaces an RFCTable within the function's table parameter list, replacing a table 
	 * previously defined using that IRfcTable's tableName. 
	 * To make such a replacement it is neccessary to know its tableName.
	 * &nbsp
	 * @param replacementTable         table to replace the original table
   * @exception JRfcNullPointerException if replacementTable is null
   * @exception JRfcNoSuchParameterException if no matching IRfcTable exists
   * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 * @exception JRfcRemoteOutOfMemoryError if the middleware can't satisfy a request for more memory
	 */
	public void replaceTableParam(ITable replacementTable) throws JRfcNoSuchParameterException, JRfcNullPointerException, JRfcMiddlewareException, JRfcRemoteOutOfMemoryError;

	/**
	 * Specifies the RFC connection to be used with this function instance.
	 * &nbsp
	 * @param connection  instance of the IRfcConnection to add.
	 * @exception JRfcNullPointerException   if the connection object is null
   	 * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public void setConnection(IRfcConnection connection) throws JRfcNullPointerException, JRfcMiddlewareException;

	/**
	 * Sets the RFC function name to be called.
	 * @param functionName          function name to add to the function instance
	 * @exception JRfcNullPointerException   if functionName is null
	 * @exception JRfcIllegalStateException if the functionName is already populated
	 * @exception JRfcRemoteOutOfMemoryError if the middleware can't satisfy a request for more memory
	 * @exception JRfcMiddlewareException if an error occurred in the Middleware Provider
	 */
	public void setFunctionName(String functionName)
		throws JRfcNullPointerException, JRfcIllegalStateException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException;

	/**
 	* Returns a string representation of the constructed IRfcFunction instance.
 	* &nbsp
 	* @return                String representation of the function instance
 	*/
  	public String toString();
}
