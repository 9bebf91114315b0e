/*
 * Declares the remote factory and server-side operations: creating connections, client and server
 * functions and table parameters, either empty, from supplied metadata or built automatically
 * through a connection, plus listening, accepting and transactional RFC callback handling.
 */
package com.sap.rfc.orbix.generated;

public interface _RfcGlobalOperations
{
	String GetFunctionName(int handle);
	int Accept(String[] sysID);
	void Close(int handle);
	int Listen(int port)
	throws RfcErrEx;
	/**
	 * tid is a holder, so the transaction id comes back in tid.value while the int result is
	 * returned separately.
	 */
	int WaitForTransRFCCallback(ByteArrayHolder tid);
	void ReturnCheckIDResult(int retVal);
	/**
	 * usrInfo comes before conInfo here, the opposite of RfcConnection.OpenWith.
	 */
	RfcConnection CreateConnection(USER_INFO usrInfo, CONNECT_INFO conInfo)
	throws NoMemory;
	RfcConnection CreateConnectionFromHandle(int key);
	RfcConnection CreateEmptyConnection()
	throws NoMemory;
	RfcModule CreateFunction(RfcConnection con, String name)
	throws NoMemory;
	RfcModule CreateEmptyFunction()
	throws NoMemory;
	RfcModule CreateFunctionWithParams(RfcConnection con, String name, PARAM_INFO[] paramInfo, SIMPLE_INFO[] defTabValues, Table[] tableArray)
	throws NoMemory;
	ServerFunc CreateEmptyServerFunction()
	throws NoMemory;
	/**
	 * paramInfo and defTabValues are holders, so their metadata travels as out or inout arguments,
	 * and AutoCreateErr can be raised besides NoMemory.
	 */
	ServerFunc CreateCompleteServerFunction(RfcConnection con, String name, ParamInfoSeqHolder paramInfo, SimpleInfoSeqHolder defTabValues)
	throws NoMemory, AutoCreateErr;
	RfcModule AutoCreateFunction(RfcConnection con, String name, ParamInfoSeqHolder paramInfo, SimpleInfoSeqHolder defTabValues)
	throws NoMemory, AutoCreateErr;
	Table CreateEmptyTableParam()
	throws NoMemory;
	Table CreateTableParamWithNameAndLength(String name, int rowLen)
	throws NoMemory;
	Table CreateTableParamWithFieldInfo(SIMPLE_INFO[] fieldInfo)
	throws NoMemory;
	Table CreateTableParamWithFullInfo(SIMPLE_INFO[] fieldInfo, String name)
	throws NoMemory;
	Table AutoCreateTableParam(String name, RfcConnection con, String structName)
	throws NoMemory, AutoCreateErr;
	SIMPLE_INFO[] AutoCreateStructMetadata(String structName, RfcConnection con, String internalTypeName)
	throws NoMemory, AutoCreateErr;
	void RegisterForTransRFCCallback();
}
