/*
 * The base class for RFC tests. It caches modules by function name, calls them over the
 * SessionManager's default connection, and writes their parameters and tables through echoAndLog
 * and echoAndLogLine. getModule creates and caches a module on the first request for a name.
 * changeParam then sets import values, converting the text by field type. callModule runs the
 * module and dumps its results only when the call returns 0.
 */
package com.sap.rfc.test;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ISimple;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionInfo;
import com.sap.rfc.SessionManager;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

public abstract class RFCTest extends Test
{
	protected Hashtable<String, ModuleInfo> _moduleTable = new Hashtable<String, ModuleInfo>();
	private static int CURR_MIDDLEWARE = 1;
	
/**
 * Create a new module representation and add to the HashTable.
 * @param mod com.sap.rfc.IRfcModule
 */
public void addModule(IRfcModule mod) 
{
	// A second module with the same function name replaces the earlier entry.
	_moduleTable.put(mod.getFunctionName(), new ModuleInfo(mod));
}
public int callModule(String name) 
{
	try
	{
		IRfcModule rfcModule = getModule(name);
		SessionManager sm = SessionManager.getInstance();
		sm.open();
		rfcModule.setConnection(sm.getDefaultConnection());
		int returnCode = rfcModule.callReceive();
		if ( returnCode == 0 )
		{
			generateFunctionResults(rfcModule);
		}
		return returnCode;
	}
	catch ( Exception e )
	{
		echoAndLogLine(e.toString());
	}
	// Any exception is logged and reported as 1, so callers cannot tell it apart from a call that
	// itself returned 1.
	return 1;
}
/**
 * @param module com.sap.rfc.IRfcModule
 * @param struct java.lang.String
 * @param parameterName java.lang.String
 * @param value java.lang.String
 */
public void changeParam(IRfcModule module, String struct, String parameterName, String value) 
{
	// Missing arguments are ignored without a message. With struct null, the name refers to a
	// simple import parameter; otherwise it names a field of the structure import parameter called
	// struct.
	if ( module == null || parameterName == null || value == null )
		return;
	if ( struct == null )
		setCastedValue(module.getSimpleImportParam(parameterName), value);
	else
		setCastedValue(module.getStructImportParam(struct).getSimpleField(parameterName), value);
}
protected void clearTempFile()
{
	try
	{
		// opening without append truncates the dump file
		new FileWriter(getDumpFileName(), false);
	}
	catch ( IOException e )
	{
		System.out.println(e.toString());
	}	
}
private void createAndAddNewModule(String functionName) throws Exception
{
	try
	{
		SessionManager sm = SessionManager.getInstance();
		sm.open();
		// Failures are only logged, so the table stays without an entry for this name.
		addModule(sm.getRfcModuleFactory().autoCreateRfcModule(functionName));
	}
	catch ( Exception e )
	{
		echoAndLogLine(e.toString());
	}
}
/**
 * @param module com.sap.rfc.IRfcModule
 */
protected void generateFunctionResults(IRfcModule module) 
{
	if ( module == null )
	{
		echoAndLogLine("Module is empty!");
		return;
	}
	echoAndLogLine("Module "+module.getFunctionName()+" called!");
	// Parameters are dumped in a fixed order: imports, exports, then tables, each group preceded
	// by its count.
	int count = module.getImportParamCount();
	echoAndLogLine("Import parameters: "+count);
	for ( int i = 0; i < count; i++ )
	{
		printParameter(module.getImportParam(i));
	}
	count = module.getExportParamCount();
	echoAndLogLine("Export parameters: "+count);
	for ( int i = 0; i < count; i++ )
	{
		printParameter(module.getExportParam(i));
	}
	count = module.getTableParamCount();
	echoAndLogLine("Table parameters: "+count);
	for ( int i = 0; i < count; i++ )
	{
		ITable table = module.getTableParam(i);
		echoAndLogLine("**Table: "+table.getParameterName()+"**");
		outputTextTable(table);
	}
}
public int getMiddleware() 
{
	return CURR_MIDDLEWARE;
}
/**
 * @return com.sap.rfc.IRfcModule
 * @param moduleName java.lang.String
 */
public IRfcModule getModule(String moduleName) throws Exception
{
	if ( _moduleTable.get(moduleName) == null )
	{
		// If creation failed, the lookup below still finds nothing, and the call on null throws a
		// NullPointerException to the caller.
		createAndAddNewModule(moduleName);
	}
	return _moduleTable.get(moduleName).makeModule();
}
/**
 * @param table com.sap.rfc.ITable
 */
public void outputTextTable(ITable table) 
{
	if ( table == null )
	{
		echoAndLogLine("Returned table is empty!!!");
		return;
	}
	try
	{
		// Writes a header of field names separated by single spaces, then each row's values
		// separated by two spaces, one line per row; an exception midway leaves partial output
		// followed by its message.
		int columns = table.getComplexInfo().getCount();
		ISimpleField simple;
		int rows = table.getRowCount();
		for ( int i = 0; i < columns; i++ )
		{
			echoAndLog(table.getComplexInfo().getFieldInfo(i).getFieldName()+" ");
		}
		echoAndLog("\n");
		for ( int i = 0; i < rows; i++ )
		{
			IComplexField row = table.getRow(i);
			for ( int j = 0; j < columns; j++ )
			{
				simple = row.getSimpleField(j);
				echoAndLog(simple.getString()+"  ");
			}
			echoAndLog("\n");
		}
	}
	catch ( Exception e )
	{
		echoAndLog(e.toString());
	}
}
protected void printOK() 
{
	echoAndLogLine(" - OK!");
}
/**
 * @param param com.sap.rfc.IImpExpParam
 */
protected void printParameter(IImpExpParam param) 
{
	if ( param == null )
	{
		echoAndLogLine("Parameter is empty!!!");
		return;
	}
	// type 17 is a structure parameter
	if ( param.getFieldInfo().getType() == 17 )
	{
		IStructure structParam = (IStructure)param;
		echoAndLogLine("**Structure: "+structParam.getParameterName()+"**");
		int count = structParam.getFieldCount();
		for ( int i = 0; i < count; i++ )
		{
			ISimpleField simple = structParam.getSimpleField(i);
			echoAndLog(structParam.getParameterName()+".");
			echoAndLog(simple.getFieldName()+" - ");
			echoAndLogLine(simple.getString());
		}
	}
	else
	{
		ISimple simple = (ISimple)param;
		echoAndLog(simple.getParameterName()+" - ");
		echoAndLogLine(simple.getString());
	}

}
protected void setCastedValue(ISimpleField param, String value)
{
	// Only types 0, 7 and 8 are handled; any other type leaves the field unchanged. Number text is
	// parsed, so "2.5" sets 2.5 on a type-7 field, and text that does not parse throws
	// NumberFormatException to the caller.
	int type = param.getFieldInfo().getType();
	// 0 = char, 7 = float, 8 = int
	switch ( type )
	{
		case 0: param.setString(value); break;
		case 7: param.setDouble(new Double(value).doubleValue()); break;
		case 8: param.setInt(new Integer(value).intValue()); break;
	}
}
/**
 * The session is closed, so that the tests open it again with the middleware type given.
 */
public static void setMiddleware(int middleware) 
{
	// Static, so the new value and the closed session apply to every RFCTest at once; callModule
	// and createAndAddNewModule reopen the session before using it.
	CURR_MIDDLEWARE = middleware;
	Properties type = new Properties();
	type.put(SessionInfo.PROP_KEY_MIDDLEWARE_TYPE, String.valueOf(middleware));
	SessionManager.getInstance().close();
	SessionManager.getInstance().setSessionInfo(type);
}
}
