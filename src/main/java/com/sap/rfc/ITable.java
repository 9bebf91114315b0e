package com.sap.rfc;

import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRemoteServerException;

import java.sql.ResultSet;

/**
 * The ITable representing a multi-row, single-column
 * data view of a R/3 table.<br>
 * <br>
 * From a table view you can read and write Row objects (see IRow)
 * from different Cursor objects.<br>
 * <p>
 * A ITable is a IComplexParam, i.e. if you
 * construct a table from a FieldInfo object, the
 * direction of that FieldInfo object has to  be
 * TABLE_IMPORT_PARAMETER, TABLE_EXPORT_PARAMETER or TABLE_CHANGING_PARAMETER
 * (or 0).<p>
 * Note: All changes to the data within a table
 * will be reflected in the resultset of the table, if
 * created *after* these changes!
 * Every changes to the data within a table *after*
 * the creation of a ResultSet object will be invisible
 * to that resultset, similar to a JDBC scrollable, insensitive
 * statement.  
 * <br>
 *
 */
public interface ITable extends IComplexParam
{
	/**
	 	 * UPDATE_POLICY_IMMEDIATE:<br> This is the default policy. In this mode the methods updateRow()
	 * and deleteAllRows() directly execute the corresponding functions on the remote
	 * site in the R/3 table. Alternativly you can change the policy for a table object
	 * to UPDATE_POLICY_BUFFERED in order to provide transactions (i.e. commit or rollback)
	 */
	public static final int UPDATE_POLICY_IMMEDIATE = 0;
	/**
	 * UPDATE_POLICY_BUFFERED: this update policy provides transactions (i.e. commit or rollback).
	 * All changes to the R/3 table data in the update methods of ITable are buffered locally and 
	 * not applied immediately to the R/3 table. You have to call method acceptUpdates() to make these
	 * changes permanent.
	 */
	public static final int UPDATE_POLICY_BUFFERED = 1;
	
    /**
     * Returns the update policy
     * @return  UPDATE_POLICY_IMMEDIATE or UPDATE_POLICY_BUFFERED
     */	
	public int getUpdatePolicy();
	
	/**
     * Sets the update policy
     * @param updatePolicyConst UPDATE_POLICY_IMMEDIATE or UPDATE_POLICY_BUFFERED
     */
	public void setUpdatePolicy(int updatePolicyConst);
	
	/**
	 * Returns the ResultSet object used by this table.
	 *
	 * This ResultSet object can be used as a pure mean to retrieving
	 * data from the table. e.g. it cannot be used to change data in
	 * the table.
	 */
	public ResultSet getResultSet(boolean updatable);

	/**
	* Creates a cursor of the current position.
	* @see ICursor
	*/
	public ICursor createCursor();

	/**
	* Creates a cursor at index.  <br>
	* Has no effect on the current cursor position of the table
	* or being used elsewhere.
	* @see ICursor
	* @param index 1 for the first row, ..., getRowCount() for the last row
	*/
	public ICursor createCursor(int index)
	throws JRfcRemoteServerException,
		   JRfcIllegalStateException,
		   JRfcIndexOutOfBoundsException;


	/**
	 * Retrieves the ITable's defaultCursor object.
	 * Changes to the DefaultCursor will change the
	 * current position of the table (current row),
	 * and vice versa, i.e. any positioning
	 * of the default cursor.
	 *
	 * @see ICursor
	 *
	 * NOTE:<br>
     * Every call of this method will return the same cursor object!
	 *
	 */
	public ICursor getDefaultCursor();

	/**
	 * Retrieves the length of a row in bytes.
	 * <br>
	 * Note: This is the length that will always
	 * be a multiple of the basic representational units of R3 tables,
     * i.e. 256 bytes. i.e. it matches the "final" table size calculated
	 * when a table is transferred to the ABAP, NOT the field length
	 * of a row. To see the difference:
	 *  The field length of a row with name (char 20),
	 *  salary (null before decimal point),
	 *  and balance (null FIXED_POINT 2)
	 *  would be 24 bytes (20 + 4), whereas the table representation is
	 *  always a multiple of 256, e.g. 512.<br>
	 *  See also createRow().<br>
	 *  Note: To get the length of its fields use  <br>
	 *  getDefaultCursor().getRow().getFieldLen().<br>
	 *	@return the row length in bytes
	 */
	public int getRowLength();
	/**
	 * Returns the number of rows in the table.<br>
	 * @return number of rows in the table
	 */
	public int getRowCount()
	throws JRfcMiddlewareException;
	/**
	 * Tests if the table is empty. <br>
	 * <br>
	 * @return true if the table is empty, false otherwise
	 */
	public boolean isEmpty()
	throws JRfcRemoteServerException ;

	/**
	 * Retrieves the name of database table.
	 */
	public String getTableName();
	
	/**
	 * Retrieves the row with the special row number.
	 * @param index row # (numbering starts with 1)
	 * @throws 		JRfcMiddlewareException - if there is any problem in connecting to the destination
	 * @return the IRow at the given index
	 */		
	public IRow getRow(int index) throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException
			, JRfcIllegalStateException, JRfcMiddlewareException;


	/**
	 * Retrieves the size for the memory buffer. Row
	 * by row access of a table needs a per default a
	 * read buffer to get data from the R/3 server.
	 * <br>
     * The size of the buffer in bytes.
	 */
	public int getReadBufferSize();

	/**
	 * Sets the authorization for fetching data forwards.
	 * <br>
     *
     * 'True' fetchForward = 'true' can be set for tables used for reading sequentially.<br>
	 * For every table this method can be used to set or reset the fetch forward mode before BAPI calls. <br>
     */
	public void setFetchForward(boolean fetchForward);
	
	/**
	 * Provides info about the mode.
	 * <br>
     * 'True' fetchForward = 'true' can be set for tables used for reading sequentially.
     *
     *  @return true if the fetch forward mode flag is set, false otherwise
     */
	public boolean isFetchForward();

	/**
	 * Sets number of rows in the buffer for remote accesses.
	 * <br>
     * The specified argument tableBuffer will be normalized to 0, 64, 256 or 1024 like this:<br>
     * if tableBuffer > 512 then tableBuffer = 1024;<br>
     * else if tableBuffer > 64 then tableBuffer = 256;<br>
     * else if tableBuffer > 16 then tableBuffer = 64;<br>
     * else tableBuffer = 0;<br>
     * <br>
	 * <p>
	 * JCo functions accessing this table can use this buffering table fragments
	 * from the backend. The table data will be fetched row by row, but in the background a buffer
	 * containing several rows will hold the data. If the buffer is empty, the next few rows will be
	 * prefetched during functioncall. This is especially useful if you deal with tables containing a
	 * large amount of data.
	 * </p><p>
	 * A size of '0' turns buffering off, but setting the size to a (selectable) number
	 * of rows will enable bulkfetching with buffering.<br>
	 * <br>
	 * Maximal buffersize =  1024 rows
	 * (default stability value is 64, default performance value is 0, if not set explicitly)
	 * </p>	 
	 * @param size buffer size in rows
	 */
	public void setReadBufferSize(int size)
	throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError;

	/**
	 * appends this row to the end of the ITable
	 * @param row
	 */
	public void appendRow(IRow row)
		throws JRfcRemoteServerException, 
			   JRfcIllegalStateException,
			   JRfcNullPointerException, 
			   JRfcRemoteOutOfMemoryError,
  			   JRfcMiddlewareException;

	/**
	 * Inserts this row at the specified position
	 * <br>
	 * @param  index index of element to insert (numbering starts with 1)
	 * @param  row   element to be inserted
	 */
	public void insertRow(int index, IRow row)
		throws JRfcRemoteServerException, 
			   JRfcIndexOutOfBoundsException, 
			   JRfcIllegalStateException,
			   JRfcNullPointerException,
   			   JRfcMiddlewareException;

	/**
	 * Updates the specified table element with the specified element.<br>
	 * <br>
	 * @param index index of element to replace (numbering starts with 1)
	 * @param  row   element to be stored at the specified position
	 */
	public void updateRow(int index, IRow row)
		throws JRfcRemoteServerException, 
			   JRfcIndexOutOfBoundsException,
			   JRfcIllegalStateException,
			   JRfcNullPointerException,
  			   JRfcRemoteOutOfMemoryError,
               JRfcMiddlewareException;

	/**
	 * Removes the specified element from the table.
     * Note: 'delete table rows' functionality works in any case without a WHERE condition!
     * Normally there is also a KEY-array for the table interface needed to select table rows.
     * If a BAPI contains no KEY-array, there is also no delete functionality really possible.
	 *
	 * <br> 
	 */
	public void deleteRow(int index)
		throws JRfcRemoteServerException,
			   JRfcIndexOutOfBoundsException
               ,
               JRfcMiddlewareException;

	/**
	 * Removes all elements from the table.
     * See note of deleteRow for restrictions.
	 *  
	 */
	public void deleteAllRows()	throws JRfcRemoteServerException, JRfcMiddlewareException;


	/**
	 * Creates a new row using the ARowMetadata
	 * associated with this ITable, i.e. a Row
	 * having as many columns as the corresponding table.
	 */
	public IRow createEmptyRow()
	throws JRfcIllegalStateException;


	/**
	 * Moves all rows from table fromTable into this table object.
	 * <ul>
	 * <li>This method loops through fromTable, row by row,
	 *     moving each row to the end of this table.
	 * <li>If this table object is not empty, then the additional
	 *     rows will be appended to the end of this table object,
	 *     i.e. this method does not call remove() or something similar.
	 * <li>When this method is finished, then fromTable will be empty.
	 * </ul>
	 * <br>
	 */
	public void moveFrom(ITable fromTable)
	throws JRfcRemoteServerException,
		   JRfcMiddlewareException,
		   JRfcNullPointerException,
		   JRfcIllegalStateException;
	/**
	 * Copies all rows from table fromTable into this table object.
	 * <ul>
	 * <li>This method loops through fromTable, row by row,
	 *     and creates a clone for each row.<br>
	 *	   Every IStructure will be cloned, too.
	 * <li>If this table object is not empty, then the additional
	 *     rows will be appended to the end of this table object,
	 *     i.e. this method does not call remove() or something similar.
	 * </ul>
	 * <br>
	 */
	public void copyFrom(ITable fromTable)
		throws JRfcRemoteServerException, 
			   JRfcRemoteOutOfMemoryError,
			   JRfcMiddlewareException,
			   JRfcNullPointerException,
			   JRfcIllegalStateException
		, CloneNotSupportedException;
    
    /**
     * Accepts the buffered updates of this table. This method is effective only
	 * if UPDATE_POLICY_BUFFERED.<br>
     */
    public void acceptUpdates() throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError;
    	
}
