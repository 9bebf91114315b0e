/*
 * Declares the operations ServerFunc adds to the inherited Function operations; four signal
 * failure with RfcErrEx, ReturnCall also with NoMemory, and ReceiveData returns bytes through a
 * holder.
 */
package com.sap.rfc.orbix.generated;

public interface _ServerFuncOperations extends _FunctionOperations {
    int Raise(String fname) throws RfcErrEx;
    int RaiseTables(String fname) throws RfcErrEx;
    int ReceiveData(ByteArrayHolder data) throws RfcErrEx;
    int ReturnCall(byte[] data) throws NoMemory, RfcErrEx;
    int InstallFunction(String moduleName, String key);
    ServerFunc Clone();
    void SetRfcHandle(int rfcHandle);
    void Destruct();
}
