/*
 * Declares the remote operations of an RfcModule object on top of Function; byte arrays carry the
 * call data, and CallReceive and Receive hand received bytes back through a ByteArrayHolder's
 * value while returning an int separately.
 */
package com.sap.rfc.orbix.generated;

public interface RfcModule extends Function {
   
    public void Call (byte[] args1) throws NoMemory, RfcErr;
    public int CallReceive (byte[] args1, ByteArrayHolder args2) throws NoMemory, RfcErr, ABAPErr;
    public void CreateTransID () throws RfcErr;
    public int Listen ();
    public int Receive (ByteArrayHolder args1) throws NoMemory, RfcErr, ABAPErr;
    public void IndirectCall (byte[] args1) throws NoMemory, RfcErr;
    public String GetFunctionName () throws NoMemory;
    public void SetFunctionName (String args1) throws NoMemory;
    public String GetTransID ();
    public void SetTransID (String args1);
    public java.lang.Object _deref();
    
}
