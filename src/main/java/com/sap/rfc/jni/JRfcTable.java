package com.sap.rfc.jni;

import com.sap.rfc.IRow;
import com.sap.rfc.ITable;
import com.sap.rfc.exception.JRfcClassCastException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRemoteServerException;

import java.text.MessageFormat;

/**
 * com.sap.rfc.jni.JRfcTable implementation of IRfcTable
 */
public class JRfcTable
	extends com.sap.rfc.util.JRfcTable
{
	// Private constant
	private static final String ERROR_MESSAGE_WRONG_VALUE =
		"The variable \"{0}\" has value \"{1}\".\nIt should have value "
			+ "          \"{2}\"";
	// Private attribute
	private static final int UNINITIALIZED_HANDLE = 0;
	/**
	 * Zero means no native table exists yet. getTableHandle creates one on demand, and moveFrom
	 * resets the source to zero after taking its table.
	 */
	private int _tableHandle = UNINITIALIZED_HANDLE;

	/**
	 * Default constructor. Note that since only factories can create
	 * instances, the constructor is package protected. To initialize
	 * the object, use:
	 * <ul>
	 *   <li>setParameterName()
	 *   <li>setComplexInfo()
	 *   <li>appendRow()
	 * </ul>
	 */
	JRfcTable()
	{
	}

	/**
	 * Adds the specified row to the table.
	 */
	public void appendRow(IRow row)
		throws
			JRfcIllegalStateException,
			JRfcNullPointerException,
			JRfcRemoteOutOfMemoryError,
			JRfcMiddlewareException
	{
		// Every row operation goes through getTableHandle. So the first one creates the native
		// table from the parameter name and row length current at that moment; set both before the
		// first call.
		nAppendRow(getTableHandle(), row);
	}

	/**
	 * Creates and returns a copy of this object.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		// The copy gets a native table of its own, so the two never share or both delete one.
		JRfcTable copy = (JRfcTable) super.clone();
		copy.setTableHandle(UNINITIALIZED_HANDLE);
		if (UNINITIALIZED_HANDLE != _tableHandle)
		{
			try
			{
				copy.copyFrom(this);
			}
			catch (JRfcRemoteServerException aRemoteServerException)
			{
				throw new CloneNotSupportedException(String.valueOf(aRemoteServerException));
			}
		}
		return copy;
	}

	/**
	 * Deletes all the rows from this table.
	 */
	public void deleteAllRows() throws JRfcMiddlewareException
	{
		nDeleteAllRows(getTableHandle());
	}

	/**
	 * Removes the specified row from the table.
	 */
	public void deleteRow(int index)
		throws JRfcIndexOutOfBoundsException, JRfcMiddlewareException
	{
		nDeleteRow(getTableHandle(), index);
	}

	/**
	 * Cleans up the object resources.
	 */
	protected void finalize() throws Throwable
	{
		// getTableHandle creates a native table if none exists, so finalizing a table that was
		// never used creates one and deletes it again. A source emptied by moveFrom gets a fresh
		// table here, not the one it handed over.
		nDeleteTable(getTableHandle());
		super.finalize();
	}

	/**
	 * Returns the row with the specified index.
	 */
	 public IRow getRow(int index)
		throws
			JRfcIndexOutOfBoundsException,
			JRfcIllegalStateException,
			JRfcMiddlewareException
	{
		return nGetRow(getTableHandle(), index);
	}

	/**
	 * Returns the number of rows in this table.
	 */
	public int getRowCount() throws JRfcMiddlewareException
	{
		return nGetRowCount(getTableHandle());
	}
	/**
	 * Returns the AbapTable handle, creating the native table on first use.
	 */
	private int getTableHandle()
	{
		// Lazy creation. Any call, including toString's direct field read, sees zero until a row
		// operation or finalize has run.
		if (UNINITIALIZED_HANDLE == _tableHandle)
		{
			_tableHandle = newTableHandle();
		}

		return _tableHandle;
	}

	/**
	 * Returns the TypeDesc handle.
	 */
	private int getTypeHandle()
	{
		return JRfcHandleManager.getInstance().getHandle(getComplexInfo());
	}


	/**
	 * Inserts the specified row into the table at the
	 * specified index.
	 */
	public void insertRow(int index, IRow row)
		throws
			JRfcIndexOutOfBoundsException,
			JRfcIllegalStateException,
			JRfcNullPointerException,
			JRfcMiddlewareException
	{
		nInsertRow(getTableHandle(), index, row);
	}

	/**
	 * Moves the content of the specified object into this object.
	 */
	public void moveFrom(ITable sourceTable)
		throws
			JRfcRemoteServerException,
			JRfcMiddlewareException,
			JRfcNullPointerException,
			JRfcIllegalStateException
	{
		// Tables of different types cannot exchange native tables. This throws the plain
		// IllegalStateException, not JRfcIllegalStateException.
		if (!getComplexInfo().equals(sourceTable.getComplexInfo()))
		{
			String msg =
				MessageFormat.format(
					ERROR_MESSAGE_WRONG_VALUE,
					"aSourceTable.getComplexInfo()",
					sourceTable.getComplexInfo(),
					getComplexInfo());
			throw new IllegalStateException(msg);
		}
		try
		{
			// The cast is evaluated before any field changes, so a failed cast leaves both objects
			// untouched. The source is zeroed last, so from then on only this object owns, and
			// later deletes, the native table.
			int sourceHandle = ((JRfcTable) sourceTable).getTableHandle();
			if (UNINITIALIZED_HANDLE != _tableHandle && sourceHandle != _tableHandle)
			{
				nDeleteTable(_tableHandle);
			}
			setTableHandle(sourceHandle);
			setUpdatePolicy(sourceTable.getUpdatePolicy());
			setReadBufferSize(sourceTable.getReadBufferSize());
			((JRfcTable) sourceTable).setTableHandle(UNINITIALIZED_HANDLE);
		}
		catch (ClassCastException aClassCastException)
		{
			// Reached when the source is an ITable of another implementation, which has no native
			// handle to hand over.
			throw new JRfcClassCastException(String.valueOf(aClassCastException));
		}
	}

	/************************************************************************
	 * Native methods.
	 ************************************************************************/
	/**
	 * Adds the specified row to the table.
	 */
	private native int nAppendRow(int tableHandle, IRow row)
		throws JRfcMiddlewareException;

	/**
	 * Removes all the rows from this table.
	 */
	private native int nDeleteAllRows(int tableHandle)
		throws JRfcMiddlewareException;

	/**
	 * Removes the specified row from the table.
	 */
	private native int nDeleteRow(int tableHandle, int index)
		throws JRfcIndexOutOfBoundsException, JRfcMiddlewareException;

	/**
	 * Cleans up the object resources.
	 */
	private native void nDeleteTable(int tableHandle)
		throws JRfcMiddlewareException;

	/**
	 * Returns the row with the specified index.
	 */
	private native IRow nGetRow(int tableHandle, int index)
		throws
			JRfcIndexOutOfBoundsException,
			JRfcMiddlewareException,
			JRfcRemoteOutOfMemoryError;

	/**
	 * Returns the number of rows in this table.
	 */
	private native int nGetRowCount(int tableHandle)
		throws JRfcMiddlewareException;

	/**
	 * Inserts the specified row into the table at the
	 * specified index.
	 */
	private native int nInsertRow(int tableHandle, int index, IRow row)
		throws JRfcIndexOutOfBoundsException, JRfcMiddlewareException;

	/**
	 * Creates a new AbapTable.
	 */
	private native int nNewTable(String parameterName, int rowLength)
		throws JRfcMiddlewareException;

	/**
	 * Replaces the row at the specified index with the specified
	 * row.
	 */
	private native int nUpdateRow(int tableHandle, int index, IRow row)
		throws JRfcIndexOutOfBoundsException, JRfcMiddlewareException;

	/**
	 * Creates a new AbapTable.
	 */
	private int newTableHandle()
	{
		// The native table's row length is fixed here. Changing the ComplexInfo after the first
		// row operation does not resize it.
		return nNewTable(getParameterName(), getRowLength());
	}

	/**
	 * Sets the AbapTable handle.
	 */
	private void setTableHandle(int newHandle)
	{
		_tableHandle = newHandle;
	}
	/**
	 * For debugging purposes.
	 */
	public String toString()
	{
		StringBuffer display = new StringBuffer(super.toString());
		display.append("table handle = ").append(_tableHandle);
		return display.toString();
	}
	/**
	 * Replaces the row at the specified index in the table
	 * with the specified row.
	 */
	public void updateRow(int index, IRow row)
		throws
			JRfcIndexOutOfBoundsException,
			JRfcIllegalStateException,
			JRfcNullPointerException,
			JRfcRemoteOutOfMemoryError,
			JRfcMiddlewareException
	{
		nUpdateRow(getTableHandle(), index, row);
	}
}
