/*
 * Abstract base for an RFC table whose rows share one layout, a ComplexInfo that is set once and
 * then shared by every row, cursor and result set made from the table. Subclasses store the rows
 * through getRowCount, getRow, insertRow, deleteRow and updateRow. The bulk operations here
 * (appendRow, deleteAllRows, copyFrom, moveFrom) and cursor creation are built only on those
 * calls. Fetch direction, update policy and read buffer size are only stored and returned here.
 */
package com.sap.rfc.util;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.ICursor;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IRow;
import com.sap.rfc.ITable;
import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRemoteServerException;

import java.sql.ResultSet;
import java.text.MessageFormat;

/**
 * <p>This class is the RFC implementation of <code>ITable</code>. Its structure
 * is defined by the complex RFC type of each row, see
 * <code>ComplexInfo</code>.</p>
 */
public abstract class JRfcTable implements ITable {
    /**
     * MessageFormat templates for the exceptions below; {0}, {1} and {2} are filled in from the
     * Object array passed at each call.
     */
    private static final String ERROR_MESSAGE_UNEXPECTED_NULL                   = "\"{0}\" was unexpectedly null";
    private static final String ERROR_MESSAGE_CANNOT_RESET_VALUE                = "\"{0}\" was already set";
    private static final String ERROR_MESSAGE_UNEXPECTED_TYPE                   = "Object {0} should be of type {1}, but is of type {2} instead.";
    private static final String ERROR_MESSAGE_WRONG_VALUE                       = "The variable \"{0}\" has value \"{1}\".\n" +
                                                                                  "It should have value           \"{2}\"";

    /**
     * Only the starting values of the update policy and the read buffer size; the setters store
     * any int without checking it.
     */
    private static final int CACHE_NO_ROWS                                      = 0;
    private static final int CACHE_ALL_ROWS                                     = -1;

    /**
     * Row layout for the whole table; getRowLength, createEmptyRow and copyFrom all depend on it
     * being set.
     */
    private ComplexInfo      _complexInfo                                       = null;
    private String           _parameterName                                     = null;
    private String           _tableName                                         = null;
    private boolean          _isFetchForward                                    = true;
    private int              _updatePolicy                                      = CACHE_NO_ROWS;
    private int              _readBufferSize                                    = CACHE_ALL_ROWS;
    /**
     * Built on the first call to getDefaultCursor and reused from then on; it is not rebuilt when
     * rows are added or removed.
     */
    private ICursor          _cursor                                            = null;

//----------------------------------------
// ITable (Meta-)Interface

    protected JRfcTable() {
        super();
    }

//----------------------------------------

    public void acceptUpdates() throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError {
    }

//----------------------------------------

    public void appendRow(IRow aRow) throws JRfcRemoteServerException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
        // Index getRowCount is one past the last row, so with 3 rows this calls insertRow(3, aRow)
        // and the row goes to the end.
        insertRow(getRowCount(), aRow);
    }

    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

//----------------------------------------

    public void copyFrom(ITable aSourceTable) throws JRfcRemoteServerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException, JRfcNullPointerException, JRfcIllegalStateException {
        // The layout check runs before anything is deleted, so a source with a different
        // ComplexInfo leaves this table unchanged.
        if (!getComplexInfo().equals(aSourceTable.getComplexInfo())) {
            String myErrorMessage = MessageFormat.format(ERROR_MESSAGE_WRONG_VALUE, new Object[] { "aSourceTable.getComplexInfo()", aSourceTable.getComplexInfo(), getComplexInfo() });
            throw new JRfcIllegalStateException(myErrorMessage);
        } // end if
        // Existing rows go first, then source rows are appended in order; the loop reads the
        // source row count again on each pass.
        deleteAllRows();
        for (int i = 0; i < aSourceTable.getRowCount(); i++) {
            IRow row = aSourceTable.getRow(i);
            appendRow(row);
        } // end for
    }

//----------------------------------------

    public ICursor createCursor() {
        return createCursor(0);
    }

//----

    public ICursor createCursor(int aRowPosition) throws JRfcIllegalStateException, JRfcIndexOutOfBoundsException {
        // Valid positions are 0 to getRowCount() - 1, so on an empty table every position fails,
        // including the 0 used by createCursor().
        if (aRowPosition < 0) {
            throw new JRfcIndexOutOfBoundsException(aRowPosition + " < 0");
        }
        // With 5 rows, position 5 fails here with "5 >= 5".
        if (getRowCount() <= aRowPosition) {
            throw new JRfcIndexOutOfBoundsException(aRowPosition + " >= " + getRowCount());
        }
        return new JRfcCursor(this, aRowPosition);
    }

//----------------------------------------

    public IRow createEmptyRow() throws JRfcIllegalStateException {
        // A new row reads its layout from this table, so the table must have its ComplexInfo
        // first; the null buffer leaves the row with the fresh buffer made by its constructor.
        if (getComplexInfo() == null) {
            String myErrorMessage = MessageFormat.format(ERROR_MESSAGE_UNEXPECTED_NULL, new Object[] { "getComplexField()" });
            throw new JRfcNullPointerException(myErrorMessage);
        }
        return new JRfcRow(this, null);
    }

//----------------------------------------

    public void deleteAllRows() throws JRfcRemoteServerException, JRfcMiddlewareException {
        // Deleting from the end keeps the lower indices valid while the rows shrink: with 3 rows
        // this deletes index 2, then 1, then 0.
        int myRowNumber = getRowCount();
        while (myRowNumber > 0) {
            deleteRow(myRowNumber - 1);
            myRowNumber--;
        } // end while
    }

//----

    public abstract void deleteRow(int aRowNumber) throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException, JRfcMiddlewareException;

//----------------------------------------

    public ComplexInfo getComplexInfo() {
        return _complexInfo;
    }

    public ICursor getDefaultCursor() {
        // If createCursor throws because the table is empty, _cursor stays null and the next call
        // tries again.
        if (_cursor == null) {
            _cursor = createCursor();
        } // end if
        return _cursor;
    }

    public IFieldInfo getFieldInfo() {
        // The same object as getComplexInfo() is returned, seen through the more general
        // interface.
        return getComplexInfo();
    }

    public String getParameterName() {
        return _parameterName;
    }

    public int getReadBufferSize() {
        return _readBufferSize;
    }

    public ResultSet getResultSet(boolean aIsScrollable) {
        // Each call wraps this table in a new JResultSet, so result sets do not share a position.
        return new JResultSet(this, aIsScrollable);
    }

//----

    public abstract IRow getRow(int aRowNumber) throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcMiddlewareException;

    public abstract int getRowCount() throws JRfcMiddlewareException;
    
    public int getRowLength() {
        try {
            // A missing ComplexInfo surfaces as JRfcNullPointerException instead of a plain
            // NullPointerException.
            return getComplexInfo().getLength();
        } catch (NullPointerException e) {
            throw new JRfcNullPointerException(MessageFormat.format(ERROR_MESSAGE_UNEXPECTED_NULL, new Object[] { "getComplexInfo()" }));
        }
    }

//----------------------------------------

    public String getTableName() {
        return _tableName;
    }

//----------------------------------------

    public int getUpdatePolicy() {
        return _updatePolicy;
    }

//----------------------------------------

    public abstract void insertRow(int aRowNumber, IRow aRow) throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcMiddlewareException;

//----------------------------------------

    public boolean isEmpty() throws JRfcRemoteServerException {
        return getRowCount() == 0;
    }

//----------------------------------------

    public boolean isFetchForward() {
        return _isFetchForward;
    }

//----------------------------------------

    public boolean isShareable() {
        // Always false.
        return false;
    }

//----------------------------------------

    public void moveFrom(ITable aSourceTable) throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcNullPointerException, JRfcIllegalStateException {
        // The source is emptied only after copyFrom has finished, so a layout mismatch leaves both
        // tables as they were; this table then takes the source's update policy and read buffer
        // size.
        copyFrom(aSourceTable);
        aSourceTable.deleteAllRows();
        setUpdatePolicy(aSourceTable.getUpdatePolicy());
        setReadBufferSize(aSourceTable.getReadBufferSize());
    }

//----------------------------------------

    public void setComplexInfo(ComplexInfo aComplexInfo) throws JRfcNullPointerException, JRfcIllegalStateException {
        // Null is rejected, and once a value is stored any further call throws, even with the same
        // object, so the layout is fixed after the first call.
        if (aComplexInfo == null) {
            String myErrorMessage = MessageFormat.format(ERROR_MESSAGE_UNEXPECTED_NULL, new Object[] { "aComplexInfo" });
            throw new JRfcNullPointerException(myErrorMessage);
        }
        if (_complexInfo != null) {
            String myErrorMessage = MessageFormat.format(ERROR_MESSAGE_CANNOT_RESET_VALUE, new Object[] { "Complex Info" });
            throw new JRfcNullPointerException(myErrorMessage);
        }
        _complexInfo = aComplexInfo;
    }

//----------------------------------------

    public void setFetchForward(boolean aIsFetchForward) {
        _isFetchForward = aIsFetchForward;
    }

//----------------------------------------

    public void setFieldInfo(IFieldInfo aFieldInfo) throws JRfcNullPointerException, JRfcIllegalStateException, JRfcIllegalArgumentException {
        // A null argument passes the cast and is rejected by setComplexInfo; only a non-null
        // object of another class reaches the catch, where its class name goes into the message.
        try {
            setComplexInfo((ComplexInfo) aFieldInfo);
        } catch (ClassCastException e) {
            String myErrorMessage = MessageFormat.format(ERROR_MESSAGE_UNEXPECTED_TYPE, new Object[] { "aFieldInfo", "com.sap.rfc.ComplexInfo", String.valueOf(aFieldInfo.getClass()) });
            throw new JRfcIllegalArgumentException(myErrorMessage);
        }
    }

//----------------------------------------

    public void setParameterName(String aName) {
        // Unlike the ComplexInfo, the name may be replaced any number of times, but never with
        // null.
        if (aName == null) {
            String myErrorMessage = MessageFormat.format(ERROR_MESSAGE_UNEXPECTED_NULL, new Object[] { "aName" });
            throw new JRfcNullPointerException(myErrorMessage);
        } // end if
        _parameterName = aName;
    }

//----------------------------------------

    public void setReadBufferSize(int aReadBufferSize) throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError {
        _readBufferSize = aReadBufferSize;
    }

//----------------------------------------

    public void setUpdatePolicy(int aUpdatePolicy) {
        _updatePolicy = aUpdatePolicy;
    }

//----------------------------------------

    public String toString()
    {
        StringBuffer result = new StringBuffer(String.valueOf(super.toString()));
        result.append("\n");

        result.append("Parameter Name :" + _parameterName + "\n");
        result.append("ComplexInfo:  \n" + _complexInfo + "\n");
        result.append("ABAP Table Name:" + _tableName + "\n");
        // The abstract getRowCount is called here, so printing the table queries the subclass's
        // row storage.
        result.append("Row count      :" + getRowCount() + "\n");

        return result.toString();
    }

//----------------------------------------

    public abstract void updateRow(int aRowNumber, IRow aRow) throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException;

//----------------------------------------
}
