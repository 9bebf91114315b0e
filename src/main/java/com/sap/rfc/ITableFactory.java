package com.sap.rfc;

import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;

/**
 * Allows to create single ITable objects.<br>
 *
 */
public interface ITableFactory
{
	/**
	 * Constructs an empty table object having a name "JXYZ321"<br>
	 * with one column named "Row" of maximum length of 8<br>
	 * <p>
	 * The resulting table has direction IField.NOTHING,
	 * i.e. it could be used as a sub-object (column, row, field),<br>
	 * but it is not a (IField)table, and it is not a 
	 * (IField)parameter .<br>
	 * <br>
	 * Tables parents are set correctly.<br>
	 * <br>
	 * @return a table
	 */
	public ITable createTable()
	throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError;
 
	/**
	 * Constructs a table object having a name "JXYZ321"<br>
	 * from a RowMetaData.
	 * <p>
	 * <b>IMPORTANT:</b><br>
	 * The RowMetaData has to have its direction set to
	 * TABLE_IMPORT_PARAMETER, TABLE_EXPORT_PARAMETER, or 
	 * TABLE_CHANGING_PARAMETER, i.e. RFC_EXPORT, RFC_IMPORT, 
	 * RFC_CHANGING !<br>
	 * <br>
	 * @param aRowMetaData the RowMetaData to be used, it's direction
	 *   has to be VT_IMPORT, EXPORT, or CHANGING 
     * @exception JRfcNullPointerException if aRowMetaData is null
	 */
	public ITable createTable(ComplexInfo aRowMetaData)
	throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRemoteOutOfMemoryError;
	/**
	 * Constructs a table object having a name "JXYZ321"<br>
	 * from a RowMetaData with the size rowCount (i.e. the
	 * given number of empty rows) and the specified name.<br>
	 * <p>
	 * <b>IMPORTANT:</b><br>
	 * The RowMetaData has to have its direction set to
	 * TABLE_IMPORT_PARAMETER, TABLE_EXPORT_PARAMETER, or 
	 * TABLE_CHANGING_PARAMETER, i.e. RFC_EXPORT, RFC_IMPORT, 
	 * RFC_CHANGING !<br>
	 * <br>
	 * @param aRowMetaData the RowMetaData to define the row(s)
	 * @param name the name of the table, if null the name of
	 *             the row metadata will be used, if null
	 *             "JXYZ321" will be used as name.
     * @exception JRfcNullPointerException if aRowMetaData is null
	 */
	public ITable createTable(ComplexInfo aRowMetaData,
					   String name)
	throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRemoteOutOfMemoryError;

	/**
	 * autoCreate Table.
	 * Constructs a table from a RFC table from the destination
	 * described by rfcConn.
	 * <br>
	 *
	 * The name of the table will be set to aName.<br>
	 *
	 * @param aName a name to be used, if null, then
	 *              the name of the typedef will be used
	 * @param rfcConn an open connection (must not be null)
	 * @param tableName the table typedef name
	 * @return a Table
	 * @throws JRfcRemoteOutOfMemoryError
	 * @throws JRfcMiddlewareException
	 * @throws JRfcRemoteAutoCreateException if the table does not exist 
	 *           or any other problem during automatic creation occurs
     * @throws JRfcRfcConnectionException
	 */
	public ITable autoCreateTable(String aName,
								  IRfcConnection rfcConn,
								  String tableName)
	throws JRfcNullPointerException,
		   JRfcMiddlewareException,
		   JRfcRfcConnectionException,
		   JRfcRemoteOutOfMemoryError,
		   JRfcRemoteAutoCreateException;

	/**
	 * autoCreate a table.<br>
	 * Constructs a table from a RFC table from the destination
	 * (client connection) described by "destination" in
	 * the global naming context.<br>
	 * <br>
	 * The name of the table will be set to tableName.<br>
	 * The destination must be registered under this name.<br>
	 * <br>
	 * @param tableName the table name
	 * @param destination the name of the destination, has to be registered
	 *   in the global name context
	 * @return a RFC table
	 * @exception JRfcMiddlewareException
	 * @exception JRfcRfcConnectionException
	 * @exception JRfcRemoteOutOfMemoryError
	 * @exception JRfcRemoteAutoCreateException if the table does not exist or any 
	 *          other problem during automatic creation occurs
     * @exception JRfcNullPointerException if tableName is null
	 */
	public ITable autoCreateTable(String tableName, String destination)
	throws JRfcNullPointerException,
		   JRfcMiddlewareException,
		   JRfcRfcConnectionException,
		   JRfcRemoteOutOfMemoryError,
		   JRfcRemoteAutoCreateException;


}
