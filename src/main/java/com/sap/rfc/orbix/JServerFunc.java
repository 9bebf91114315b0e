package com.sap.rfc.orbix;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IParameter;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IServerProcess;
import com.sap.rfc.ISimple;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcBaseRuntimeException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNoSuchParameterException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.orbix.generated.ByteArrayHolder;
import com.sap.rfc.orbix.generated.GeneralErr;
import com.sap.rfc.orbix.generated.NoMemory;
import com.sap.rfc.orbix.generated.PARAM_INFO;
import com.sap.rfc.orbix.generated.ParamInfoSeqHolder;
import com.sap.rfc.orbix.generated.RfcErrEx;
import com.sap.rfc.orbix.generated.SIMPLE_INFO;
import com.sap.rfc.orbix.generated.ServerFunc;
import com.sap.rfc.orbix.generated.SimpleInfoSeqHolder;
import com.sap.rfc.orbix.generated.Table;
import com.sap.rfc.util.IServerFunction;
import com.sap.rfc.util.JSimple;
import com.sap.rfc.util.JStructure;

import org.omg.CORBA.SystemException;

/**
 * Joins the Orbix ServerFunc proxy with the local parameter lists to provide
 * an object for handling incoming function calls.  The actual application
 * work is delegated to an IServerProcess.
 ******************************************************************************/
public class JServerFunc extends JFunction
    implements IServerFunction {

protected ServerFunc _proxy;
protected IServerProcess _serverProcess;
protected boolean _wrapperHasMetadata = false;
protected String _docu = new String("");

 /****************************************************************************
 * Constructor to prepare for function implementation.
 *
 * @param func the ServerFunc proxy for the function
 * @param functionName the name of the function being implemented
 ******************************************************************************/
public JServerFunc (ServerFunc func, String functionName) {
    this._proxy = func;
    this._serverProcess = null;
    setFunctionName(functionName);
  }

 /****************************************************************************
  * Create a complete new function from this prototype.  The import and export
  * parameters are copied, the server process is cloned, and the table
  * parameters get proxies from the newly cloned server function.
  * On the first call the parameter metadata is sent to the proxy and the
  * function is installed with the RFC library.
  ******************************************************************************/
public IServerFunction Clone() throws JRfcRemoteServerException {
  JServerFunc wrapper;
  //-- Force the one time Server-function-level metadata to be set on first clone call
  ParamInfoSeqHolder paramInfoHolder = null;
  SimpleInfoSeqHolder simpleInfoHolder = null;
  PARAM_INFO[] paramInfo = null;
  SIMPLE_INFO[] simpleInfo = null;
  // Metadata is sent and the prototype installed only once; later clones skip this because the
  // flag is set afterwards. If SetParamMetaData throws, the flag stays false and the next clone
  // tries again.
  if (! this._wrapperHasMetadata) {
    paramInfoHolder = new ParamInfoSeqHolder();
    simpleInfoHolder = new SimpleInfoSeqHolder();
    fillParamMetadata(paramInfoHolder,simpleInfoHolder);
    paramInfo = paramInfoHolder.value;
    simpleInfo = simpleInfoHolder.value;
    try {
      this._proxy.SetParamMetaData(paramInfo,simpleInfo);
    } catch (SystemException e) {
      throw new JRfcBaseRuntimeException(new String("JServerFunc.Clone(), proxy.SetParamMetaData, SystemException occurred"), 
			new JRfcMiddlewareException(e.toString()));
    } catch (NoMemory ex) {
      throw new JRfcBaseRuntimeException(new String("JServerFunc.Clone(), proxy.SetParamMetaData, NoMemory exception occurred"), 
			new JRfcMiddlewareException(ex.toString()));
    } catch (GeneralErr exx) {
      throw new JRfcBaseRuntimeException(new String("JServerFunc.Clone(), proxy.SetParamMetaData, GeneralErr exception occurred"), 
			new JRfcMiddlewareException(exx.toString()));
    }
    this.installFunctionWithRFCLibrary();  // install the *prototype*
    this._wrapperHasMetadata = true;
  }
  ////-- Clone the proxy for the top-level function
  try {
    ServerFunc newSvrFuncProxy = this._proxy.Clone();
    wrapper = new JServerFunc(newSvrFuncProxy,this.getFunctionName());
    wrapper._wrapperHasMetadata = true;
  } catch (SystemException e) {
    throw new JRfcBaseRuntimeException(new String("JServerFunc.Clone(), proxy.Clone(), SystemException occurred"),
			new JRfcMiddlewareException(e.toString()));   // SystemException
  }
  ////-- Give the clone its own copy of the server process
  if (this._serverProcess == null)
    throw new JRfcNullPointerException(new String("JServerFunc.Clone(): Valid IServerProcess object must be added to IServerFunction object before the IServerFunction object is added to com.sap.rfc.ServerApp."));
  try {
    wrapper.setServerProcess((IServerProcess) this._serverProcess.clone());
  } catch (CloneNotSupportedException e) {
    throw new JRfcBaseRuntimeException(new String("JServerFunc.Clone(): Application-implemented IServerProcess object did not implement appropriate 'clone()' method"),e);
  }

  IParameter prototype = null;
  ////---- Set up the import params
    int importParamCount = this.getImportParamCount();
    // Import and export parameters are cloned one by one, keeping the prototype's order, which the
    // byte layout used by marshalling and unmarshalling depends on.
    for (int i = 0; i < importParamCount; i++) {
      prototype = this.getImportParam(i);
      try {
        wrapper.addImportParam((IImpExpParam) prototype.clone());
      } catch (CloneNotSupportedException e) {
        throw new JRfcBaseRuntimeException(new String("JServerFunc.Clone(): add import param, IImpExpParam did not implement 'clone()'method!!"),e);
      }
    }

    ////---- Set up the export params
    int exportParamCount = this.getExportParamCount();
    for (int i = 0; i < exportParamCount; i++) {
      prototype = this.getExportParam(i);
      try {
        wrapper.addExportParam((IImpExpParam) prototype.clone());
      } catch (CloneNotSupportedException e) {
        throw new JRfcBaseRuntimeException(new String("JServerFunc.Clone(): add export param, IImpExpParam did not implement 'clone()'method!!"),e);
      }
    }

    ////---- Set up the table params
    Table ptNew = null;
    ITable tablePrototype = null;
    int tableParamCount = this.getTableParamCount();

    for (int i = 0; i < tableParamCount; i++) {
      // Table parameters are not cloned from the prototype's proxy; each gets the proxy of the
      // same name from the cloned server function, with a copy of the prototype's field metadata.
      tablePrototype = this.getTableParam(i);
      String ppName = tablePrototype.getParameterName();
      try {
        // the table proxy comes from the cloned server function
        ptNew = wrapper.getTableParamProxy(ppName);
      } catch (JRfcNoSuchParameterException e) {
        throw new JRfcBaseRuntimeException(new String("JRfcNoSuchParameterException from JServerFunc.Clone(): " + e.toString()),e);
      } catch (JRfcMiddlewareException e2) {
        throw new JRfcBaseRuntimeException(new String("JRfcNoSuchParameterException from JServerFunc.Clone(): " + e2.toString()),e2);
      } catch (NullPointerException e3) {
        throw new JRfcBaseRuntimeException(new String("JRfcNoSuchParameterException from JServerFunc.Clone(): " + e3.toString()),e3);
      }
      JRfcTableParam javaTableParam = new JRfcTableParam(ptNew,(ComplexInfo) tablePrototype.getComplexInfo().clone(),tablePrototype.getParameterName(),tablePrototype.getTableName());
      // The proxy already belongs to the cloned server function, so only the local list and count
      // are updated.
      wrapper.addTableParamWithoutProxy(javaTableParam);
    }
  return wrapper;
}

 /**
 * Add a table parameter on the server side and in the local store.
 */
public void addTableParam(ITable table) 
    throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError,
        JRfcMiddlewareException {
    if (table == null) {
      throw new JRfcNullPointerException("Null table parameter.");
    }
    try {
      JRfcTableParam jTable = (JRfcTableParam) table;
      /* Add the table to the server side */
      _proxy.AddTableParam(jTable.getProxy());
    } catch (NoMemory exn) {
      throw new JRfcRemoteOutOfMemoryError(exn.strMsg);
    } catch (SystemException sysExn) {
      throw new JRfcMiddlewareException(sysExn.toString());
    }
    /* Enter the table in the local store */
    tableParams.addElement(table);
    tableParamCount++;
  }

/**
 * Local only: counterpart of addTableParam for tables whose proxy is already attached on the
 * server side.
 */
public void addTableParamWithoutProxy(ITable table)
    throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError,
        JRfcMiddlewareException {
  if (table == null) {
    throw new JRfcNullPointerException("Null table parameter.");
  }
  /* Enter the table in the local store */
  tableParams.addElement(table);
  tableParamCount++;
}

 /**
 * Nothing to clean up for a server function.
  */
public void cleanUp(String name) {
}
  /**
 * Write the simple field metadata of one import or export parameter into
 * the simple info array, starting at the given index.
 * @param param the parameter to describe
 * @param arInfo the parameter metadata array
 * @param arSimpInfo the simple field metadata array to fill
 * @param iParamIndex index of the parameter in arInfo
 * @param iSimpleIndex first index to fill in arSimpInfo
 */
protected void fillMetadataArrays(IImpExpParam param, PARAM_INFO[] arInfo, SIMPLE_INFO[] arSimpInfo, int iParamIndex, int iSimpleIndex) {
IFieldInfo fieldInfo = null;
SimpleInfo si = null;
ComplexInfo ci = null;
      fieldInfo = param.getFieldInfo();
      if (param instanceof ISimple) {
          si = (SimpleInfo) fieldInfo;
          arSimpInfo[iSimpleIndex] = new SIMPLE_INFO(si.getFieldName(),si.getType(),si.getLength(),si.getDecimals());
          // The incremented index is local to this method; the caller advances its own index by
          // the same field count.
          iSimpleIndex++;
      } else {
          ci = (ComplexInfo) fieldInfo;
          // The field count comes from the PARAM_INFO entry already written by fillParamMetadata,
          // so that entry must be filled before this call and must match the structure's field
          // count.
          for (int i = 0; i < arInfo[iParamIndex].nFields; i++) {
            si = (SimpleInfo) ci.getFieldInfo(i);  // get the next simple field
            arSimpInfo[iSimpleIndex] = new SIMPLE_INFO(si.getFieldName(),si.getType(),si.getLength(),si.getDecimals());
            iSimpleIndex++;
          }
      }
}
 /**
 * Collapse all the import and export param metadata into 2 arrays of message
 * structs.
 * Used by the Clone() method to send the parameter information to the proxy.
 * @param paramInfoHolder  holder for the parameter metadata
 * @param simpleInfoHolder holder for the simple field metadata
 */
protected void fillParamMetadata(ParamInfoSeqHolder paramInfoHolder, SimpleInfoSeqHolder simpleInfoHolder) {
PARAM_INFO[] piArray = null;
SIMPLE_INFO[] simpleInfoArray = null;

int iNumSimpleFields = 0;
int iSourceFieldCount;
IImpExpParam curParam = null;

    // One PARAM_INFO per import and export parameter, imports first; table parameters get no entry
    // here.
    piArray = new PARAM_INFO[importParams.size() + exportParams.size()];
    //-- first measure up the space needed for the metadata and create arrays
    for (int i = 0; i < importParams.size(); i++) {
      curParam = (IImpExpParam) importParams.elementAt(i);
      if (curParam instanceof ISimple)
        iSourceFieldCount = 1;
      else
        iSourceFieldCount = ((IStructure) curParam).getFieldCount();
      iNumSimpleFields += iSourceFieldCount;
    }
    //-- cumulate the same for the export parameters
    for (int i = 0; i < exportParams.size(); i++) {
      curParam = (IImpExpParam) exportParams.elementAt(i);
      if (curParam instanceof ISimple)
        iSourceFieldCount = 1;
      else
        iSourceFieldCount = ((IStructure) curParam).getFieldCount();
      iNumSimpleFields += iSourceFieldCount;
    }
    simpleInfoArray = new SIMPLE_INFO[iNumSimpleFields];
    int iParamIndex = 0;
    int iSimpleFieldIndex = 0;
    int iFieldCount = 0;

    ////---- Fill up the import param metadata
    for (int i = 0; i < importParams.size(); i++) {
      curParam = (IImpExpParam) importParams.elementAt(i);
      if (curParam instanceof ISimple) 
        iFieldCount = 1;
      else
        iFieldCount = ((IStructure) curParam).getFieldCount();
      // Imports are flagged true in the third argument, exports false; the fields of each
      // parameter occupy a contiguous run of the simple array starting at iSimpleFieldIndex.
      piArray[iParamIndex] = new PARAM_INFO(curParam.getParameterName(),true, true , iFieldCount);
      fillMetadataArrays(curParam, piArray, simpleInfoArray, iParamIndex, iSimpleFieldIndex);
      iSimpleFieldIndex += iFieldCount;
      iParamIndex++;
    }

    ////---- Stash the export param metadata
    for (int i = 0; i < exportParams.size(); i++) {
      curParam = (IImpExpParam) exportParams.elementAt(i);
      if (curParam instanceof ISimple) 
        iFieldCount = 1;
      else
        iFieldCount = ((IStructure) curParam).getFieldCount();
      piArray[iParamIndex] = new PARAM_INFO(curParam.getParameterName(),true, false, iFieldCount);
      fillMetadataArrays(curParam, piArray, simpleInfoArray, iParamIndex, iSimpleFieldIndex);
      iSimpleFieldIndex += iFieldCount;
      iParamIndex++;
    }

    ////----- Finish up by returning the loaded structures
    //-- table params are not part of this metadata; Clone() sets them up separately.
    paramInfoHolder.value = piArray;
    simpleInfoHolder.value = simpleInfoArray;
  }

/**
 * The remote proxy is destructed when this object is garbage collected.
 */
public void finalize() {

  _proxy.Destruct();

}

 /* 
  * Build up a Complex info object from a Table struct.
 */
private ComplexInfo getComplexInfo(Table t) 
  throws NoMemory, SystemException {

    SIMPLE_INFO[] iInfo = t.GetAllSimpleInfo();
    int size = iInfo.length;
    SimpleInfo sInfo[] = new SimpleInfo[size];
    for (int j=0; j<size; j++) {
      sInfo[j] = new SimpleInfo(iInfo[j].strName, iInfo[j].nType, 
	iInfo[j].nLength, iInfo[j].nDecimals);
    }
    // The field metadata is taken from the server table's simple infos.
    return new ComplexInfo(sInfo, null);
  }
 /**
 * retrieve the function remote-handling object
*/
public IServerProcess getServerProcess() {
  return _serverProcess;
}
 /**
 * Misspelled alias of getServerProcess().
 ******************************************************************************/
public IServerProcess getSeverProcess() {
  return _serverProcess;
}
 /**
  * Get a table parameter by index, fetching it from the server if it is not
  * yet held locally.
  * @returns the requested table parameter
  * @param n zero to the table parameter count
*/
public ITable getTableParam(int n) 
    throws JRfcIndexOutOfBoundsException,
        JRfcMiddlewareException {
  // The bound accepts n equal to the count, one past the last index; the remote fetch then decides
  // whether that index exists.
  if (n < 0 || n > getTableParamCount()) {
    throw new JRfcIndexOutOfBoundsException(String.valueOf(n));
  }
  if (n < tableParams.size()) {
    return (ITable) tableParams.elementAt(n);
  }
  Table t = null;
  ITable iTable = null;
  // Fills the local list in index order up to n, so every table below n is fetched and cached too;
  // the element at a position then always matches the server index.
  for (int i = tableParams.size(); i <= n; i++) {
    try { // remote table identified by index
      t = _proxy.GetTableParamByIndex(i);
      iTable = new JRfcTableParam(t);
      updateLocalTableInfo((JRfcTableParam) iTable, null, null);
    } catch (GeneralErr exn) {
      throw new JRfcIndexOutOfBoundsException(exn.strMsg);
    } catch (SystemException sysExn) {
      throw new JRfcMiddlewareException(sysExn.toString());
    }
    tableParams.addElement(iTable);
  }
  return iTable;
}
/**
  * Get a table parameter by name, fetching it from the server if it is not
  * yet held locally.
*/
public ITable getTableParam(String name) 
    throws JRfcNoSuchParameterException,
        JRfcMiddlewareException {
  // look for local copy first
  ITable iTable = findLocalTableParam(name);
  if (iTable != null) {
    return iTable;
  }
  // Fetch by index first so that local positions keep matching the server indexes.
  int count = getTableParamCount();
  while (tableParams.size() < count) {
    getTableParam(tableParams.size());
    iTable = findLocalTableParam(name);
    if (iTable != null) {
      return iTable;
    }
  }
  // Doesn't exist locally, must conjure it up from remote server.
  Table t = null; 
  try { // remote table identified by name
    t = _proxy.GetTableParamByName(name);
  } catch (GeneralErr exn2) {
    throw new JRfcNoSuchParameterException(exn2.strMsg);
  } catch (SystemException sysExn) {
    throw new JRfcMiddlewareException(sysExn.toString());
  }
  iTable = new JRfcTableParam(t);
  updateLocalTableInfo((JRfcTableParam) iTable, null, name);
  tableParams.addElement(iTable);
  return iTable;
}
 /**
  * Number of table parameters, asked from the server while no count is known.
*/
public int getTableParamCount() 
    throws JRfcMiddlewareException {
  // Zero is read as "not yet counted", so a function with no tables asks the server on every call.
  if (tableParamCount != 0)  // already counted it
    return tableParamCount;
  try {
    tableParamCount = _proxy.GetTableCount();
  } catch (SystemException sysExn) {
    throw new JRfcMiddlewareException(sysExn.toString());
  }
  return tableParamCount;
}
 /**
 * This is intended solely to be used for the sake of copying table
 * metadata during a clone operation.
 * @param name the table parameter name
*/
public Table getTableParamProxy(String name) 
    throws JRfcNoSuchParameterException,
        JRfcMiddlewareException,
	NullPointerException {
  if (name == null) throw new NullPointerException("table parameter name is null");
  Table t = null; 
  try {
    t = _proxy.GetTableParamByName(name);
  } catch (GeneralErr exn2) {
    throw new JRfcNoSuchParameterException(exn2.strMsg);
  } catch (SystemException sysExn) {
    throw new JRfcMiddlewareException(sysExn.toString());
  }
  return t;
}
 /**
 * Make the proxy install the function with the RFC library, using the
 * function name and description.  Called by JServerFunc.Clone().
 ******************************************************************************/
 public void installFunctionWithRFCLibrary() {
  // Uses the description set by setDescription before the first clone; later changes do not reach
  // the installed function.
  _proxy.InstallFunction(getFunctionName(),_docu);
}

 /**
 * Pack all export parameters into one buffer, each padded with zeros to its
 * field length.
 */
protected byte[] marshalExportData() {
int iExportParamCount = exportParams.size();
int iExportParamSize = 0;
IParameter parameter = null;
byte[] buffer = null;
int bufferSize = 0;
int parameterLength = 0;
byte[] curParamBuffer = null;
int curParamBufferSize = 0;
    for(int i = 0; i < iExportParamCount; i++) {
        parameter = (IImpExpParam) exportParams.elementAt(i);
        parameterLength = parameter.getFieldInfo().getLength();
        iExportParamSize += parameterLength;
    }
    // The buffer length is the sum of the declared field lengths, not of the actual byte arrays.
    buffer = new byte[iExportParamSize];

    for(int i = 0; i < iExportParamCount; i++) {
        parameter = (IImpExpParam) exportParams.elementAt(i);
        parameterLength = parameter.getFieldInfo().getLength();
        if(parameter instanceof ISimple) {
            curParamBuffer = ((JSimple) parameter).getByteArray();
        }
        else {
            curParamBuffer = ((JStructure) parameter).getBytes();
        }
        curParamBufferSize = curParamBuffer.length;
        // Bytes beyond the declared length are cut off, and shorter data is padded with zeros, so
        // every parameter starts at the running sum of the previous lengths. For example lengths 4
        // and 10 with data of 2 and 10 bytes place the second parameter at offset 4, after two
        // padding zeros.
        System.arraycopy(curParamBuffer, 0, buffer, bufferSize, Math.min(parameterLength, curParamBufferSize));
        while (curParamBufferSize < parameterLength)
          buffer[bufferSize+curParamBufferSize++] = '\0';

        bufferSize += parameterLength;
    }

    return buffer;
}
 /**
 * Receive the import data, hand the call to the server process, and return
 * the export and table data to the caller.
 ******************************************************************************/
public long process () {
  // Order matters: import data must be unpacked before the server process runs, and the export and
  // table data are sent only after it returns.
  ByteArrayHolder h = new ByteArrayHolder();
  receiveData(h);
  _serverProcess.process(this);
  returnCall();
  return 0;
}
 /**
 * handles the RfcErrEx exception with a runtime exception.
 */
public int raise(String error) {
    try {
      return _proxy.Raise(error);
    } catch (RfcErrEx ex) {
      throw new JRfcBaseRuntimeException(new String("JServerFunc.raise(...): calling proxy, RfcErrEx exception occurred."),
			new JRfcRfcConnectionException(ex.nErrorGroup, ex.strKey,ex.strMessage));
    }
}

 /**
 * handles the RfcErrEx exception with a runtime exception.
 */
public int raiseTables(String error) {
    try {
      return _proxy.RaiseTables(error);
    } catch (RfcErrEx ex) {
      throw new JRfcBaseRuntimeException(new String("JServerFunc.raiseTables(): calling proxy, RfcErrEx exception occurred."),
			new JRfcRfcConnectionException(ex.nErrorGroup, ex.strKey,ex.strMessage));
    }
}
 /**
 * Receive the import data from the proxy and unpack it into the import
 * parameters.
 */
protected long receiveData(ByteArrayHolder h) {
  try {
    _proxy.ReceiveData(h);
  } catch (SystemException e) {
    throw new JRfcBaseRuntimeException(new String("JServerFunc.receiveData(): calling proxy, System exception occurred."),
			new JRfcMiddlewareException(e.toString()));
  } catch (RfcErrEx ex) {
    throw new JRfcBaseRuntimeException(new String("JServerFunc.receiveData(): calling proxy, RfcErrEx exception occurred."),
			new JRfcRfcConnectionException(ex.nErrorGroup, ex.strKey,ex.strMessage));
  }
  unmarshalImportData(h.value);
  return 0;
}

  /**
 * Remove requested table parameter, if it exists.
 * @param n zero to the table parameter count
*/
public void removeTableParam(int n) 
    throws JRfcIndexOutOfBoundsException {
  // As with getTableParam, n equal to the count passes this check and is left to the server to
  // reject.
  if (n < 0 || n > getTableParamCount()) {
    throw new JRfcIndexOutOfBoundsException(String.valueOf(n));
  }
  try {
    // remove the table from the server box.
    _proxy.RemoveTableParamByIndex(n);
  } catch (SystemException sysExn) {
    throw new JRfcMiddlewareException(sysExn.toString());
  } catch (GeneralErr exn) {
    throw new JRfcMiddlewareException(exn.toString());
  }
  // A table that was never fetched locally is removed on the server only, yet the count is still
  // decremented.
  if (n < tableParams.size()) {
    tableParams.removeElementAt(n);
  }
  tableParamCount--;
}
  /** 
  * Remove the given table parameter if it is held locally; otherwise throw
  * JRfcNoSuchParameterException.
*/
public void removeTableParam(ITable table) 
    throws JRfcNullPointerException {
  if (table == null) {
    throw new JRfcNullPointerException();
  }
  int i = 0;
  while (i < tableParams.size()) {
    // Matching uses equals on the local entries, so a table never fetched locally is reported as
    // unknown even if the server holds it.
    if (((ITable) tableParams.elementAt(i)).equals(table)) {
      try {
        // remove the table from the server box.
        _proxy.RemoveTableParamByName(table.getParameterName());
      } catch (SystemException sysExn) {
        throw new JRfcMiddlewareException(sysExn.toString());
      } catch (GeneralErr exn) {
        throw new JRfcNoSuchParameterException(exn.strMsg);
      }
      tableParams.removeElementAt(i);
      tableParamCount--;
      return;
    }
    i++;
  }
  throw new JRfcNoSuchParameterException(table.getParameterName());
}
 /**
 * Remove requested table parameter; throws an exception if the server does
 * not know a table by that name.
 * @param name the table parameter name
*/
public void removeTableParam(String name) 
	throws JRfcNoSuchParameterException {
    if (name == null) throw new JRfcNullPointerException("Parameter name can not be null");
    try {
      // remove the table from the server box
      _proxy.RemoveTableParamByName(name);
    } catch (GeneralErr exn) {
      throw new JRfcNoSuchParameterException(exn.strMsg);
    } catch (SystemException sysExn) {
      throw new JRfcMiddlewareException(sysExn.toString());
    }

    // The server removal comes first; the local copy, if any, is removed only after the server
    // accepted the name.
    int localTableParamIndex = getLocalTableParamIndex(name);
    if (localTableParamIndex != -1)
	tableParams.removeElementAt(localTableParamIndex);
    if (tableParamCount > 0)
      tableParamCount--;
}
  /**
 * Substitute a new Java table parameter in place of the one with the matching
 * name.
 */
public void replaceTableParam(ITable table) 
	throws JRfcNoSuchParameterException,
		JRfcNullPointerException,
		JRfcRemoteOutOfMemoryError {
  if (table == null) throw new JRfcNullPointerException("Parameter name can not be null");
try {
  // An unknown name is expected to make setElementAt throw ArrayIndexOutOfBoundsException, which
  // is reported as no such parameter. The local entry is replaced before the proxy call, so a
  // failing server call leaves the two out of step.
  int i = getLocalTableParamIndex(table.getParameterName());
  tableParams.setElementAt(table,i);
  _proxy.ReplaceTableParam(((JRfcTableParam) table).getProxy());
} catch (ArrayIndexOutOfBoundsException e) {
  throw new JRfcNoSuchParameterException(table.getParameterName());
} catch (SystemException sysExn) {
  throw new JRfcMiddlewareException(sysExn.toString());
} catch (GeneralErr exn2) {
  throw new JRfcNoSuchParameterException(exn2.toString());
} catch (NoMemory exn3) {
  throw new JRfcRemoteOutOfMemoryError(exn3.strMsg);
}
}
 /**
 * Send the export data and the table data back through the proxy.
 */
protected long returnCall() {
byte[] buffer = marshalExportData();

int numTables = tableParams.size();

try {  // Load all the local table data across to the server
  // Table data is pushed to the server before ReturnCall, so the reply carries the tables as the
  // server process left them.
  for (int i = 0; i < numTables; i++) {
    ((JRfcTableParam) tableParams.elementAt(i)).updateServer();  
  }
} catch (JRfcRemoteServerException e) {
  throw new JRfcBaseRuntimeException(new String("JServerFunc.returnCall(): update server, JRfcRemoteServerException occurred."),e);
}

try {
  _proxy.ReturnCall(buffer);
} catch (SystemException sysExn) {
  throw new JRfcBaseRuntimeException(new String("JServerFunc.returnCall(): calling proxy, SystemException occurred"),
			new JRfcMiddlewareException(sysExn.toString()));
} catch (NoMemory exn2) {
  throw new JRfcBaseRuntimeException(new String("JServerFunc.returnCall(): calling proxy, NoMemory exception occurred"),
			new JRfcMiddlewareException(exn2.strMsg));
} catch (RfcErrEx ex) {
  throw new JRfcBaseRuntimeException(new String("JServerFunc.returnCall(): calling proxy, RfcErrEx exception occurred"),
			new JRfcRfcConnectionException(ex.nErrorGroup, ex.strKey,ex.strMessage));
}  // end try/catch for "ReturnCall"
return 0;  // all went OK.
}
 /**
 * Set the connection on the proxy and locally; a null connection is rejected.
*/
public void setConnection(IRfcConnection connection) 
    throws JRfcNullPointerException,
        JRfcMiddlewareException {

    if (connection == null) {
      throw new JRfcNullPointerException("Null connection object.");
    }
    try {
      JRfcConnection jConnection = (JRfcConnection) connection;
      _proxy.connection(jConnection.getProxy());
    } catch (SystemException sysExn) {
      throw new JRfcMiddlewareException(sysExn.toString());
    }
    // The local connection is stored only after the proxy accepted it, so a middleware failure
    // leaves the previous connection in place.
    super.connection = connection;
  }

 /**
 * assign the long function description document to the server function.
*/
public void setDescription(String documentation) throws NullPointerException {
  if (documentation == null)
    throw new NullPointerException();
  _docu = documentation;
}
 /**
 * Pass the RFC handle on to the proxy.
*/
public void setRfcHandle(int rfcH) {
  _proxy.SetRfcHandle(rfcH);
}

 /**
 * set the function remote-handling object, that does the application work.
 */
public void setServerProcess(IServerProcess serverProcess) throws NullPointerException {
  // Null is rejected here, so once a process has been set, Clone and process never see null from
  // this setter.
  if (serverProcess == null) {
    throw new NullPointerException();
  }
  _serverProcess = serverProcess;
}
 /**
 * Used to indicate that the function metadata is already stored on the server.
 */
public void setWrapperHasMetadata(boolean flag) {
  _wrapperHasMetadata = flag;
}
  /**
 * Split the received buffer into the import parameters, by field length.
 */
private void unmarshalImportData(byte[] buffer) {
IImpExpParam parameter = null;
int parameterLength = 0;
byte[] paramBuffer = null;
int bufferSize = 0;

    for(int i = 0; i < importParams.size(); i++) {
        parameter = (IImpExpParam) importParams.elementAt(i);
        parameterLength = parameter.getFieldInfo().getLength();
        paramBuffer = new byte[parameterLength];
        System.arraycopy(buffer, bufferSize, paramBuffer, 0, parameterLength);

        if(parameter instanceof ISimple) {
            ((JSimple)parameter).setByteArray(paramBuffer);
        }
        else {
            ((JStructure)parameter).setBytes(paramBuffer);
        }

        bufferSize += parameterLength;
    }
}
  /**
  * Common out-of-lined processing for handling the local cache of the Table data.
 */
private void updateLocalTableInfo(JRfcTableParam tTableParam, ComplexInfo curInfo, String name) 
   throws JRfcRemoteOutOfMemoryError,
        JRfcMiddlewareException {
  // Only missing pieces are fetched from the server: the field metadata when curInfo is null and
  // the name when name is null.
  try {
    if (curInfo == null) {
      curInfo = getComplexInfo(tTableParam.getProxy());
    }
    if (name == null)
      name = tTableParam.getProxy().GetParamName();
  } catch (NoMemory exn) {
    throw new JRfcRemoteOutOfMemoryError(exn.strMsg);
  } catch (SystemException sysExn) {
    throw new JRfcMiddlewareException(sysExn.toString());
  }

  tTableParam.updateLocalInfo(curInfo, name);
}
  }
