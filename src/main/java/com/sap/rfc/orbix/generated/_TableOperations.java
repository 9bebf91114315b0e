/*
 * Declares what a remote table of rows can do, with each row held as a byte array and addressed by
 * an int index: add, replace, read and delete rows, copy or move data from another Table, and get
 * or set a length, a parameter name and a SIMPLE_INFO sequence.
 */
package com.sap.rfc.orbix.generated;

public interface _TableOperations {
    void AppendRow(byte[] rowData) throws GeneralErr, NoMemory;
    Table CloneTable() throws NoMemory;
    void CopyDataFrom(Table source) throws NoMemory, GeneralErr;
    void DeleteAllRows() throws GeneralErr;
    void DeleteRow(int row) throws GeneralErr;
    void DeleteTable() throws GeneralErr;
    SIMPLE_INFO[] GetAllSimpleInfo() throws NoMemory;
    int GetLength();
    String GetParamName() throws NoMemory;
    byte[] GetRow(int row) throws GeneralErr, NoMemory;
    int GetRowCount();
    byte[][] GetRows(int start, int maxNumber) throws GeneralErr, NoMemory;
    void InsertRow(int row, byte[] rowData) throws GeneralErr, NoMemory;
    void MoveDataFrom(Table source) throws GeneralErr;
    void SetLength(int length) throws NoMemory;
    void SetParamName(String paramName) throws NoMemory;
    /**
     * The data comes before the index here, the reverse of InsertRow, so implementations must keep
     * this argument order.
     */
    void SetRow(byte[] rowData, int row) throws GeneralErr, NoMemory;
    void SetRows(byte[][] rowData, int row) throws GeneralErr, NoMemory;
    void SetSimpleInfoSeq(SIMPLE_INFO[] seq) throws NoMemory;
}
