/*
 * Declares the operations of a remote Table object, whose rows cross the interface as byte arrays,
 * one per row, with byte[][] for several rows at once. Table extends the CORBA Object type
 * directly. Beside its rows it takes a parameter name and a SIMPLE_INFO array through setters with
 * matching getters. Most calls declare GeneralErr or NoMemory, while GetRowCount and GetLength
 * declare none.
 */
package com.sap.rfc.orbix.generated;

public abstract interface Table extends org.omg.CORBA.Object {
    
    public Table CloneTable () throws NoMemory ;
    public void CopyDataFrom (Table args1) throws NoMemory, GeneralErr;
    public void MoveDataFrom (Table args1) throws GeneralErr;
    public byte[] GetRow (int args1) throws GeneralErr, NoMemory;
    public void SetRow (byte[] args1, int args2) throws GeneralErr, NoMemory;
    public byte[][] GetRows (int args1, int args2) throws GeneralErr, NoMemory;
    public void SetRows (byte[][] args1, int args2) throws GeneralErr, NoMemory;
    public void AppendRow (byte[] args1) throws GeneralErr, NoMemory;
    public void InsertRow (int args1, byte[] args2) throws GeneralErr, NoMemory;
    public void DeleteRow (int args1) throws GeneralErr;
    public void DeleteAllRows () throws GeneralErr;
    public void DeleteTable () throws GeneralErr;
    public int GetRowCount ();
    public int GetLength ();
    public String GetParamName () throws NoMemory;
    public void SetParamName (String args1) throws NoMemory;
    public void SetSimpleInfoSeq (com.sap.rfc.orbix.generated.SIMPLE_INFO[] args1) throws NoMemory;
    public com.sap.rfc.orbix.generated.SIMPLE_INFO[] GetAllSimpleInfo () throws NoMemory;
    public void SetLength (int args1) throws NoMemory;
    public java.lang.Object _deref();
    
}
