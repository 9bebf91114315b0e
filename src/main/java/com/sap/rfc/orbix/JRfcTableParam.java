package com.sap.rfc.orbix;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IComplexField;
import com.sap.rfc.ICursor;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IRow;
import com.sap.rfc.ITable;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.util.JResultSet;
import com.sap.rfc.util.JRfcCursor;
import com.sap.rfc.util.JRfcRow;

import java.sql.ResultSet;
import java.util.Vector;

/**
 * Client-side view of a server table reached through a CORBA proxy. It either forwards every call
 * to the proxy (readBufferSize == 0) or keeps a local copy of the rows in rows and one state char
 * per row in bitMaps, and sends changes later.
 */
public class JRfcTableParam implements ITable {

  private static final boolean DEBUG = false;

  private static final int COLUMN_WIDTH = 9;

  // ROW_UNCACHED not cached in memory
  static final char ROW_UNCACHED = 0;
  
  // ROW_CACHED local data non changed
  static final char ROW_CACHED = 1;
  
  // ROW_MODIFIED local data changed
  static final char ROW_MODIFIED = 2;
  
  // ROW_APPENDED appended locally, not sent to server
  static final char ROW_APPENDED = 3;

  /**
   * Marks rowCount as not yet read from the server; getRowCount() fetches it on the next call.
   */
  static final int UNINITIALIZED = -1;

  /**
   * The server-side table proxy.
   */
  private com.sap.rfc.orbix.generated.Table proxy;

  /**
   * The name of the parameter
   */
  protected String paramName = null;

  /**
   * The complex info
   */
  protected ComplexInfo complexInfo = null;

  /**
   * The ABAP table name.
   */
  protected String tableName = null;

  /**
   * One state char per row: ROW_UNCACHED, ROW_CACHED, ROW_MODIFIED or ROW_APPENDED.
   */
  private StringBuffer bitMaps = new StringBuffer();

  /**
   * reading and caching: 
   *    if readBufferSize > 0, download chunks of at most readBufferSize rows when needed
   *    if readBufferSize < 0, download all rows at once
   *    if readBufferSize ==0, download on the fly
   * Write: 
   *    if readBufferSize != 0, rows are kept in memory and sent to server on acceptUpdates()
   *    if readBufferSize ==0, uploading on the fly
   */
  private int readBufferSize = -1;

  /**
   * Direction in which cacheRows() fetches a chunk of rows (readBufferSize > 0).
   */
  private boolean isFetchForward = true;

  /**
   * 0 : upload as soon as one row is updated in a cached table 
   * other values : upload to server only when acceptUpdates() is called 
   * Only relevant when readBufferSize != 0. 
   */
  private int updatePolicy = 1;

  /**
   * Contains the rows table (in ondemand mode or just in cached mode).
   * null in delegate mode (when readBufferSize =0).
   */
  private Vector rows = null;

  /**
   * UNINITIALIZED if it must be fetched from the server.
   */
  private int rowCount = -1;

  /**
   * Current row index, -1 if none.
   */
  private int currentRowIndex = -1;

  /**
   * If local updates are not yet sent to the server.
   */
  private boolean isServerValueDirty = false;

  /**
   * Constructor.
   */
  public JRfcTableParam(final com.sap.rfc.orbix.generated.Table proxy) {
    this.proxy = proxy;
  }

  /**
   * Constructor.
   * @param proxy
   * @param complexInfo
   * @param paramName
   */
  public JRfcTableParam(final com.sap.rfc.orbix.generated.Table proxy,
                        final ComplexInfo complexInfo,
                        final String paramName) {
    this.proxy = proxy;
    updateLocalInfo(complexInfo, paramName);
  }

  /**
   * Constructor.
   * @param proxy
   * @param complexInfo
   * @param paramName
   * @param tableName
   */
  public JRfcTableParam(final com.sap.rfc.orbix.generated.Table proxy,
                        final ComplexInfo complexInfo,
                        final String paramName,
                        final String tableName) {
    this.proxy = proxy;
    updateLocalInfo(complexInfo, paramName);
    this.tableName = tableName;
  }

  /**
   * @see com.sap.rfc.ITable#acceptUpdates()
   */
  public void acceptUpdates()
      throws JRfcMiddlewareException, JRfcRemoteServerException,
          JRfcRemoteOutOfMemoryError {
    // Nothing is sent unless some local change has not yet reached the server. In delegate mode
    // sendCachedRows() returns at once anyway.
    if (isServerValueDirty) {
      sendCachedRows();
    }
  }

  /**
   * @see com.sap.rfc.ITable#appendRow(com.sap.rfc.IRow)
   */
  public void appendRow(final IRow row)
      throws JRfcRemoteServerException, JRfcIllegalStateException,
          JRfcNullPointerException, JRfcRemoteOutOfMemoryError,
          JRfcMiddlewareException {

    if (row == null || complexInfo == null) {
      throw new JRfcNullPointerException(this.getClass().getName()
          + " appendRow");
    }

    // Any row with an equal ComplexInfo is accepted, even one created by another table. updateRow
    // is stricter and needs the row to belong to this table.
    if (!complexInfo.equals(row.getTable().getComplexInfo())) {
      throw new JRfcIllegalStateException(this.getClass().getName()
          + " appendRow");
    }

    /* Row object Cast */
    byte[] rowLines = ((JRfcRow) row).toByteArray();
    // Called for its side effect. In cached mode it sizes rows and bitMaps before the new row is
    // added behind them.
    getRowCount();  // init

    if (readBufferSize == 0) { /* delegate mode */
      try {
        proxy.AppendRow(rowLines);
        // The server already holds the row, so only the local count changes.
        rowCount++;
      }
 
      catch (com.sap.rfc.orbix.generated.NoMemory e) {
        throw new JRfcRemoteOutOfMemoryError(e.strMsg);
      }
      
      catch (com.sap.rfc.orbix.generated.GeneralErr e) {
        throw new JRfcRemoteServerException(e.strMsg);
      }
      
      catch (final org.omg.CORBA.SystemException e) {
        throw new JRfcMiddlewareException(e.toString());
      }
    }

    else { /* cached mode */
      rows.addElement(rowLines);
      rowCount++;
      // Grows bitMaps by one char so the new last index exists before it is flagged.
      bitMaps.setLength(rowCount);
      bitMaps.setCharAt(rowCount - 1, ROW_APPENDED);
      // The row lives only locally until sendCachedRows() or acceptUpdates() pushes it.
      isServerValueDirty = true; // for the moment the row is not yet in server

    }
  }

  /**
   * @see com.sap.rfc.ITable#cacheRows(int)
   */
  public void cacheRows(int offset)
      throws JRfcMiddlewareException, JRfcRemoteServerException,
          JRfcRemoteOutOfMemoryError {

    if (readBufferSize == 0) { /* in this case the rows are not cached */
      return;
    }

    // Both indexes form the half-open range [firstRowIndex, lastRowIndex) that is passed to
    // GetRows.
    int firstRowIndex = -1;
    int lastRowIndex = -1;
    final int realRowCount = getRowCount();

    if (readBufferSize >= 0) {
      if (isFetchForward) { // 0 is first read, realCount-1 last
        // avoid to download locally  modified rows and already cached rows

        /** find the last row */
        firstRowIndex = offset;
        // The loop moves the exclusive end past uncached rows, up to readBufferSize rows in total.
        // It stops early at a cached, modified or appended row so local changes are not
        // overwritten. Example: offset 10, readBufferSize 4, 100 uncached rows gives [10, 14).
        lastRowIndex = firstRowIndex + 1;
        while ((lastRowIndex < realRowCount)
            && (bitMaps.charAt(lastRowIndex) == ROW_UNCACHED)
            && ((lastRowIndex - firstRowIndex) < readBufferSize)) {
          lastRowIndex++;
        }
      }

      else { // direction is backward
        firstRowIndex = offset;
        // Going backward, the range ends just after offset and its start moves down over uncached
        // rows. Example: offset 10, readBufferSize 4 gives [7, 11).
        lastRowIndex = firstRowIndex + 1;
        while ((firstRowIndex > 0)
            && (bitMaps.charAt(firstRowIndex - 1) == ROW_UNCACHED)
            && ((lastRowIndex - firstRowIndex) < readBufferSize)) {
          firstRowIndex--;
        }
      }
    }

    else { // readBufferSize < 0
      // A negative size fetches every row held by the server in one call.
      firstRowIndex = 0;
      lastRowIndex = realRowCount;
      while ((lastRowIndex > 0) && (bitMaps.charAt(lastRowIndex - 1) == ROW_APPENDED)) {
        lastRowIndex--;
      }
    }

    try {
      /** CORBA Call */
      byte[][] rowsTableOut = proxy.GetRows(firstRowIndex, lastRowIndex);

      // rows is null after serverTableChanged(). It is recreated at full row count so setElementAt
      // can use absolute indexes.
      if (rows == null) {
        rows = new Vector(realRowCount);
        rows.setSize(realRowCount);
      }

      /** insert rows into the rows element */
      for (int i = firstRowIndex; i < lastRowIndex; i++) {
        // GetRows returns rows starting at 0, so the absolute index is shifted by firstRowIndex.
        if (bitMaps.charAt(i) == ROW_UNCACHED) {
          rows.setElementAt(rowsTableOut[i - firstRowIndex], i);

          bitMaps.setCharAt(i, ROW_CACHED);
        }
      }
    }

    catch (com.sap.rfc.orbix.generated.NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    }
    
    catch (com.sap.rfc.orbix.generated.GeneralErr e) {
      throw new JRfcRemoteServerException(e.strMsg);
    }
    
    catch (final org.omg.CORBA.SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }

  }

  /**
   * Clone this JRfcTableParam.
   * @exception CloneNotSupportedException if the copy fails.
   * @return the clone of this JRfcTableParam.
   */
  public Object clone()
      throws CloneNotSupportedException {

    JRfcTableParam clone = null;

    try {
      /** Clone */
      clone = (JRfcTableParam) super.clone();

      /** Creates the clone */
      clone.proxy =
          ((JRfcTableParam) FactoryManager.getSingleInstance()
              .getTableFactory().createTable(complexInfo, paramName)).proxy;

      clone.paramName = this.paramName;
      clone.complexInfo = this.complexInfo;
      clone.tableName = this.tableName;

      // copyFrom replaces the shared bitMaps and rows references copied by super.clone() with
      // separate copies.
      clone.copyFrom(this);

    }

    catch (Exception e) {
      throw new CloneNotSupportedException(e.toString());
    }

    clone.updatePolicy = this.updatePolicy;

    return clone;
  }

  /**
   * @see com.sap.rfc.ITable#copyFrom(com.sap.rfc.ITable)
   */
  public void copyFrom(final ITable table) throws JRfcRemoteServerException,
      JRfcRemoteOutOfMemoryError, JRfcMiddlewareException,
      JRfcNullPointerException, JRfcIllegalStateException,
      CloneNotSupportedException {

    if (complexInfo == null || table == null) {
      throw new JRfcNullPointerException(this.getClass().getName()
          + " copyFrom");
    }

    if (!complexInfo.equals(table.getComplexInfo())) {
      throw new JRfcIllegalStateException(this.getClass().getName()
          + " copyFrom");
    }

    try {
      // The server data is copied first. If this call throws, the local state stays unchanged.
      proxy.CopyDataFrom(((JRfcTableParam) table).proxy);
    }
    
    catch (com.sap.rfc.orbix.generated.NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    }
    
    catch (com.sap.rfc.orbix.generated.GeneralErr e) {
      throw new JRfcRemoteServerException(e.strMsg);
    }
    
    catch (final org.omg.CORBA.SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }

    // A new buffer, so later state changes in either table do not affect the other.
    bitMaps = new StringBuffer(((JRfcTableParam) table).bitMaps.toString());
    isServerValueDirty = ((JRfcTableParam) table).isServerValueDirty;

    if (((JRfcTableParam) table).rows != null) {
      // Vector.clone copies only the list. The byte arrays inside are shared, and entries are
      // replaced rather than changed in place.
      rows = (Vector) (((JRfcTableParam) table).rows).clone();
    }

    rowCount = ((JRfcTableParam) table).rowCount;

    // Takes over the source's mode so the copied cache is read correctly, then calls
    // setReadBufferSize to switch back to this table's own mode. Switching to 0 flushes changes,
    // and switching away from 0 sizes the cache.
    final int saveReadBufferSize = this.readBufferSize;
    this.readBufferSize = ((JRfcTableParam) table).readBufferSize;
    this.setReadBufferSize(saveReadBufferSize);
  }

  /**
   * @see com.sap.rfc.ITable#createCursor()
   */
  public ICursor createCursor() {
    return new JRfcCursor(this, 0);
  }

  /**
   * @see com.sap.rfc.ITable#createCursor(int)
   * Positions the cursor onto row specified record position.
   * The next getRow(Relative) can proceed from this position.
   */
  public ICursor createCursor(int idx)
      throws JRfcIndexOutOfBoundsException {

    // Unlike getRow, a negative index is rejected here.
    if ((idx < 0) || (getRowCount() <= idx))  {
      throw new JRfcIndexOutOfBoundsException(this.getClass().getName()
          + " createCursor");
    }

    return new JRfcCursor(this, idx);
  }

  /**
   * @see com.sap.rfc.ITable#createEmptyRow()
   */
  public IRow createEmptyRow()
      throws JRfcIllegalStateException {
    if (complexInfo == null) {
      throw new JRfcIllegalStateException(this.getClass().getName()
          + " createEmptyRow");
    }
    // A null byte array gives an empty row tied to this table's ComplexInfo.
    return new JRfcRow(this, null);
  }

  /**
   * Deletes all rows in the table.
   * @throws JRfcRemoteServerException
   * @throws JRfcMiddlewareException
   */
  public void deleteAllRows()
      throws JRfcRemoteServerException, JRfcMiddlewareException {

    try {
      proxy.DeleteAllRows();
    }
    
    catch (com.sap.rfc.orbix.generated.GeneralErr e) {
      throw new JRfcRemoteServerException(e.strMsg);
    }
    
    catch (final org.omg.CORBA.SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }

    // Only the first rowCount chars are reset. The buffer keeps its length, and rows is replaced
    // by an empty vector.
    if (readBufferSize != 0) {
      for (int i = 0; i < rowCount; i++) {
        bitMaps.setCharAt(i, ROW_UNCACHED);
      }

      rows = new Vector(0);
    }

    rowCount = 0;
    isServerValueDirty = false;
  }

  /**
   * Deletes a row in a ITable.
   * The row to be deleted is specified by its position in the ITable.
   * @param idx The position of the row to delete.
   * @exception JRfcIndexOutOfBoundsException if the specified index is not in
   *     the ITable index bounds.
   * @exception JRfcRemoteServerException if the ITable send an RFC exception in
   *     response.
   * @exception JRfcMiddlewareException if an error on the middleware occurs
   *     during the communication with the server.
   */
  public void deleteRow(final int idx)
      throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException,
          JRfcMiddlewareException {

    final int rowCount = getRowCount();

    // Only the upper bound is checked. The count is read first so bitMaps is sized in cached mode.
    if (idx >= rowCount) {
      throw new JRfcIndexOutOfBoundsException(this.getClass().getName()
          + " deleteRow");
    }

    /** Checks if the current row is an appended row */
    if (readBufferSize == 0 || bitMaps.charAt(idx) != ROW_APPENDED) {
      try {
        proxy.DeleteRow(idx);
      } 
      
      catch (com.sap.rfc.orbix.generated.GeneralErr e) {
        throw new JRfcRemoteServerException(e.strMsg);
      }
      
      catch (final org.omg.CORBA.SystemException e) {
        throw new JRfcMiddlewareException(e.toString());
      }
    }

    /** Decrement the rows count */
    this.rowCount--;

    if (readBufferSize == 0) {
      return;
    }

    /** Remove the cached row */
    if (rows != null && idx < rows.size()) {
      // Keeps the rows indexes in step with the server after the deleted row.
      rows.removeElementAt(idx);
    }

    /** Shift bitMaps */
    for (int i = idx; i < this.rowCount; i++) {
      bitMaps.setCharAt(i, bitMaps.charAt(i + 1));
    }
  }

  /**
   * @see com.sap.rfc.ITable#getComplexInfo()
   */
  public ComplexInfo getComplexInfo() {
    return complexInfo;
  }

  /**
   * @see com.sap.rfc.ITable#getDefaultCursor()
   */
  public ICursor getDefaultCursor() {
    return createCursor();
  }

  /**
   * @see com.sap.rfc.ITable#getFieldInfo()
   */
  public IFieldInfo getFieldInfo() {
    return complexInfo;
  }

  /**
   * @see com.sap.rfc.ITable#getParameterName()
   */
  public String getParameterName() {
    return paramName;
  }

  /**
   * Returns the proxy.
   */
  public com.sap.rfc.orbix.generated.Table getProxy() {
    return proxy;
  }

  /**
   * @see com.sap.rfc.ITable#getReadBufferSize()
   */
  public int getReadBufferSize() {
    return readBufferSize;
  }

  /**
   * @see com.sap.rfc.ITable#getResultSet(boolean)
   */
  public ResultSet getResultSet(boolean canUpdate) {
    return new JResultSet(this, canUpdate);
  }

  /**
   * @see com.sap.rfc.ITable#getRow(int)
   */
  public IRow getRow(int offset)
      throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException,
          JRfcIllegalStateException, JRfcMiddlewareException {

    /** check ITable Index bounds */
    if (offset >= getRowCount()) {
      throw new JRfcIndexOutOfBoundsException(this.getClass().getName()
          + " getRow");
    }

    /** Check if complexInfo is initialized */
    if (complexInfo == null) {
      throw new JRfcIllegalStateException(this.getClass().getName()
          + " getRow");
    }

    /** In case of cached mode (readBufferSize != 0), check if row is cached */
    if ((readBufferSize != 0) && (bitMaps.charAt(offset) == ROW_UNCACHED)) {
      /** Downloads the element if the row is not cached */
      cacheRows(offset);
    }

    try {
      byte[] rowOut;

      if (readBufferSize == 0) {
        rowOut = proxy.GetRow(offset);
      }

      else {
        rowOut = (byte[]) rows.elementAt(offset);
      }

      return (new JRfcRow(this, rowOut));
    }
    
    catch (com.sap.rfc.orbix.generated.NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    }
    
    catch (com.sap.rfc.orbix.generated.GeneralErr e) {
      throw new JRfcRemoteServerException(e.strMsg);
    }
    
    catch (final org.omg.CORBA.SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }
  }

  /**
   * @see com.sap.rfc.ITable#getRowCount()
   */
  public int getRowCount()
      throws JRfcMiddlewareException {

    if (rowCount == UNINITIALIZED) {
      try {
        // Read lazily. In cached mode it also resets the cache, because row states from a previous
        // count no longer apply.
        rowCount = proxy.GetRowCount();
      } 
      
      catch (final org.omg.CORBA.SystemException e) {
        throw new JRfcMiddlewareException(e.toString());
      }

      if (readBufferSize != 0) {
        /* Check if rows in cache */
        bitMaps.setLength(rowCount);
        for (int i = 0; i < rowCount; i++) {
          bitMaps.setCharAt(i, ROW_UNCACHED);
        }

        rows = new Vector(rowCount);
        rows.setSize(rowCount);
      }
    }

    return rowCount;
  }

  /**
   * @see com.sap.rfc.IComplexField#getRowLength()
   */
  public int getRowLength() {
    return getComplexInfo().getLength();
  }

  /**
   * Returns "" for size <= 0, so a name longer than COLUMN_WIDTH gets no padding.
   */
  private String getSpaces(int size) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < size; i++) {
      sb.append(" ");
    }
    return sb.toString();
  }

  /**
   * Returns the ABAP table name.
   * @return the ABAP table name.
   */
  public String getTableName() {
    return tableName;
  }

  /**
   * @see com.sap.rfc.ITable#getUpdatePolicy()
   * With 0 a row is sent as soon as it is updated; otherwise rows are cached and sent all at once on
   * acceptUpdates().
   */
  public int getUpdatePolicy() {
    return this.updatePolicy;
  }


  /**
   * Insert a row before the current row given in input. All the following rows are shifted.
   * @param idx int - index of the row before which the input row is inserted.
   * @param row IRow - new row inserted.
   * @exception JRfcRemoteServerException if the ITable send an RFC exception in response.
   * @exception JRfcNullPointerException : if the row is null.
   * @exception JRfcIllegalStateException : row has not same complexInfo, or ComplexInfo not initialized
   * @exception JRfcMiddlewareException : MiddleWare Exception or other kind of exception
   * @exception JRfcIndexOutOfBoundsException : if idx not within bounds.
   */
  public void insertRow(final int idx, final IRow row)
      throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException,
     JRfcIllegalStateException, JRfcNullPointerException, JRfcMiddlewareException {

    /** check ITable Index bounds */
    if (idx >= getRowCount()) {
      throw new JRfcIndexOutOfBoundsException(this.getClass().getName()
          + " insertRow");
    }

    if ((row == null) || (complexInfo == null)) {
      throw new JRfcNullPointerException(this.getClass().getName()
          + " insertRow");
    }

    if (!complexInfo.equals(row.getTable().getComplexInfo())) {
      throw new JRfcIllegalStateException(this.getClass().getName()
          + " insertRow");
    }

    byte[] rowBytes = ((JRfcRow) row).toByteArray();

    // Counted before the bitMaps shift so setLength makes room for the shifted last state.
    rowCount++;

    if (readBufferSize != 0) {
      rows.insertElementAt(rowBytes, idx);
      bitMaps.setLength(rowCount);
      // Shifts states one place up from idx. bitMaps[idx] still holds the old state until it is
      // set below.
      for (int i = rowCount-1; i > idx; i--) { 
        bitMaps.setCharAt(i, bitMaps.charAt(i - 1));
      }
    }

    /** If the following row is an appended row, we have only to flag the 
     * current record with appended attribute.
     * If not we have to call the server
     */
    if ((readBufferSize != 0) && (bitMaps.charAt(idx + 1) == ROW_APPENDED)) {
      bitMaps.setCharAt(idx, ROW_APPENDED);
    }

    else {
      try {
        /** CORBA Call */
        proxy.InsertRow(idx, rowBytes);
      }
      
      catch (com.sap.rfc.orbix.generated.GeneralErr e) {
        throw new JRfcRemoteServerException(e.strMsg);
      }
      
      catch (com.sap.rfc.orbix.generated.NoMemory e) {
        throw new JRfcRemoteOutOfMemoryError(e.strMsg);
      }
      
      catch (final org.omg.CORBA.SystemException e) {
        throw new JRfcMiddlewareException(e.toString());
      }
      
      if (readBufferSize != 0) { /* Cached mode */
        // The server now holds the row, so the local copy matches it.
        bitMaps.setCharAt(idx, ROW_CACHED);
      }
    } // end if
  }

  /**
   * Checks if there are rows in this ITable.
   * @exception JRfcRemoteServerException if the ITable send an RFC exception in
   *     response.
   * @exception JRfcMiddlewareException if an error on the middleware occurs
   *     during the communication with the server.
   * @return true if the ITable contains no row.
   */
  public boolean isEmpty()
      throws JRfcRemoteServerException, JRfcMiddlewareException {
    return getRowCount() == 0;
  }

  /**
   * Is data fetched forward.
   * @return boolean
   */
  public boolean isFetchForward() {
    return this.isFetchForward;
  }

  /**
   * @see com.sap.rfc.IComplexField#isShareable()
   */
  public boolean isShareable() {
    return false;
  }

  /**
   * @see com.sap.rfc.ITable#moveFrom(com.sap.rfc.ITable)
   */
  public void moveFrom(final ITable table)
      throws JRfcRemoteServerException, JRfcMiddlewareException,
          JRfcNullPointerException, JRfcIllegalStateException {

    if (complexInfo == null || table == null) {
      throw new JRfcNullPointerException(this.getClass().getName()
          + " moveFrom");
    }

    if (!complexInfo.equals(table.getComplexInfo())) {
      throw new JRfcIllegalStateException(this.getClass().getName()
          + " moveFrom");
    }

    /** Move server data */
    try {
      proxy.MoveDataFrom(((JRfcTableParam) table).proxy);
    }
    
    catch (com.sap.rfc.orbix.generated.GeneralErr e) {
      throw new JRfcRemoteServerException(e.strMsg);
    }
    
    catch (final org.omg.CORBA.SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }

    /** Move local data */
    this.bitMaps = ((JRfcTableParam) table).bitMaps;
    this.isServerValueDirty = ((JRfcTableParam) table).isServerValueDirty;
    this.rows = ((JRfcTableParam) table).rows;
    this.rowCount = ((JRfcTableParam) table).rowCount;
    int saveReadBufferSize = this.readBufferSize;
    // Same mode switch as in copyFrom: take over the source's mode, then go back to this table's
    // own one.
    this.readBufferSize = ((JRfcTableParam) table).readBufferSize;
    this.setReadBufferSize(saveReadBufferSize);

    /** Inform table that the server data has changed */
    ((JRfcTableParam) table).serverTableChanged();
    
  }

  /**
   * Send cached rows to the server if exist - used by acceptUpdates() and updateServer().
   * Copies rows from bitmap to server: from row X to row Y marked 'ROW_MODIFIED' or 'ROW_APPENDED'.
   */
  protected void sendCachedRows()
      throws JRfcMiddlewareException, JRfcRemoteServerException,
        JRfcRemoteOutOfMemoryError {

    if ((rows == null) || (rowCount == 0)) {
      return;
    }

    // readBufferSize = 0  - delegate mode - no rows in cache
    if (readBufferSize == 0) {
      return;
    }

    try {
      // Each pass sends one run of rows in a single SetRows call. firstIndex skips to the next
      // modified or appended row. lastIndex takes in following modified rows, but only when the
      // run starts with a modified row, so an appended row is always sent on its own. Example:
      // states C M M A A gives [1,3), [3,4), [4,5).
      for (int firstIndex = 0, lastIndex = 0; firstIndex < rowCount;) {

        firstIndex = lastIndex;
        while ((firstIndex < rowCount)
            && (bitMaps.charAt(firstIndex) != ROW_MODIFIED
                && bitMaps.charAt(firstIndex) != ROW_APPENDED)) {
          firstIndex++;
        }


        lastIndex = firstIndex + 1;
        while ((lastIndex < rowCount)
            && (bitMaps.charAt(lastIndex) == ROW_MODIFIED
                && bitMaps.charAt(firstIndex) != ROW_APPENDED)) {
          lastIndex++;
        }

        // Checked after lastIndex is computed, because no changed row may remain.
        if (firstIndex >= rowCount) {
          break;
        }
          
        /** Set the modified rows to the server */
        byte[][] rowTable = new byte[lastIndex - firstIndex][];

        for (int i = firstIndex; i < lastIndex; i++) {
          rowTable[i - firstIndex] = (byte[]) rows.elementAt(i);
        }

        proxy.SetRows(rowTable, firstIndex);
        
        /** Update the bitMaps and the server status */
        for (int i = firstIndex; i < lastIndex; i++) {
          // Rows are marked as synced run by run. If a later SetRows fails, the runs already sent
          // stay ROW_CACHED and isServerValueDirty stays true.
          bitMaps.setCharAt(i, ROW_CACHED);
        }
      }
      isServerValueDirty = false;
    }
  
    catch (com.sap.rfc.orbix.generated.NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    }
      
    catch (com.sap.rfc.orbix.generated.GeneralErr e) {
      throw new JRfcRemoteServerException(e.strMsg);
    }
    
    catch (final org.omg.CORBA.SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }

  }
  

  /**
   * Informs the JRfcTableParam that the ITable held in the server has changed
   * Has just simple cache cleaning actions.
   */
  public void serverTableChanged() {
    // Setting rowCount to UNINITIALIZED makes the next getRowCount() read the count again and
    // rebuild rows and bitMaps. Pending local changes are dropped.
    rowCount = UNINITIALIZED;
    rows = null;
    bitMaps = new StringBuffer();
    isServerValueDirty = false;
  }

  /**
   * Sets the complex info.
   * @param complexInfo the ComplexInfo which contains the structure of a row.
   * @exception JRfcNullPointerException if complexInfo is null.
   * @exception JRfcIllegalStateException if complexInfo is already set.
   */
  public void setComplexInfo(ComplexInfo complexInfo)
    throws JRfcNullPointerException, JRfcIllegalStateException {

    if (complexInfo == null) {
      throw new JRfcNullPointerException("Null complexInfo.");
    }

    // The structure can be set once only. After that the server-side layout is fixed.
    if (this.complexInfo != null) {
      throw new JRfcIllegalStateException("complex info already set.");
    }

    this.complexInfo = complexInfo;
    // Pushes the field layout to the server table right away.
    updateServerInfo();
  }

  /**
   * Sets the fetch forward status 
   * @param isFetchForward boolean
   */
  public void setFetchForward(boolean isFetchForward) {
    this.isFetchForward = isFetchForward;
  }

  /**
   * Sets the FieldInfo
   * @param fieldInfo must be a ComplexInfo.
   * @exception JRfcNullPointerException if fieldInfo is null.
   * @exception JRfcIllegalStateException if fieldInfo is already set.
   * @exception JRfcIllegalArgumentException if fieldInfo is not a ComplexInfo.
   */
  public void setFieldInfo(IFieldInfo fieldInfo)
      throws JRfcNullPointerException, JRfcIllegalStateException, JRfcIllegalArgumentException {

    if (fieldInfo == null) {
      throw new JRfcNullPointerException("Null fieldInfo.");
    }

    if (this.complexInfo != null) {
      throw new JRfcIllegalStateException("fieldInfo already set.");
    }

    if (!(fieldInfo instanceof ComplexInfo)) {
      throw new JRfcIllegalArgumentException("ComplexInfo needed in setFieldInfo.");
    }

    this.complexInfo = (ComplexInfo) fieldInfo;
    updateServerInfo();
  }

  /**
   * Sets the parameter name.
   * @param parameterName the new name of the parameter.
   * @exception JRfcNullPointerException if paramName is null.
   * @exception JRfcMiddlewareException if a middleware error occurs.
   */
  public void setParameterName(final String parameterName)
      throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError,
          JRfcMiddlewareException {

    if (parameterName == null) {
      throw new JRfcNullPointerException();
    }

    try {
      // The server is updated first, so the local name changes only if the call succeeds.
      proxy.SetParamName(parameterName);
    } 
    
    catch (com.sap.rfc.orbix.generated.NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    }
    
    catch (final org.omg.CORBA.SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }

    this.paramName = parameterName;
  }

  /**
   * Set the read buffer size. Set the max number of rows read at a time from the proxy server.
   * If the number is < 0 then all rows are retrieved at once.
   * If the number equals 0, then rows are not kept local, but are instead downloaded or uploaded directly
   * on the proxy server object. 
   * @param size int
   */
  public void setReadBufferSize(int size)
    throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError {

    if (readBufferSize == size) {
      return;
    }

    // Leaving delegate mode: setLength fills the new chars with ROW_UNCACHED, and an empty rows
    // vector of full size is filled on demand by cacheRows.
    if (readBufferSize == 0) { // move from uncached to cached mode

      int realCount = getRowCount();

      bitMaps.setLength(realCount); // set bitMap size.
      
      rows = new Vector(realCount);
      rows.setSize(realCount);

    }
    else if (size == 0) {
      /* change from cached to uncached mode */

      /* make sure updates go to server */
      acceptUpdates();

      bitMaps.setLength(0);
      rows = null;
    }

    // Assigned last, so acceptUpdates() above still sees the old cached mode and sends the rows.
    readBufferSize = size;
  }

  /**
   * Sets the update policy
   * With 0 a row is sent as soon as it is updated; otherwise rows are cached and sent all at once on
   * acceptUpdates().
   * @param policy the policy for sending row updates to the server
   */
  public void setUpdatePolicy(int policy) {
    this.updatePolicy = policy;
  }

  /**
   * Debug helper: formats the table as a line of field names followed by
   * one line per row, each column padded to COLUMN_WIDTH.
   */
  private String toDebugString() {
    StringBuffer buf = new StringBuffer();
    ComplexInfo ci = getComplexInfo();
    int colCount = ci.getCount();
    int rowCount = getRowCount();

    // add line with field names
    for (int i = 0; i < colCount; i++) {
      String s = ((SimpleInfo) ci.getFieldInfo(i)).getFieldName();
      buf.append(s);
      // Pads each column to COLUMN_WIDTH. Longer values are not cut, so columns can drift.
      buf.append(getSpaces(COLUMN_WIDTH - s.length()));
    }
    buf.append("\n");

    // retrieve each row and add
    for (int i = 0; i < rowCount; i++) {
        try {
          IComplexField row = this.getRow(i);
          for (int j = 0; j< colCount; j++) {
            String s = row.getSimpleField(j).getString();
            buf.append(s);
            buf.append(getSpaces(COLUMN_WIDTH - s.length()));
          }
        } 
        catch (JRfcRemoteServerException ex) {
          System.err.println(ex);
        }
      buf.append("\n");
    }

    return buf.toString();
  }

  /**
   * Return String object representing this JRfcTableParam.
   * @return String a string representation of this JRfcTableParam object.
   */
  public String toString() {
    StringBuffer buffer = new StringBuffer();

    buffer.append(super.toString());
    buffer.append("\n");
    buffer.append("Parameter Name:").append(this.paramName).append("\n");
    buffer.append("ComplexInfo:").append("\n").append(
        this.complexInfo.toString()).append(
        "\n");
    buffer.append("ABAP Table Name:").append(this.tableName).append("\n");
    buffer.append("Row count:").append(this.rowCount).append("\n");

    buffer.append("Cached rows:");

    if (rows != null) {
      buffer.append("\n");
      for (int i = 0; i < rows.size(); i++) {
        buffer.append("0x");
        byte rowBytes[] = (byte[]) rows.elementAt(i);
        for (int j = 0; rowBytes != null && j < rowBytes.length; j++) {
          // The mask stops sign extension. Byte -1 prints as "ff", not "ffffffff".
          buffer.append(Integer.toHexString((0x00FF & rowBytes[j])) + " ");
        }
        buffer.append("\n");
      }
    }

    else {
      buffer.append("null");
    }

    return buffer.toString();
  }

  /**
   * Updates the local information. Must be called in connection with
   * updateServerInfo() method. updateServerInfo uses the local information
   * to update the one stored in the server. usually before beginning an update request.
   * Null arguments leave the current values unchanged.
   * @param complexInfo The ComplexInfo which contains the structure of a row.
   * @param paramName the name of the current parameter.
   */
  protected void updateLocalInfo(final ComplexInfo complexInfo,
                                 final String paramName)
      throws JRfcNullPointerException {

    if (complexInfo != null) {
      this.complexInfo = complexInfo;
    }
    if (paramName != null) {
      this.paramName = paramName;
    }

    // The server is treated as in sync after a structure or name change.
    isServerValueDirty = false;
  }

  /**
   * @see com.sap.rfc.ITable#updateRow(int, com.sap.rfc.IRow)
   */
  public void updateRow(final int idx, final IRow row)
      throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException,
          JRfcIllegalStateException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {

    /** Checks rows's bounds */
    if (idx >= getRowCount()) {
      throw new JRfcIndexOutOfBoundsException(this.getClass().getName()
          + " updateRow");
    }

    /** Checks JRfcRow's state */
    if (row == null) {
      throw new JRfcNullPointerException(this.getClass().getName()
          + " updateRow");
    }

    // Compared by identity: only rows created by this table are accepted, not rows from another
    // table with the same structure.
    if (row.getTable() != this) {
      throw new JRfcIllegalStateException(this.getClass().getName()
          + " updateRow");
    }

    try {
      if (readBufferSize == 0) {
        proxy.SetRow(((JRfcRow) row).toByteArray(), idx);
      }
      
      else {
        byte[] rowLines = ((JRfcRow) row).toByteArray();
        /** Update the local vector */
        rows.setElementAt(rowLines, idx);

        // A row still flagged ROW_APPENDED keeps that flag, so sendCachedRows sends it as a new
        // row.
        if (bitMaps.charAt(idx) != ROW_APPENDED) {
          // appended rows keep their appended state
          bitMaps.setCharAt(idx, ROW_MODIFIED);
        }

        /** In this case the server value is dirty */
        isServerValueDirty = true;

        // Policy 0 sends the change right away. Any other value waits for acceptUpdates().
        if (updatePolicy == 0) {
          acceptUpdates();
        }

      }
    }
    
    catch (com.sap.rfc.orbix.generated.NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    }
    
    catch (com.sap.rfc.orbix.generated.GeneralErr e) {
      throw new JRfcRemoteServerException(e.strMsg);
    }
    
    catch (final org.omg.CORBA.SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }
  }

  /**
   * Updates the data in the DBC server only if the server's value is dirty.
   * @exception JRfcRemoteOutOfMemoryError if an out of memory error occurs during the processing.
   * @exception JRfcMiddlewareException if an error occurs in middleware.
   * @exception JRfcNullPointerException if there is no complex info.
   * @exception JRfcRemoteServerException if the server returns an error.
   */
  protected void updateServer()
      throws JRfcRemoteServerException, JRfcRemoteOutOfMemoryError, 
          JRfcNullPointerException, JRfcMiddlewareException {

    // Nothing to send. The complexInfo check below applies only when there are pending changes.
    if (!isServerValueDirty) {
      return;
    }

    if (complexInfo == null) {
      throw new JRfcNullPointerException(this.getClass().getName()
          + " updateServer()");
    }

    sendCachedRows();
  }

  /**
   * Updates the information held in the DBC server from the local information.
   * @exception JRfcRemoteOutOfMemoryError if an out of memory error occurs during the processing.
   * @exception JRfcMiddlewareException if an error occurs in middleware.
   */
  protected void updateServerInfo()
      throws JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {

    int fieldCount = complexInfo.getCount();

    // Builds one CORBA field descriptor (name, type, length, decimals) per field, in the
    // ComplexInfo's order.
    com.sap.rfc.orbix.generated.SIMPLE_INFO simpleInfo[] = new com.sap.rfc.orbix.generated.SIMPLE_INFO[fieldCount];

    SimpleInfo info;

    for (int i = 0; i < fieldCount; i++) {
      info = (SimpleInfo) complexInfo.getFieldInfo(i);
      simpleInfo[i] =
          new com.sap.rfc.orbix.generated.SIMPLE_INFO(
              info.getFieldName(),
              info.getType(),
              info.getLength(),
              info.getDecimals());
    }

    try {
      proxy.SetSimpleInfoSeq(simpleInfo);
      // Sent after the field list, in the same try, so an error in either call is turned into the
      // same exceptions.
      proxy.SetLength(complexInfo.getLength());
    } 
    
    catch (com.sap.rfc.orbix.generated.NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    }

    catch (final org.omg.CORBA.SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }
  }
}
