/*
 * Exposes the rows of an ITable through the JDBC ResultSet interface as a scroll-insensitive
 * cursor that can also insert, update and delete rows when built as updatable. The cursor's state
 * is curPos, which is either a 0-based row index or one of two negative sentinels, plus curRow,
 * the row fetched at that index; every move ends in absolute, which fetches the row from the
 * table. The typed getters and updaters all go through getField, which works on rowPtr, so they
 * act on either the cursor row or the insert buffer. Inserting follows the order moveToInsertRow,
 * then update calls, then insertRow, and JRfcBaseException from the table is rethrown as
 * SQLException.
 */
package com.sap.rfc.util;

import com.sap.rfc.IRow;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.ITable;
import com.sap.rfc.exception.JRfcBaseException;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Column indexes taken by the getters and updaters are 1-based as in JDBC and are shifted to
 * 0-based before they reach the row.
 */
public class JResultSet implements ResultSet {

	/**
	 * These are sentinels kept in curPos, and any value of 0 or more is a real 0-based row index;
	 * both are negative, so getRow reports 0 for either of them.
	 */
	private static int BEFORE_FIRST = -1;
	private static int AFTER_LAST = -2;
	/**
	 * This is the backing table. Its row count is read afresh on each call, so moves see rows
	 * added or removed by insertRow and deleteRow.
	 */
	private ITable rfcTable;
	/**
	 * Holds the row at curPos, or null while positioned before the first or after the last row.
	 */
	private IRow curRow = null;
	/**
	 * Set only by the constructor. It is checked by moveToInsertRow, insertRow, deleteRow and
	 * updateRow, while the per-field update methods write into the row without checking it.
	 */
	private boolean isReadOnly=false;
	/**
	 * Starts before the first row, so the first next() goes to row 1 through absolute(1).
	 */
	private int curPos=BEFORE_FIRST;
	/**
	 * This is the row that getField reads and writes. It equals curRow normally and insertRow
	 * after moveToInsertRow; deleteRow, refreshRow and updateRow treat curRow != rowPtr as being
	 * on the insert row. It is initialized from curRow, which is still null at this point.
	 */
	private IRow rowPtr = curRow;
	/**
	 * The insert buffer is created lazily by moveToInsertRow from rfcTable.createEmptyRow() and is
	 * kept for later inserts.
	 */
	private IRow insertRow = null;

	/**
	 * Passing updatable=false makes the result set read-only; the cursor starts before the first
	 * row.
	 */
	public JResultSet(ITable tab, boolean updatable) {
		super();
		rfcTable = tab;
		this.isReadOnly = !updatable;
	}
	/**
	 * The central positioning method, used by first, last, next, previous, relative and deleteRow.
	 * A positive row counts from the start and a negative one from the end, both 1-based, and the
	 * modulo formula maps either onto a 0-based index. For example, with 5 rows, row 3 gives (3 +
	 * 5) % 6 = 2, and row -1 gives 4 % 6 = 4, the last row.
	 */
	public boolean absolute(int row) throws SQLException {
		int rc = rfcTable.getRowCount();

		// This check runs before the zero test, so absolute(0) on an empty table returns false
		// instead of throwing; deleteRow relies on this when it removes the last remaining row.
		if (rc == 0)
			return false;
		if ((row > 0 && row <= rc) || (row < 0 && -row <= rc)) {
			// (row + rc) % (rc + 1) calculates a 0-based position from a 1-based position
			curPos = (row + rc) % (rc + 1);
			try {
				// Both pointers move together, which also leaves the insert row if the caller was
				// on it.
				rowPtr = curRow = rfcTable.getRow(curPos);
				return true;
			} catch (JRfcBaseException e) {
				throw new SQLException(e.toString());
			}
		} else if (row == 0) {
			throw new SQLException("Calling \"absolute\" with value 0.");
		} else {
			// The target is out of range. With 5 rows, a value of 6 or more lands after the last
			// row and -6 or less lands before the first, and both cases return false with no
			// current row.
			curRow = null;
			rowPtr = null;
			curPos = row > 0 ? AFTER_LAST : BEFORE_FIRST;
			return false;
		}
	}
	/**
	 * This is a no-op on an empty table, which matches isAfterLast reporting false whenever the
	 * table has no rows.
	 */
	public void afterLast() throws SQLException {
		if (rfcTable.getRowCount() == 0)
			return;

		curRow = null;
		rowPtr = null;
		curPos = AFTER_LAST;
	}
	/**
	 * This is a no-op on an empty table, which matches isBeforeFirst reporting false whenever the
	 * table has no rows.
	 */
	public void beforeFirst() throws SQLException {
		if (rfcTable.getRowCount() == 0)
			return;

		curRow = null;
		rowPtr = null;
		curPos = BEFORE_FIRST;
	}
	/**
	 * Re-fetches the current row from the table through refreshRow, replacing curRow and rowPtr.
	 * Like refreshRow, it throws while on the insert row.
	 */
	public void cancelRowUpdates() throws SQLException {
		refreshRow();
	}
	/**
	 * No warnings are collected, so there is nothing to clear, and getWarnings returns null.
	 */
	public void clearWarnings() throws SQLException {
	}
	/**
	 * This does nothing, and the cursor and table stay as they were; isClosed throws instead of
	 * reporting a state.
	 */
	public void close() throws SQLException {
	}
	/**
	 * Requires a real cursor row, not the insert row, and an updatable result set. After the table
	 * removes the row at curPos, the cursor is placed again at the same index, which now holds the
	 * following row. Deleting the last of several rows leaves curPos equal to the new count, so
	 * absolute lands after the last row: with 3 rows, deleting index 2 leaves 2 rows, and
	 * absolute(3) returns false.
	 */
	public void deleteRow() throws SQLException {
		if (curRow != rowPtr)
			throw new SQLException("Can not be on insertRow when calling deleteRow.");

		if (curRow == null)
			throw new SQLException("Not on valid row when calling deleteRow.");

		if (isReadOnly)
			throw new SQLException("Delete not allowed on readonly ResultSet.");
		try {
			rfcTable.deleteRow(curPos);
		} catch (JRfcBaseException e) {
			throw new SQLException(e.toString());
		}
		// When the table becomes empty, the cursor is reset so that the absolute(0) call below
		// returns false through its empty-table check instead of throwing.
		if (rfcTable.getRowCount() == 0) {
			curPos = BEFORE_FIRST;
			curRow = null;
		}

		// absolute is 1-based and curPos is 0-based, must use curPos + 1 and not curPos
		absolute(curPos + 1);
	}
	/**
	 * Adding 1 turns the field position from findField into the 1-based JDBC column that getField
	 * later shifts back. Any exception during the lookup becomes the same generic SQLException.
	 */
	public int findColumn(String colName) throws SQLException {
		try {
			return rfcTable.getComplexInfo().findField(colName) + 1;
		} catch (Exception e) {
			throw new SQLException("No such column matching the column name.");
		}
	}
	/**
	 * Same as absolute(1): it returns false on an empty table and otherwise fetches index 0.
	 */
	public boolean first() throws SQLException {
		return absolute(1);
	}
	public Array getArray(int index) throws SQLException {
		return null;
	}
	public Array getArray(String colName) throws SQLException {
		return null;
	}
	/**
	 * Encodes the field's string with ISO-8859-1 ("8859_1" is a Java alias for it), so each char
	 * becomes one byte and characters outside that set become '?'.
	 */
	public InputStream getAsciiStream(int index) throws SQLException {
		try {
			return new ByteArrayInputStream( getField(index, "getAsciiStream").getString().getBytes("8859_1"));
		} catch (UnsupportedEncodingException e) {
			throw new SQLException(e.toString());
		}
	}
	public InputStream getAsciiStream(String colName) throws SQLException {
		try {
			return new ByteArrayInputStream(getField(colName, "getAsciiStream").getString().getBytes("8859_1"));
		} catch (UnsupportedEncodingException e) {
			throw new SQLException(e.toString());
		}
	}
	public BigDecimal getBigDecimal(int index) throws SQLException {
		return getField(index, "getBigDecimal").getBigDecimal();
	}
	/**
	 * The scale argument is not applied; the value comes back at whatever scale the field returns.
	 */
	public BigDecimal getBigDecimal(int index, int scale) throws SQLException {
		return getBigDecimal(index);
	}
	public BigDecimal getBigDecimal(String colName) throws SQLException {
		return getField(colName, "getBigDecimal").getBigDecimal();
	}
	public BigDecimal getBigDecimal(String colName, int scale) throws SQLException {
		return getBigDecimal(colName);
	}
	/**
	 * The stream reads directly over the array returned by getByteArray, because
	 * ByteArrayInputStream does not copy its array.
	 */
	public InputStream getBinaryStream(int index) throws SQLException {
		return new ByteArrayInputStream( getField(index, "getBinaryStream").getByteArray());
	}
	public InputStream getBinaryStream(String colName) throws SQLException {
		return new ByteArrayInputStream(getField(colName, "getBinaryStream").getByteArray());
	}
	public Blob getBlob(int index) throws SQLException {
		return null;
	}
	public Blob getBlob(String colName) throws SQLException {
		return null;
	}
	public boolean getBoolean(int index) throws SQLException {
		return getField(index, "getBoolean").getBoolean();
	}
	public boolean getBoolean(String colName) throws SQLException {
		return getField(colName, "getBoolean").getBoolean();
	}
	public byte getByte(int index) throws SQLException {
		return getField(index, "getByte").getByte();
	}
	public byte getByte(String colName) throws SQLException {
		return getField(colName, "getByte").getByte();
	}
	public byte[] getBytes(int index) throws SQLException {
		return getField(index, "getBytes").getByteArray();
	}
	public byte[] getBytes(String colName) throws SQLException {
		return getField(colName, "getBytes").getByteArray();
	}
	/**
	 * toCharArray copies the string, so the reader is independent of later changes to the field.
	 */
	public Reader getCharacterStream(int index) throws SQLException {
		return new CharArrayReader(getField(index, "getCharacterStream").getString().toCharArray());
	}
	public Reader getCharacterStream(String colName) throws SQLException {
		return new CharArrayReader(getField(colName, "getCharacterStream").getString().toCharArray());
	}
	public Clob getClob(int index) throws SQLException {
		return null;
	}
	public Clob getClob(String colName) throws SQLException {
		return null;
	}
	/**
	 * Concurrency reflects only the constructor flag.
	 */
	public int getConcurrency() throws SQLException {
		return isReadOnly ? ResultSet.CONCUR_READ_ONLY : ResultSet.CONCUR_UPDATABLE;
	}
	public String getCursorName() throws SQLException {
		return null;
	}
	/**
	 * The millisecond value of the field's date is copied into a new java.sql.Date.
	 */
	public Date getDate(int index) throws SQLException {
		return new Date(getField(index, "getDate").getDate().getTime());
	}
	public Date getDate(int index, Calendar cal) throws SQLException {
		return null;
	}
	public Date getDate(String colName) throws SQLException {
		return new Date(getField(colName, "getDate").getDate().getTime());
	}
	public Date getDate(String colName, Calendar cal) throws SQLException {
		return null;
	}
	public double getDouble(int index) throws SQLException {
		return getField(index, "getDouble").getDouble();
	}
	public double getDouble(String colName) throws SQLException {
		return getField(colName, "getDouble").getDouble();
	}
	/**
	 * The fetch direction is kept by the table as a forward flag, not by this cursor.
	 */
	public int getFetchDirection() throws SQLException {
		return rfcTable.isFetchForward() ? ResultSet.FETCH_FORWARD : ResultSet.FETCH_REVERSE;
	}
	public int getFetchSize() throws SQLException {
		return rfcTable.getReadBufferSize();
	}
	/**
	 * The single entry point for typed access by position. It rejects the call when rowPtr is null
	 * (before the first row, after the last row, or after an out-of-range move) and converts the
	 * 1-based JDBC column to the row's 0-based field index, so column 1 reads field 0. calledBy
	 * only names the caller in the error message.
	 */
	protected ISimpleField getField(int index, String calledBy) throws SQLException {
		if (rowPtr == null)
			throw new SQLException("Not on a valid row when trying to " + calledBy);

		return rowPtr.getSimpleField(index - 1);
	}
	/**
	 * Applies the same null-row check for access by name, and the name goes to the row unchanged.
	 */
	protected ISimpleField getField(String colName, String calledBy) throws SQLException {
		if (rowPtr == null)
			throw new SQLException("Not on a valid row when trying to " + calledBy);

		return rowPtr.getSimpleField(colName);
	}
	public float getFloat(int index) throws SQLException {
		return getField(index, "getFloat").getFloat();
	}
	public float getFloat(String colName) throws SQLException {
		return getField(colName, "getFloat").getFloat();
	}
	public int getInt(int index) throws SQLException {
		return getField(index, "getInt").getInt();
	}
	public int getInt(String colName) throws SQLException {
		return getField(colName, "getInt").getInt();
	}
	// Maps the field's RFC type code to the type code passed to getTypedValue/setTypedValue
	protected int getJRfcType(ISimpleField f) throws SQLException {
		int type = f.getSimpleInfo().getType();

		// Several codes share one result: 1, 12 and 13 all yield 12, and 0, 15, 16, 20 and 23 all
		// yield 0. Any code not listed, such as 5 or 11, throws, which makes getObject and
		// updateObject fail for that column.
		switch (type) {
			case 0 :
				return 0;

			case 1 :
			case 12 :
			case 13 :
				return 12;

			case 2 :
				return 11;

			case 3 :
				return 13;

			case 4 :
				return 2;

			case 6 :
				return 10;

			case 7 :
				return 8;

			case 8 :
				return 6;

			case 9 :
				return 5;

			case 10 :
				return 4;

			case 14 :
				return -1;

			case 15 :
			case 16 :
			case 20 :
			case 23 :
				return 0;

			case 18 :
				return 15;

			default :
				throw new SQLException(
					"Invalid field type for getObject, this type is not supported yet:"
						+ type);
		}
	}

	public long getLong(int index) throws SQLException {
		return getField(index, "getLong").getLong();
	}
	public long getLong(String colName) throws SQLException {
		return getField(colName, "getLong").getLong();
	}
	/**
	 * Builds a fresh metadata object from the table's complex info on every call.
	 */
	public ResultSetMetaData getMetaData() throws SQLException {
		return new JResultSetMetaData(rfcTable.getComplexInfo());
	}
	/**
	 * Asks the field for its value in the mapped type code, so the class of the result follows the
	 * column's type code. An unsupported code throws from getJRfcType before the value is read.
	 */
	public Object getObject(int index) throws SQLException {

		ISimpleField f = getField(index, "getObject");
		return f.getTypedValue(getJRfcType(f));
	}
	public Object getObject(int index, Map typeMap) throws SQLException {
		return null;
	}
	public Object getObject(String colName) throws SQLException {
		ISimpleField f = getField(colName, "getObject");

		return f.getTypedValue(getJRfcType(f));
	}
	public Object getObject(String colName, Map typeMap) throws SQLException {
		return null;
	}
	public Ref getRef(int index) throws SQLException {
		return null;
	}
	public Ref getRef(String colName) throws SQLException {
		return null;
	}
	/**
	 * Converts to JDBC's 1-based numbering, so curPos 4 gives row 5; both sentinels give 0.
	 */
	public int getRow() throws SQLException {
		return curPos >= 0 ? curPos + 1 : 0;
	}
	public short getShort(int index) throws SQLException {
		return getField(index, "getShort").getShort();
	}
	public short getShort(String colName) throws SQLException {
		return getField(colName, "getShort").getShort();
	}
	public Statement getStatement() throws SQLException {
		return null;
	}
	public String getString(int index) throws SQLException {
		return getField(index, "getString").getString();
	}
	public String getString(String colName) throws SQLException {
		return getField(colName, "getString").getString();
	}
	public Time getTime(int index) throws SQLException {
		return new Time(getField(index, "getTime").getTime().getTime());
	}
	public Time getTime(int index, Calendar cal) throws SQLException {
		return null;
	}
	public Time getTime(String colName) throws SQLException {
		return new Time(getField(colName, "getTime").getTime().getTime());
	}
	public Time getTime(String colName, Calendar cal) throws SQLException {
		return null;
	}
	public Timestamp getTimestamp(int index) throws SQLException {
		return new Timestamp(getField(index, "getTimestamp").getTimestamp().getTime());
	}
	public Timestamp getTimestamp(int index, Calendar cal) throws SQLException {
		return null;
	}
	public Timestamp getTimestamp(String colName) throws SQLException {
		return new Timestamp(getField(colName, "getTimestamp").getTimestamp().getTime());
	}
	public Timestamp getTimestamp(String colName, Calendar cal) throws SQLException {
		return null;
	}
	/**
	 * Always reports scroll-insensitive, whatever the table does.
	 */
	public int getType() throws SQLException {
		return ResultSet.TYPE_SCROLL_INSENSITIVE;
	}
	/**
	 * Produces the UTF-8 bytes of the field's string ("UTF8" is a Java alias for it).
	 */
	public InputStream getUnicodeStream(int index) throws SQLException {
		try {
			return new ByteArrayInputStream(getField(index, "getUnicodeStream").getString().getBytes("UTF8"));
		} catch (UnsupportedEncodingException e) {
			throw new SQLException(e.toString());
		}
	}
	public InputStream getUnicodeStream(String colName) throws SQLException {
		try {
			return new ByteArrayInputStream(getField(colName, "getUnicodeStream").getString().getBytes("UTF8"));
		} catch (UnsupportedEncodingException e) {
			throw new SQLException(e.toString());
		}

	}
	public SQLWarning getWarnings() throws SQLException {
		return null;
	}
	/**
	 * Stores the buffered row. It requires being on the insert row, an updatable result set, and
	 * not sitting before the first row of a non-empty table.
	 */
	public void insertRow() throws SQLException {

		if (insertRow == null)
			throw new SQLException("Attempt to insert a null row.");
		if (rowPtr != insertRow)
			throw new SQLException("Attempt to insert when not on the insert row.");
		if (isReadOnly)
			throw new SQLException("Insert not allowed on readonly ResultSet.");
		// The before-first position is only accepted when the table is empty, so the append branch
		// below can place the new row at index 0.
		if ((BEFORE_FIRST == curPos) && (rfcTable.getRowCount() != 0))
			throw new SQLException("Can not insert row when current cursor is before first");
		try {
			// Negative positions append. From before-first, with an empty table, the row becomes
			// index 0; from after-last it becomes the new last index, so 3 rows plus one gives
			// curPos 3. On a real row the new row is inserted at curPos and the old row moves down
			// one place.
			if (curPos < 0) {
				rfcTable.appendRow(insertRow);
				if (BEFORE_FIRST == curPos)
					curPos = 0;
				else
					curPos = rfcTable.getRowCount() - 1;

			} else
				rfcTable.insertRow(curPos, insertRow);
			// The cursor moves onto the inserted row and leaves the insert row, so the next getter
			// reads the row as the table stores it.
			rowPtr = curRow = rfcTable.getRow(curPos);
		} catch (JRfcBaseException e) {
			throw new SQLException(e.toString());
		}
		// Reached only when the table calls succeeded, so a failed insert leaves the buffer's
		// values in place.
		insertRow.clear();
	}
	/**
	 * Returns false on an empty table even if curPos holds the sentinel.
	 */
	public boolean isAfterLast() throws SQLException {
		return rfcTable.getRowCount() > 0 && (AFTER_LAST == curPos);
	}
	public boolean isBeforeFirst() throws SQLException {
		return rfcTable.getRowCount() > 0 && (BEFORE_FIRST == curPos);
	}
	/**
	 * Compares only the index, so any real position 0 counts as first.
	 */
	public boolean isFirst() throws SQLException {
		return (curPos == 0);
	}
	/**
	 * The sentinel checks matter: with an empty table, rowCount - 1 is -1, which equals
	 * BEFORE_FIRST and would otherwise report true.
	 */
	public boolean isLast() throws SQLException {
		return ((BEFORE_FIRST != curPos)
			&& (AFTER_LAST != curPos)
			&& (rfcTable.getRowCount() - 1) == curPos);
	}
	public boolean last() throws SQLException {
		return absolute(-1);
	}
	/**
	 * Only rowPtr moves back. curPos and curRow do not change while on the insert row, so the
	 * cursor resumes where it was.
	 */
	public void moveToCurrentRow() throws SQLException {
		rowPtr = curRow;
	}
	/**
	 * Throws on a read-only result set. The buffer is created once and reused afterwards, so
	 * values left from a failed insert are still there.
	 */
	public void moveToInsertRow() throws SQLException {
		if (isReadOnly)
			throw new SQLException("Insert not allowed on readonly ResultSet.");

		if (insertRow == null)
			insertRow = rfcTable.createEmptyRow();

		rowPtr = insertRow;
	}
	/**
	 * From before-first this goes to row 1. From a real row, curPos + 2 is the next row in 1-based
	 * terms, so curPos 2 gives absolute(4), which is index 3. Past the end, absolute moves to
	 * after-last and returns false.
	 */
	public boolean next() throws SQLException {
		if (AFTER_LAST == curPos)
			return false;

		if (BEFORE_FIRST == curPos)
			return (rfcTable.getRowCount() == 0 ? false : absolute(1));

		return absolute(curPos + 2);
	}
	/**
	 * From after-last this goes to the last row through absolute(rowCount), and from index 0 it
	 * moves before the first row. Otherwise absolute(curPos) is the preceding row, because the
	 * current row's 1-based number minus one equals curPos; for example, curPos 3 gives
	 * absolute(3), which is index 2.
	 */
	public boolean previous() throws SQLException {
		if (BEFORE_FIRST == curPos)
			return false;

		if (AFTER_LAST == curPos)
			return absolute(rfcTable.getRowCount());

		if (curPos == 0) {
			beforeFirst();
			return false;
		} else
			return absolute(curPos); // index is 1-based!
	}
	/**
	 * Throws while on the insert row; otherwise it replaces both pointers with the row the table
	 * returns for curPos.
	 */
	public void refreshRow() throws SQLException {
		if (curRow != rowPtr)
			throw new SQLException("Can not be on insertRow when calling refreshRow.");

		try {
			rowPtr = curRow = rfcTable.getRow(curPos);
			return;
		} catch (JRfcBaseException e) {
			throw new SQLException(e.toString());
		}
	}
	/**
	 * Requires a real cursor row, so it throws when before the first or after the last row. A move
	 * of zero keeps the position and returns true; moving past the end lands after the last row
	 * and returns false.
	 */
	public boolean relative(int rows) throws SQLException {
		if (curRow == null)
			throw new SQLException("Not on valid row when calling relative(int)");

		if (rows == 0)
			return true;

		// Moving to a negative index goes before the first row. Without this check, absolute would
		// read the value as counting from the end: curPos 1 with rows -3 would become
		// absolute(-1), which is the last row.
		if (curPos + rows < 0) {
			beforeFirst();
			return false;
		}
		// curPos + 1 instead of curPos since curPos is already 0-based but absolute()
		// uses a 1-based index
		return absolute(curPos + 1 + rows);
	}
	/**
	 * None of the row-status methods tracks changes; all three return false.
	 */
	public boolean rowDeleted() throws SQLException {
		return false;
	}
	public boolean rowInserted() throws SQLException {
		return false;
	}
	public boolean rowUpdated() throws SQLException {
		return false;
	}
	/**
	 * Any direction other than FETCH_REVERSE, including FETCH_UNKNOWN, selects forward fetching.
	 */
	public void setFetchDirection(int direction) throws SQLException {
		rfcTable.setFetchForward(direction != ResultSet.FETCH_REVERSE);
	}
	/**
	 * Accepts sizes from 0 up to the current row count, so 10 rows allow 0 through 10 and reject
	 * 11. Table failures are wrapped as SQLException.
	 */
	public void setFetchSize(int size) throws SQLException {
		if (size < 0 || size > rfcTable.getRowCount()) {
			throw new SQLException("Invalid size in setFetchSize.");
		}

		try {
			rfcTable.setReadBufferSize(size);
		} catch (JRfcBaseException e) {
			throw new SQLException(e.toString());
		}
	}
	public void updateAsciiStream(int index, InputStream x, int length)
		throws SQLException {
		ISimpleField f = getField(index, "updateAsciiStream");

		// Reads up to length bytes, capped at the field's declared length, until the stream ends;
		// only the bytes actually read are stored in the string.
		int max = Math.min(length, f.getSimpleInfo().getLength());
		// A negative length makes this allocation throw NegativeArraySizeException, which happens
		// outside the try and so is not turned into an SQLException.
		byte[] buffer = new byte[max];
		int n = 0;
		try {
			// The loop is needed because read may return fewer bytes than asked for. It stops at
			// max or when read returns -1 at the end of the stream; with a field length of 10, a
			// length of 50 and a 4-byte stream, n ends at 4.
			while (n < max) {
				int r = x.read(buffer, n, max - n);
				if (r < 0)
					break;
				n += r;
			}
			// Under ISO-8859-1 each byte becomes exactly one char, so the string has n characters.
			// Any exception, from the read or from setString, is rethrown as SQLException.
			f.setString(new String(buffer, 0, n, "8859_1"));
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}
	/**
	 * Follows the same bounded read as the positional version, with the field looked up by name.
	 */
	public void updateAsciiStream(String colName, InputStream x, int length)
		throws SQLException {

		ISimpleField f = getField(colName, "updateAsciiStream");
		int max = Math.min(length, f.getSimpleInfo().getLength());
		byte[] buffer = new byte[max];
		int n = 0;

		try {
			while (n < max) {
				int r = x.read(buffer, n, max - n);
				if (r < 0)
					break;
				n += r;
			}
			f.setString(new String(buffer, 0, n, "8859_1"));
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}
	public void updateBigDecimal(int index, BigDecimal x) throws SQLException {
		ISimpleField f = getField(index, "updateBigDecimal");

		f.setBigDecimal(x);
	}
	public void updateBigDecimal(String colName, BigDecimal x) throws SQLException {
		getField(colName, "updateBigDecimal").setBigDecimal(x);
	}
	public void updateBinaryStream(int index, InputStream x, int length)
		throws SQLException {
		ISimpleField f = getField(index, "updateBinaryStream");
		// The whole field-length buffer is stored, including bytes a short read did not fill.
		byte[] buffer = new byte[f.getSimpleInfo().getLength()];
		try {
			x.read(buffer);
			f.setByteArray(buffer);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}

	}
	public void updateBinaryStream(String colName, InputStream x, int length)
		throws SQLException {
		ISimpleField f = getField(colName, "updateBinaryStream");

		byte[] buffer = new byte[f.getSimpleInfo().getLength()];
		// An exception from the read and one from setByteArray are both turned into SQLException.
		try {
			x.read(buffer);
			f.setByteArray(buffer);
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}
	public void updateBoolean(int index, boolean x) throws SQLException {
		getField(index, "updateBoolean").setBoolean(x);
	}
	public void updateBoolean(String colName, boolean x) throws SQLException {
		getField(colName, "updateBoolean").setBoolean(x);
	}
	public void updateByte(int index, byte x) throws SQLException {
		getField(index, "updateByte").setByte(x);
	}
	public void updateByte(String colName, byte x) throws SQLException {
		getField(colName, "updateByte").setByte(x);
	}
	public void updateBytes(int index, byte[] x) throws SQLException {
		getField(index, "updateBytes").setByteArray(x);
	}
	public void updateBytes(String colName, byte[] x) throws SQLException {
		getField(colName, "updateBytes").setByteArray(x);
	}
	/**
	 * Uses the same bounded read loop as updateAsciiStream, but over chars, so no charset is
	 * involved. With a length of 5 and a 20-char field, at most 5 chars are read.
	 */
	public void updateCharacterStream(int index, Reader x, int length)
		throws SQLException {

		ISimpleField f = getField(index, "updateCharacterStream");
		int max = Math.min(length, f.getSimpleInfo().getLength());
		char[] buffer = new char[max];
		int n = 0;
		try {
			while (n < max) {
				int r = x.read(buffer, n, max - n);
				if (r < 0)
					break;
				n += r;
			}
			f.setString(new String(buffer, 0, n));
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}
	}
	public void updateCharacterStream(String colName, Reader x, int length)
		throws SQLException {

		ISimpleField f = getField(colName, "updateCharacterStream");

		int max = Math.min(length, f.getSimpleInfo().getLength());
		char[] buffer = new char[max];
		int n = 0;
		try {
			while (n < max) {
				int r = x.read(buffer, n, max - n);
				if (r < 0)
					break;
				n += r;
			}
			f.setString(new String(buffer, 0, n));
		} catch (Exception e) {
			throw new SQLException(e.toString());
		}

	}
	public void updateDate(int index, Date x) throws SQLException {
		getField(index, "updateDate").setDate(x);
	}
	public void updateDate(String colName, Date x) throws SQLException {
		getField(colName, "updateDate").setDate(x);
	}
	public void updateDouble(int index, double x) throws SQLException {
		getField(index, "updateDouble").setDouble(x);
	}
	public void updateDouble(String colName, double x) throws SQLException {
		getField(colName, "updateDouble").setDouble(x);
	}
	public void updateFloat(int index, float x) throws SQLException {
		getField(index, "updateFloat").setFloat(x);
	}
	public void updateFloat(String colName, float x) throws SQLException {
		getField(colName, "updateFloat").setFloat(x);
	}
	public void updateInt(int index, int x) throws SQLException {
		getField(index, "updateInt").setInt(x);
	}
	public void updateInt(String colName, int x) throws SQLException {
		getField(colName, "updateInt").setInt(x);
	}
	public void updateLong(int index, long x) throws SQLException {
		getField(index, "updateLong").setLong(x);
	}
	public void updateLong(String colName, long x) throws SQLException {
		getField(colName, "updateLong").setLong(x);
	}
	/**
	 * Nothing marks a field as null; the field's clear() is called instead, and wasNull still
	 * reports false.
	 */
	public void updateNull(int index) throws SQLException {
		getField(index, "updateNull").clear();
	}
	public void updateNull(String colName) throws SQLException {
		getField(colName, "updateNull").clear();
	}
	/**
	 * Converts x through setTypedValue using the field's mapped type code. An unsupported code
	 * throws before the field is written.
	 */
	public void updateObject(int index, Object x) throws SQLException {
		ISimpleField f = getField(index, "updateObject");

		f.setTypedValue(getJRfcType(f), x);
	}
	/**
	 * The scale is ignored, and the call goes to the two-argument form.
	 */
	public void updateObject(int index, Object x, int scale) throws SQLException {
		updateObject(index, x);
	}
	public void updateObject(String colName, Object x) throws SQLException {
		ISimpleField f = getField(colName, "updateObject");

		f.setTypedValue(getJRfcType(f), x);
	}
	public void updateObject(String colName, Object x, int scale) throws SQLException {
		updateObject(colName, x);
	}
	/**
	 * Writes curRow back to the table at curPos and then calls acceptUpdates, which is only
	 * reached when updateRow did not throw. It fails on the insert row and on a read-only result
	 * set.
	 */
	public void updateRow() throws SQLException {
		if (curRow != rowPtr)
			throw new SQLException("Can not be on insertRow when calling updateRow.");
		if (isReadOnly) {
			throw new SQLException("Update not allowed on readonly ResultSet.");
		}
		try {
			rfcTable.updateRow(curPos, curRow);
			rfcTable.acceptUpdates();
		} catch (JRfcBaseException e) {
			throw new SQLException(e.toString());
		}
	}
	public void updateShort(int index, short x) throws SQLException {
		getField(index, "updateShort").setShort(x);
	}
	public void updateShort(String colName, short x) throws SQLException {
		getField(colName, "updateShort").setShort(x);
	}
	public void updateString(int index, String x) throws SQLException {
		getField(index, "updateString").setString(x);
	}
	public void updateString(String colName, String x) throws SQLException {
		getField(colName, "updateString").setString(x);
	}
	public void updateTime(int index, Time x) throws SQLException {
		getField(index, "updateTime").setTime(x);
	}
	public void updateTime(String colName, Time x) throws SQLException {
		getField(colName, "updateTime").setTime(x);
	}
	public void updateTimestamp(int index, Timestamp x) throws SQLException {
		getField(index, "updateTimestamp").setTimestamp(x);
	}
	public void updateTimestamp(String colName, Timestamp x) throws SQLException {
		getField(colName, "updateTimestamp").setTimestamp(x);
	}
	/**
	 * No getter records whether a value was null, so this always reports false.
	 */
	public boolean wasNull() throws SQLException {
		return false;
	}
	// The methods below came with later JDBC versions; none of them is supported.
	public <T> T getObject(String colName, Class<T> type) throws SQLException {
		throw new SQLFeatureNotSupportedException("getObject");
	}
	public <T> T getObject(int index, Class<T> type) throws SQLException {
		throw new SQLFeatureNotSupportedException("getObject");
	}
	/**
	 * unwrap and isWrapperFor both throw rather than answer, so callers cannot probe this class
	 * for other interfaces.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException {
		throw new SQLFeatureNotSupportedException("unwrap");
	}
	public int getHoldability() throws SQLException {
		throw new SQLFeatureNotSupportedException("getHoldability");
	}
	public Reader getNCharacterStream(String colName) throws SQLException {
		throw new SQLFeatureNotSupportedException("getNCharacterStream");
	}
	public Reader getNCharacterStream(int index) throws SQLException {
		throw new SQLFeatureNotSupportedException("getNCharacterStream");
	}
	public NClob getNClob(String colName) throws SQLException {
		throw new SQLFeatureNotSupportedException("getNClob");
	}
	public NClob getNClob(int index) throws SQLException {
		throw new SQLFeatureNotSupportedException("getNClob");
	}
	public String getNString(String colName) throws SQLException {
		throw new SQLFeatureNotSupportedException("getNString");
	}
	public String getNString(int index) throws SQLException {
		throw new SQLFeatureNotSupportedException("getNString");
	}
	public RowId getRowId(String colName) throws SQLException {
		throw new SQLFeatureNotSupportedException("getRowId");
	}
	public RowId getRowId(int index) throws SQLException {
		throw new SQLFeatureNotSupportedException("getRowId");
	}
	public SQLXML getSQLXML(String colName) throws SQLException {
		throw new SQLFeatureNotSupportedException("getSQLXML");
	}
	public SQLXML getSQLXML(int index) throws SQLException {
		throw new SQLFeatureNotSupportedException("getSQLXML");
	}
	public java.net.URL getURL(String colName) throws SQLException {
		throw new SQLFeatureNotSupportedException("getURL");
	}
	public java.net.URL getURL(int index) throws SQLException {
		throw new SQLFeatureNotSupportedException("getURL");
	}
	public boolean isClosed() throws SQLException {
		throw new SQLFeatureNotSupportedException("isClosed");
	}
	public boolean isWrapperFor(Class<?> iface) throws SQLException {
		throw new SQLFeatureNotSupportedException("isWrapperFor");
	}
	public void updateArray(String colName, Array x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateArray");
	}
	public void updateArray(int index, Array x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateArray");
	}
	/**
	 * The stream updates with no length or with a long length all throw; only the int-length
	 * overloads above read streams.
	 */
	public void updateAsciiStream(String colName, InputStream x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateAsciiStream");
	}
	public void updateAsciiStream(String colName, InputStream x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateAsciiStream");
	}
	public void updateAsciiStream(int index, InputStream x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateAsciiStream");
	}
	public void updateAsciiStream(int index, InputStream x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateAsciiStream");
	}
	public void updateBinaryStream(String colName, InputStream x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateBinaryStream");
	}
	public void updateBinaryStream(String colName, InputStream x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateBinaryStream");
	}
	public void updateBinaryStream(int index, InputStream x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateBinaryStream");
	}
	public void updateBinaryStream(int index, InputStream x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateBinaryStream");
	}
	public void updateBlob(String colName, Blob x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateBlob");
	}
	public void updateBlob(String colName, InputStream x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateBlob");
	}
	public void updateBlob(String colName, InputStream x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateBlob");
	}
	public void updateBlob(int index, Blob x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateBlob");
	}
	public void updateBlob(int index, InputStream x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateBlob");
	}
	public void updateBlob(int index, InputStream x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateBlob");
	}
	public void updateCharacterStream(String colName, Reader x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateCharacterStream");
	}
	public void updateCharacterStream(String colName, Reader x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateCharacterStream");
	}
	public void updateCharacterStream(int index, Reader x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateCharacterStream");
	}
	public void updateCharacterStream(int index, Reader x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateCharacterStream");
	}
	public void updateClob(String colName, Clob x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateClob");
	}
	public void updateClob(String colName, Reader x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateClob");
	}
	public void updateClob(String colName, Reader x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateClob");
	}
	public void updateClob(int index, Clob x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateClob");
	}
	public void updateClob(int index, Reader x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateClob");
	}
	public void updateClob(int index, Reader x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateClob");
	}
	/**
	 * The national-character variants are all unsupported, in both the getter and updater forms;
	 * the plain String and Reader methods are the ones that work.
	 */
	public void updateNCharacterStream(String colName, Reader x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNCharacterStream");
	}
	public void updateNCharacterStream(String colName, Reader x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNCharacterStream");
	}
	public void updateNCharacterStream(int index, Reader x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNCharacterStream");
	}
	public void updateNCharacterStream(int index, Reader x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNCharacterStream");
	}
	public void updateNClob(String colName, NClob x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNClob");
	}
	public void updateNClob(String colName, Reader x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNClob");
	}
	public void updateNClob(String colName, Reader x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNClob");
	}
	public void updateNClob(int index, NClob x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNClob");
	}
	public void updateNClob(int index, Reader x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNClob");
	}
	public void updateNClob(int index, Reader x, long length) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNClob");
	}
	public void updateNString(String colName, String x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNString");
	}
	public void updateNString(int index, String x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateNString");
	}
	public void updateRef(String colName, Ref x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateRef");
	}
	public void updateRef(int index, Ref x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateRef");
	}
	public void updateRowId(String colName, RowId x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateRowId");
	}
	public void updateRowId(int index, RowId x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateRowId");
	}
	public void updateSQLXML(String colName, SQLXML x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateSQLXML");
	}
	public void updateSQLXML(int index, SQLXML x) throws SQLException {
		throw new SQLFeatureNotSupportedException("updateSQLXML");
	}

}
