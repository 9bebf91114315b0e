/*
 * Operations interface for an RFC module: it extends _FunctionOperations with calls to invoke,
 * receive and dispatch a function, to manage its name and transaction ID, and to listen.
 * ByteArrayHolder parameters hand byte arrays back to the caller through their value field.
 */
package com.sap.rfc.orbix.generated;

public interface _RfcModuleOperations extends _FunctionOperations{
   public     void Call(byte[] otherPart)  throws   com.sap.rfc.orbix.generated.NoMemory,   com.sap.rfc.orbix.generated.RfcErr  ;
   /**
    * Returns an int status while the state holder carries bytes back; NoMemory, RfcErr or ABAPErr
    * may be thrown instead.
    */
   public     int CallReceive(byte[] otherPart, ByteArrayHolder state)  throws   com.sap.rfc.orbix.generated.NoMemory,   com.sap.rfc.orbix.generated.RfcErr,   com.sap.rfc.orbix.generated.ABAPErr  ;
   public     void CreateTransID()  throws   com.sap.rfc.orbix.generated.RfcErr  ;
   public     String GetFunctionName()  throws   com.sap.rfc.orbix.generated.NoMemory  ;
   public     String GetTransID()   ;
   public     void IndirectCall(byte[] otherPart)  throws   com.sap.rfc.orbix.generated.NoMemory,   com.sap.rfc.orbix.generated.RfcErr  ;
   public     int Listen()   ;
   public     int Receive(ByteArrayHolder otherPart)  throws   com.sap.rfc.orbix.generated.NoMemory,   com.sap.rfc.orbix.generated.RfcErr,   com.sap.rfc.orbix.generated.ABAPErr  ;
   public     void SetFunctionName(String functionName)  throws   com.sap.rfc.orbix.generated.NoMemory  ;
   public     void SetTransID(String testID)   ;
   }
