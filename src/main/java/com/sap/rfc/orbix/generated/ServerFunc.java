/*
 * Declares the remote operations of a ServerFunc object on top of Function; Clone returns another
 * ServerFunc reference and ReceiveData passes its bytes back through a ByteArrayHolder.
 */
package com.sap.rfc.orbix.generated;

public  interface ServerFunc extends Function {
    
    public ServerFunc Clone ();
    public void Destruct ();
    public int InstallFunction (String args1, String args2);
    public int ReceiveData (com.sap.rfc.orbix.generated.ByteArrayHolder args1) throws RfcErrEx;
    public void SetRfcHandle (int args1);
    public int Raise (String args1) throws RfcErrEx;
    public int RaiseTables (String args1) throws RfcErrEx;
    public int ReturnCall (byte[] args1) throws NoMemory, RfcErrEx;
    public java.lang.Object _deref();
    
}
