/*
 * Implements ITable on top of JParameter without holding any rows. Each table method either does
 * nothing or returns a fixed value: null for rows, cursors, metadata and result sets, 0 for
 * counts, sizes and policy, false for isEmpty and true for isFetchForward. Only getTableName reads
 * real state, the parameter name inherited from JParameter.
 */
package com.sap.rfc.test;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.ICursor;
import com.sap.rfc.IRow;
import com.sap.rfc.ITable;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRemoteServerException;

import java.sql.ResultSet;

public class JTable
extends JParameter
implements ITable
{
	public JTable()
	{
		super();
	}
	public void acceptUpdates() throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError
	{
		
	}
	public void appendRow(IRow argRow) throws JRfcRemoteServerException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException
	{
		
	}
	public void copyFrom(ITable argTable) throws JRfcRemoteServerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException, JRfcNullPointerException, JRfcIllegalStateException, CloneNotSupportedException
	{
		
	}
	public ICursor createCursor()
	{
		return null;
	}
	public ICursor createCursor(int argFirstRow) throws JRfcRemoteServerException, JRfcIllegalStateException, JRfcIndexOutOfBoundsException
	{
		return null;
	}
	public IRow createEmptyRow() throws JRfcIllegalStateException
	{
		// Returns null rather than a row, so a caller that uses the result must handle null.
		return null;
	}
	public void deleteAllRows() throws JRfcRemoteServerException, JRfcMiddlewareException
	{
		
	}
	public void deleteRow(int argRow) throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException, JRfcMiddlewareException
	{
		
	}
	public ComplexInfo getComplexInfo()
	{
		return null;
	}
	public ICursor getDefaultCursor()
	{
		return null;
	}
	public int getReadBufferSize()
	{
		return 0;
	}
	public ResultSet getResultSet(boolean argReadOnly)
	{
		return null;
	}
	public IRow getRow(int argRow) throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcMiddlewareException
	{
		return null;
	}
	public int getRowCount() throws JRfcMiddlewareException
	{
		// Reports 0 rows however many appendRow calls were made, since appendRow stores nothing.
		return 0;
	}
	public int getRowLength()
	{
		return 0;
	}
	public String getTableName()
	{
		// The table name and the parameter name are the same value, so setParameterName also
		// renames the table.
		return getParameterName();
	}
	public int getUpdatePolicy()
	{
		return 0;
	}
	public void insertRow(int argRowIndex, IRow argRow) throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcMiddlewareException
	{
		
	}
	public boolean isEmpty() throws JRfcRemoteServerException
	{
		// Returns false even though getRowCount reports 0 rows.
		return false;
	}
	public boolean isFetchForward()
	{
		return true;
	}
	public void moveFrom(ITable argTable) throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcNullPointerException, JRfcIllegalStateException
	{
		
	}
	public void setComplexInfo(ComplexInfo argCompInfo) throws JRfcNullPointerException, JRfcIllegalStateException
	{
		
	}
	public void setFetchForward(boolean argForward)
	{
		
	}
	public void setReadBufferSize(int argBufferSize) throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError
	{
		
	}
	public void setUpdatePolicy(int argMode)
	{
		
	}
	public void updateRow(int argRowIndex, IRow argRow) throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException
	{
		
	}
}
