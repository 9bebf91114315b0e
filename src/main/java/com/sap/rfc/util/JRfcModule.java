/*
 * Base class for one remote function call. It holds the target connection, the function name, a
 * transaction ID and three JParameterManager collections for import, export and table parameters.
 * The parameter methods only delegate to the matching manager, by index, by name or by object, and
 * cast the result to the interface callers expect. Subclasses supply the actual transfer (call,
 * callReceive, receive, indirectCall and listen) and the creation of transaction IDs. A caller
 * binds a connection and a function name, runs a call, then reads results through the export and
 * table getters, as JRfcConnection does with callReceive and getStructExportParam.
 */
package com.sap.rfc.util;

import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ISimple;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;
import com.sap.rfc.exception.JRfcClassCastException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNoSuchParameterException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.exception.JRfcSimpleDataAbapConversionException;
import com.sap.rfc.exception.JRfcSimpleDataCastException;
import com.sap.rfc.exception.JRfcSimpleDataDateTimeFormatException;
import com.sap.rfc.exception.JRfcSimpleDataNumberFormatException;

public abstract class JRfcModule
	implements

	IRfcModule
{
	// Default constants
	private static final String DEFAULT_NAME =
		"<Unknown> module";

	/**
	 * Held as the transaction ID until createTransID or setTransID replaces it. The constructor
	 * creates all three managers, so add, get and remove never meet a null collection; it also
	 * sets the name to DEFAULT_NAME, which setFunctionName treats as unset.
	 */
	private static final String NULL_TRANSACTION =
		"<Null> Transaction";
			
	// Connection handle
	private IRfcConnection _connection = null;
	// Function name
	private String _functionName = null;
	// Input parameters
	private JParameterManager _importParameters = null;
	// Output parameters
	private JParameterManager _exportParameters = null;
	// Table parameters
	private JParameterManager _tableParameters = null;
	// Transaction ID
	private String _transactionID = NULL_TRANSACTION;

/******************************************/
/*********JRfcModule    *********/
/******************************************/
public JRfcModule()
{
	// Function name
	_functionName = DEFAULT_NAME;
	// Input parameter collection
	_importParameters = new JParameterManager();
	// Output parameter collection
	_exportParameters = new JParameterManager();
	// Table parameter collection
	_tableParameters = new JParameterManager();
}

/******************************************/
/*********addExportParam     *********/
/******************************************/
public void addExportParam(IImpExpParam param)
	throws JRfcNullPointerException
{
	// Each add delegates to its own manager, which decides how null or repeated parameters are
	// handled; because the three lists are separate, nothing here stops one name from appearing in
	// more than one of them.
	_exportParameters.add(param);
}

/******************************************/
/*********addImportParam     *********/
/******************************************/
public void addImportParam(IImpExpParam param)
	throws JRfcNullPointerException
{
	_importParameters.add(param);
}

/******************************************/
/*********addTableParam     *********/
/******************************************/
public void addTableParam(ITable param)
	throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException
{
	// Tables go into their own manager and are read back through getTableParam, not through the
	// import or export getters.
	_tableParameters.add(param);
}

/******************************************/
/*********call    *********/
/******************************************/
public abstract void call()
	throws
	JRfcMiddlewareException,
	JRfcRemoteServerException,
	JRfcRemoteOutOfMemoryError,
	JRfcNullPointerException,
	JRfcSimpleDataCastException,
	JRfcRfcConnectionException;

/******************************************/
/*********callReceive    *********/
/******************************************/
public abstract int callReceive()
	throws
	JRfcNullPointerException,
	JRfcSimpleDataNumberFormatException,
	JRfcSimpleDataDateTimeFormatException,
	JRfcSimpleDataAbapConversionException,
	JRfcMiddlewareException,
	JRfcRemoteServerException,
	JRfcRemoteOutOfMemoryError,
	JRfcRfcConnectionException,
	JRfcRfcAbapException;

/******************************************/
/*********createTransID    *********/
/******************************************/
public final void createTransID()
	throws JRfcMiddlewareException, JRfcRfcConnectionException
{
	// The subclass produces the ID and the result goes through setTransID, so an override of
	// setTransID also sees IDs created here.
	setTransID(newTransactionID());
}


/******************************************/
/*********getConnection     *********/
/******************************************/
public IRfcConnection getConnection()
{
	return _connection;
}

/******************************************/
/*********getExportParam     *********/
/******************************************/
public IImpExpParam getExportParam(int index)
	throws JRfcIndexOutOfBoundsException
{
	// Index and name lookups return whatever the manager holds, cast to IImpExpParam; an entry of
	// another type fails the cast with ClassCastException.
	return (IImpExpParam) _exportParameters.get(index);
}

/******************************************/
/*********getExportParam     *********/
/******************************************/
public IImpExpParam getExportParam(String name)
	throws JRfcNoSuchParameterException
{
	return (IImpExpParam) _exportParameters.get(name);
}

/******************************************/
/*********getExportParamCount     *********/
/******************************************/
public int getExportParamCount()
{
	// getSystemInformation in JRfcConnection loops up to this count with getExportParam(int), so
	// valid indices run from 0 to count-1.
	return _exportParameters.getCount();
}

/******************************************/
/*********getFunctionName     *********/
/******************************************/
public String getFunctionName()
{
	return _functionName;
}

/******************************************/
/*********getImportParam     *********/
/******************************************/
public IImpExpParam getImportParam(int index)
	throws JRfcIndexOutOfBoundsException
{
	return (IImpExpParam) _importParameters.get(index);
}

/******************************************/
/*********getImportParam     *********/
/******************************************/
public IImpExpParam getImportParam(String name)
	throws JRfcNoSuchParameterException
{
	return (IImpExpParam) _importParameters.get(name);
}

/******************************************/
/*********getImportParamCount     *********/
/******************************************/
public int getImportParamCount()
{
	return _importParameters.getCount();
}

/******************************************/
/*********getSimpleExportParam     *********/
/******************************************/
public ISimple getSimpleExportParam(int index)
	throws JRfcIndexOutOfBoundsException, JRfcClassCastException
{
	// The typed getters leave the kind check to the manager, which may throw
	// JRfcClassCastException when the entry is not of the requested kind.
	return _exportParameters.getSimple( index );
}

/******************************************/
/*********getSimpleExportParam     *********/
/******************************************/
public ISimple getSimpleExportParam(String name)
	throws JRfcNoSuchParameterException, JRfcClassCastException
{
	return _exportParameters.getSimple( name );
}

/******************************************/
/*********getSimpleImportParam     *********/
/******************************************/
public ISimple getSimpleImportParam(int index)
	throws JRfcIndexOutOfBoundsException, JRfcClassCastException
{
	return _importParameters.getSimple( index );
}

/******************************************/
/*********getSimpleImportParam     *********/
/******************************************/
public ISimple getSimpleImportParam(String name)
	throws JRfcNoSuchParameterException, JRfcClassCastException
{
	return _importParameters.getSimple( name );
}

/******************************************/
/*********getStructExportParam     *********/
/******************************************/
public IStructure getStructExportParam(int index)
	throws JRfcIndexOutOfBoundsException, JRfcClassCastException
{
	return _exportParameters.getStructure( index );
}

/******************************************/
/*********getStructExportParam     *********/
/******************************************/
public IStructure getStructExportParam(String name)
	throws JRfcNoSuchParameterException, JRfcClassCastException
{
	// JRfcConnection reads the RFCSI_EXPORT result through this name lookup after callReceive.
	return _exportParameters.getStructure( name );
}

/******************************************/
/*********getStructImportParam     *********/
/******************************************/
public IStructure getStructImportParam(int index)
	throws JRfcIndexOutOfBoundsException, JRfcClassCastException
{
	return _importParameters.getStructure( index );
}

/******************************************/
/*********getStructImportParam     *********/
/******************************************/
public IStructure getStructImportParam(String name)
	throws JRfcNoSuchParameterException, JRfcClassCastException
{
	return _importParameters.getStructure( name );
}

/******************************************/
/*********getTableParam     *********/
/******************************************/
public ITable getTableParam(int index)
	throws JRfcIndexOutOfBoundsException, JRfcMiddlewareException
{
	// Table lookups also declare JRfcMiddlewareException, unlike the import and export getters.
	return _tableParameters.getTable( index );
}

/******************************************/
/*********getTableParam     *********/
/******************************************/
public ITable getTableParam(String name)
	throws JRfcNoSuchParameterException, JRfcMiddlewareException
{
	return _tableParameters.getTable( name );
}

/******************************************/
/*********getTableParamCount     *********/
/******************************************/
public int getTableParamCount()
	throws JRfcMiddlewareException
{
	return _tableParameters.getCount();
}

/******************************************/
/*********getTransID     *********/
/******************************************/
public String getTransID() throws JRfcMiddlewareException
{
	// Returns the NULL_TRANSACTION marker until an ID has been set or created.
	return _transactionID;
}

/******************************************/
/*********indirectCall    *********/
/******************************************/
public abstract void indirectCall()
	throws
	JRfcMiddlewareException,
	JRfcRemoteServerException,
	JRfcRemoteOutOfMemoryError,
	JRfcSimpleDataCastException,
	JRfcRfcConnectionException;

/******************************************/
/*********listen     *********/
/******************************************/
public abstract int listen()
	throws
	JRfcMiddlewareException;

/******************************************/
/*********newTransactionID     *********/
/******************************************/
protected abstract String newTransactionID()
	throws JRfcMiddlewareException, JRfcRfcConnectionException;

/******************************************/
/*********receive     *********/
/******************************************/
public abstract int receive()
	throws
	JRfcNullPointerException,
	JRfcSimpleDataNumberFormatException,
	JRfcSimpleDataDateTimeFormatException,
	JRfcSimpleDataAbapConversionException,
	JRfcMiddlewareException,
	JRfcRemoteOutOfMemoryError,
	JRfcRfcConnectionException,
	JRfcRfcAbapException;

/******************************************/
/*********removeExportParam     *********/
/******************************************/
public IImpExpParam removeExportParam(int index)
	throws JRfcIndexOutOfBoundsException
{
	// Removal by index, by object or by name returns the manager's result cast to IImpExpParam;
	// the table variants below discard it.
	return (IImpExpParam) _exportParameters.remove(index);
}

/******************************************/
/*********removeExportParam     *********/
/******************************************/
public IImpExpParam removeExportParam(IImpExpParam param)
	throws JRfcNullPointerException, JRfcNoSuchParameterException
{
	return (IImpExpParam) _exportParameters.remove(param);
}

/******************************************/
/*********removeExportParam     *********/
/******************************************/
public IImpExpParam removeExportParam(String name)
	throws JRfcNoSuchParameterException, JRfcNullPointerException
{
	return (IImpExpParam) _exportParameters.remove(name);
}

/******************************************/
/*********removeImportParam     *********/
/******************************************/
public IImpExpParam removeImportParam(int index)
	throws JRfcIndexOutOfBoundsException
{
	return (IImpExpParam) _importParameters.remove(index);
}

/******************************************/
/*********removeImportParam     *********/
/******************************************/
public IImpExpParam removeImportParam(IImpExpParam param)
	throws JRfcNullPointerException, JRfcNoSuchParameterException
{
	return (IImpExpParam) _importParameters.remove(param);
}

/******************************************/
/*********removeImportParam     *********/
/******************************************/
public IImpExpParam removeImportParam(String name)
	throws JRfcNoSuchParameterException, JRfcNullPointerException
{
	return (IImpExpParam) _importParameters.remove(name);
}

/******************************************/
/*********removeTableParam     *********/
/******************************************/
public void removeTableParam(int index)
	throws JRfcIndexOutOfBoundsException
{
	// Whatever the manager returns for the removed table is not passed back to the caller.
	_tableParameters.remove( index );
}

/******************************************/
/*********removeTableParam     *********/
/******************************************/
public void removeTableParam(ITable param)
	throws JRfcNullPointerException
{
	_tableParameters.remove( param );
}

/******************************************/
/*********removeTableParam     *********/
/******************************************/
public void removeTableParam(String name)
	throws JRfcNoSuchParameterException
{
	_tableParameters.remove( name );
}

/******************************************/
/*********replaceExportParam     *********/
/******************************************/
public IImpExpParam replaceExportParam(IImpExpParam param)
	throws JRfcNullPointerException, JRfcNoSuchParameterException
{
	// Delegates to the manager's replace, which declares JRfcNoSuchParameterException; the rule
	// for matching the old entry lives there.
	return (IImpExpParam) _exportParameters.replace(param);
}

/******************************************/
/*********replaceImportParam     *********/
/******************************************/
public IImpExpParam replaceImportParam(IImpExpParam param)
	throws JRfcNullPointerException, JRfcNoSuchParameterException
{
	return (IImpExpParam) _importParameters.replace(param);
}

/******************************************/
/*********replaceTableParam     *********/
/******************************************/
public void replaceTableParam(ITable param)
	throws JRfcNoSuchParameterException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError
{
	_tableParameters.replace( param );
}

/******************************************/
/*********setConnection     *********/
/******************************************/
public void setConnection(IRfcConnection connection)
	throws JRfcNullPointerException, JRfcMiddlewareException
{
	// Null is rejected so that later calls have a connection; unlike the function name, the
	// connection can be replaced any number of times.
	if( connection == null )
		throw new JRfcNullPointerException("Null connection object.");
	else
		_connection = connection;
}

/******************************************/
/*********setFunctionName     *********/
/******************************************/
public void setFunctionName(String functionName)
	throws
	JRfcNullPointerException,
	JRfcIllegalStateException,
	JRfcRemoteOutOfMemoryError,
	JRfcMiddlewareException
{
	// Example: a new module holds DEFAULT_NAME, so setFunctionName("X") passes the empty else-if
	// branch and stores X. A second call finds a non-default name and throws
	// JRfcIllegalStateException. Null is refused before any state check.
	if( functionName == null )
		throw new JRfcNullPointerException("Null function name.");
	// Allow setting while the name is unset or still the default
	else if( _functionName==null || DEFAULT_NAME.equals(_functionName));
	// Once set, the name cannot be changed
	else
		throw new JRfcIllegalStateException("Function name already set.");

	_functionName = functionName;
}

/******************************************/
/*********setTransID     *********/
/******************************************/
public void setTransID(String transID)
	throws
	JRfcNullPointerException,
	JRfcMiddlewareException
{
	// Stores the value as given, with no null or format check, replacing the marker or any earlier
	// ID.
	_transactionID = transID;
}

/******************************************/
/*********toString     *********/
/******************************************/
public String toString()
{
	StringBuffer result =
		new StringBuffer(super.toString() + "\n");

	result.append(
		"Connection: \n" +
		_connection + "\n");
		
	result.append(
		"Function Name: " +
		_functionName + "\n");

	// The manager strings are appended with no separator added here, so any line breaks between
	// them come from JParameterManager.toString.
	result.append(
		"Imports = " + _importParameters);

	result.append(
		"Exports = " + _exportParameters);

	result.append(
		"Tables  = " + _tableParameters);
			
	return result.toString();
}
}
