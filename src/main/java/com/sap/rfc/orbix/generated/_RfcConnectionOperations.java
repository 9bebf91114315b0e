/*
 * Declares the operations of the remote RfcConnection interface: opening, validating, closing,
 * aborting and clearing a connection, trace-level access, and fetching system information through
 * out holders.
 */
package com.sap.rfc.orbix.generated;

public interface _RfcConnectionOperations
{
	void Open()
	throws NoMemory, RfcErr;
	boolean IsValid();
	void Close();
	void OpenWith(CONNECT_INFO conInfo, USER_INFO usrInfo)
	throws NoMemory, RfcErr;
	String GetR3Release()
	throws NoMemory;
	void SetTraceLevel(short traceLevel);
	short GetTraceLevel();
	void Abort(String reason);
	void Clear();
	void GetSystemInfo(SimpleInfoSeqHolder simpleInfo, ByteArrayHolder buffer)
	throws NoMemory;
}
