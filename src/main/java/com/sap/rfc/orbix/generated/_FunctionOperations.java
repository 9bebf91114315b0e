/*
 * Declares the operations of the remote Function interface: managing its Table parameters by index
 * or name, setting parameter metadata, and reading or setting its connection attribute, which
 * _FunctionStub implements as remote calls.
 */
package com.sap.rfc.orbix.generated;

public interface _FunctionOperations
{
	void AddTableParam(Table param)
	throws NoMemory;
	int GetTableCount();
	void SetParamMetaData(PARAM_INFO[] paramInfoArray, SIMPLE_INFO[] defTabValuesArray)
	throws NoMemory, GeneralErr;
	Table GetTableParamByIndex(int index)
	throws GeneralErr;
	Table GetTableParamByName(String param)
	throws GeneralErr;
	void RemoveTableParamByIndex(int index)
	throws GeneralErr;
	void RemoveTableParamByName(String param)
	throws GeneralErr;
	void ReplaceTableParam(Table param)
	throws NoMemory, GeneralErr;
	RfcConnection connection();
	void connection(RfcConnection val);
}
