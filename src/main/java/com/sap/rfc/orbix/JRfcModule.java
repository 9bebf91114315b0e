/*
 * Wraps a remote CORBA `RfcModule` proxy and keeps the inherited import, export and table
 * parameter lists in step with it. `call`, `callReceive` and `indirectCall` run in a fixed order.
 * First `updateServerMetaData` sends any pending parameter layout changes. Then the import values
 * are packed into one fixed-offset byte buffer, and each table pushes its contents before the
 * remote call. After `callReceive` or `receive`, the returned export bytes are cut back into the
 * export parameters in list order, and each table is told its server copy changed. Table
 * parameters are fetched from the proxy on demand by index or name and cached in `tableParams`,
 * with `tableParamCount` caching the remote count. Remote errors are translated into the matching
 * JRfc exceptions.
 */
package com.sap.rfc.orbix;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IParameter;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ISimple;
import com.sap.rfc.ITable;
import com.sap.rfc.SimpleInfo;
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
import com.sap.rfc.orbix.generated.ABAPErr;
import com.sap.rfc.orbix.generated.ByteArrayHolder;
import com.sap.rfc.orbix.generated.GeneralErr;
import com.sap.rfc.orbix.generated.NoMemory;
import com.sap.rfc.orbix.generated.PARAM_INFO;
import com.sap.rfc.orbix.generated.ParamInfoSeqHolder;
import com.sap.rfc.orbix.generated.RfcErr;
import com.sap.rfc.orbix.generated.RfcModule;
import com.sap.rfc.orbix.generated.SIMPLE_INFO;
import com.sap.rfc.orbix.generated.SimpleInfoSeqHolder;
import com.sap.rfc.orbix.generated.Table;
import com.sap.rfc.util.IPhysicalImplementorReachable;
import com.sap.rfc.util.JSimple;
import com.sap.rfc.util.JStructure;

import org.omg.CORBA.SystemException;

public class JRfcModule extends JFunction implements IRfcModule {
    /**
     * All remote work in this class goes through this reference; only the constructors and
     * `setProxy` assign it.
     */
    protected RfcModule proxy;
    
    /**
     * Leaves `connection` and `functionName` as they are, so `setFunctionName` may still be called
     * once later.
     */
    public JRfcModule(RfcModule p) {
        proxy = p;
    }
    
    /**
     * Stores the connection and name locally without sending them to the proxy, unlike
     * `setConnection` and `setFunctionName`. With a non-null name, a later `setFunctionName`
     * throws `JRfcIllegalStateException`.
     */
    public JRfcModule(RfcModule p, IRfcConnection c, String n) {
        proxy = p;
        connection = c;
        functionName = n;
    }
    
    /**
     * Null arrays are skipped. Tables are appended straight to `tableParams` without
     * `proxy.AddTableParam` and without changing `tableParamCount`, whereas imports and exports go
     * through the inherited add methods.
     */
    public JRfcModule(RfcModule p, IRfcConnection c, String fName, IImpExpParam[] imports, IImpExpParam[] exports, ITable[] tables) {
        this(p, c, fName);
        if(imports != null)
            for(int i=0; i < imports.length; i++)
		addImportParam(imports[i]);
        if(exports != null) 
            for(int i=0; i < exports.length; i++)
		addExportParam(exports[i]);
        if(tables != null) 
            for(int i=0; i < tables.length; i++)
		tableParams.addElement(tables[i]);
    }

    /**
     * The proxy is updated first, so the local list and counter change only if it accepts the
     * table. `param` must be a `JRfcTableParam` or the cast fails. Once the counter is non-zero,
     * `getTableParamCount` returns it without asking the proxy.
     */
    public void addTableParam(ITable param)
	throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
        if(param == null)
            throw new JRfcNullPointerException("Null table parameter.");
        try {
            proxy.AddTableParam(((JRfcTableParam) param).getProxy());
        } catch (NoMemory e) {
            throw new JRfcRemoteOutOfMemoryError(e.strMsg);            
        } catch (SystemException e) {
            throw new JRfcMiddlewareException(e.toString());
        }
        tableParams.addElement(param);
        tableParamCount++;
    }
    
    public void call() throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError, 
    JRfcNullPointerException, JRfcSimpleDataCastException, JRfcRfcConnectionException {
        // Layout changes go out before the import bytes, so the proxy has the layout those bytes
        // were packed with.
        updateServerMetaData();
        byte[] importData = marshalImportData();
        for(int i= 0; i < tableParams.size(); i++)
            ((JRfcTableParam) tableParams.elementAt(i)).updateServer();
        try {
            proxy.Call(importData);
        } catch(RfcErr e) {
	    throw(new JRfcRfcConnectionException(e.strKey,e.strStatus,e.strMessage,e.strIntstat));
	} catch(NoMemory n) {
	    throw(new JRfcRemoteOutOfMemoryError(n.strMsg));
	} catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
	}
    }
    
    /**
     * Same send sequence as `call`, but also takes export data back. If any remote error is
     * thrown, exports and tables are left untouched. The return code is passed through unchanged
     * from the proxy.
     */
    public int callReceive() throws JRfcNullPointerException, 
    JRfcSimpleDataNumberFormatException, JRfcSimpleDataDateTimeFormatException, 
    JRfcSimpleDataAbapConversionException, JRfcMiddlewareException, 
    JRfcRemoteServerException, JRfcRemoteOutOfMemoryError, 
    JRfcRfcConnectionException, JRfcRfcAbapException {
	
        updateServerMetaData();
        byte[] importData = marshalImportData();
        int rc;
        ByteArrayHolder exportHolder = new ByteArrayHolder();
        for(int i= 0; i < tableParams.size(); i++)
            ((JRfcTableParam) tableParams.elementAt(i)).updateServer();
        try {
            rc = proxy.CallReceive(importData, exportHolder);
        } catch(RfcErr e) {
	    throw(new JRfcRfcConnectionException(e.strKey,e.strStatus, e.strMessage, e.strIntstat));
	} catch(NoMemory n) {
	    throw(new JRfcRemoteOutOfMemoryError(n.strMsg));
	} catch(ABAPErr abap) {
	    // `ABAPErr` is mapped with an empty first argument; only its message is carried over.
	    throw(new JRfcRfcAbapException("", abap.strMsg));
	} catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
	}

        unmarshalExportData(exportHolder.value);
        for(int i= 0; i < tableParams.size(); i++)
            ((JRfcTableParam) tableParams.elementAt(i)).serverTableChanged();
        return rc;
    }
    
    /**
     * Called only after the proxy accepted the metadata, so the same changes are not sent twice.
     */
    void clearParamChangeList() {
        paramChanges.removeAllElements();
    }
    
    public void createTransID() throws JRfcMiddlewareException, JRfcRfcConnectionException {
        try {
            proxy.CreateTransID();
        } catch(RfcErr e) {
	    throw(new JRfcRfcConnectionException(e.strKey,e.strStatus,e.strMessage,e.strIntstat));
	} catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
	}
    }
    
    /**
     * Flattens pending parameter changes into two parallel sequences. One pass sums `fieldCount`
     * to size the flat field array. A second pass writes one `PARAM_INFO` per change and, only for
     * additions, the field descriptions in order. Example: adding a 3-field structure then a
     * simple field gives length 4, filled at slots 0–2 and then 3. For additions this relies on
     * `fieldCount` matching the fields written: `getCount()` for a structure, 1 for a simple
     * field.
     */
    void fillIdlInfoSequences(ParamInfoSeqHolder paramInfoSeqHolder, SimpleInfoSeqHolder simpleInfoSeqHolder) {
        int changeCount = paramChanges.size();
        PARAM_INFO[] infoSeq = new PARAM_INFO[changeCount];
        int fieldInfoSequenceLength = 0;
        for(int i = 0; i < changeCount; i++)
            fieldInfoSequenceLength += ((ParamChange) paramChanges.elementAt(i)).fieldCount;
        SIMPLE_INFO[] fieldInfoSeq = new SIMPLE_INFO[fieldInfoSequenceLength];
        int fieldInfoSeqIdx = 0;
        for(int i = 0; i < changeCount; i++) {
            ParamChange pc = (ParamChange) paramChanges.elementAt(i);
            IParameter theParam = pc.theParam;
            IFieldInfo fI = theParam.getFieldInfo();
            infoSeq[i] = new PARAM_INFO(theParam.getParameterName(), pc.toAdd, pc.isImport, 
                                        pc.fieldCount);
            if(pc.toAdd) {
                if(fI instanceof ComplexInfo) {
                    ComplexInfo cI = (ComplexInfo) fI;
                    for(int j = 0; j < cI.getCount(); j++) {
                        // Each field of a `ComplexInfo` must itself be a `SimpleInfo`, or this
                        // cast throws `ClassCastException`.
                        SimpleInfo sI = (SimpleInfo) cI.getFieldInfo(j);
                        fieldInfoSeq[fieldInfoSeqIdx++] = new SIMPLE_INFO(sI.getFieldName(), sI.getType(), 
                                                                          sI.getLength(), sI.getDecimals());
                    }
                } else {
                    SimpleInfo sI = (SimpleInfo) fI;
                    fieldInfoSeq[fieldInfoSeqIdx++] = new SIMPLE_INFO(sI.getFieldName(),sI.getType(),sI.getLength(),sI.getDecimals());
                }
            }
        }
        paramInfoSeqHolder.value = infoSeq;
        simpleInfoSeqHolder.value = fieldInfoSeq;
    }

    /**
     * Copies each remote field description into a `SimpleInfo`, keeping order. `NoMemory` and
     * `SystemException` propagate for the caller to translate.
     */
    private ComplexInfo getComplexInfo(Table p) throws NoMemory, SystemException {
        SIMPLE_INFO[] simpleInfoAry = p.GetAllSimpleInfo();
        int n = simpleInfoAry.length;
        SimpleInfo[] arrayOfSimpleInfo = new SimpleInfo[n];
        for(int i = 0; i < n; i++)
            arrayOfSimpleInfo[i] = new SimpleInfo(simpleInfoAry[i].strName, simpleInfoAry[i].nType, simpleInfoAry[i].nLength,
                                                  simpleInfoAry[i].nDecimals);
	return new ComplexInfo(arrayOfSimpleInfo, null);
    }
    
    /**
     * Cached indexes are returned directly. For a higher index, every missing index from the cache
     * size up to `i` is fetched in order, so list positions match remote indexes. Example: with 1
     * cached and `i`=3, indexes 1, 2 and 3 are fetched and appended, and the table for 3 is
     * returned.
     */
    public ITable getTableParam(int i)
	throws JRfcIndexOutOfBoundsException, JRfcMiddlewareException {
        if(i < 0 || i > this.getTableParamCount()) 
            throw new JRfcIndexOutOfBoundsException(String.valueOf(i));
        if(i < tableParams.size())
            return (ITable) tableParams.elementAt(i);
        else {
            JRfcTableParam p = null;
            for(int j = tableParams.size(); j <= i; j++) {
		try {
                    Table rfcProxy  = proxy.GetTableParamByIndex(j);
                    p = new JRfcTableParam(rfcProxy);
                    updateLocalTableInfo(p, null, null);
                } catch(GeneralErr g) {
                    throw(new JRfcIndexOutOfBoundsException(g.strMsg));
                } catch(SystemException s) {
                    throw(new JRfcMiddlewareException(s.toString()));
                }
		tableParams.addElement(p);
            }
            return p;
        }
    }
    
    /**
     * Checks the local cache first. A remote fetch passes the known name, so
     * `updateLocalTableInfo` skips the `GetParamName` round trip. The new table is appended at the
     * end of `tableParams`, whatever its remote index.
     */
    public ITable getTableParam(String name)
	throws JRfcNoSuchParameterException, JRfcMiddlewareException {
        ITable tbl = findLocalTableParam(name);
        if(tbl != null) 
            return  tbl;
        Table rfcProxy;
        try {
            rfcProxy = proxy.GetTableParamByName(name);
	} catch(GeneralErr g) {
	    throw(new JRfcNoSuchParameterException(g.strMsg));
	} catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
	}
        JRfcTableParam param = new JRfcTableParam(rfcProxy);
        updateLocalTableInfo(param, null, name);
        tableParams.addElement(param);
        return param;
    }
    
    /**
     * Zero is treated as not yet known, so the proxy is asked again on every call while the count
     * stays zero.
     */
    public int getTableParamCount()
	throws JRfcMiddlewareException {
        if(tableParamCount != 0)
            return tableParamCount;
        try {
            tableParamCount = proxy.GetTableCount();
        } catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
        }
        return tableParamCount;
    }
    
    public String getTransID() 
	throws JRfcMiddlewareException {
        try {
            return proxy.GetTransID();
        } catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
        }
    }

    public void indirectCall() 
	throws JRfcMiddlewareException, JRfcRemoteServerException, JRfcRemoteOutOfMemoryError, 
	JRfcSimpleDataCastException, JRfcRfcConnectionException {

        // Same sequence as `call`, but `proxy.IndirectCall` receives the data; no export data
        // comes back.
        updateServerMetaData();
        byte[] importData = marshalImportData();

        for(int i= 0; i < tableParams.size(); i++)
            ((JRfcTableParam) tableParams.elementAt(i)).updateServer();
        try {
            proxy.IndirectCall(importData);
        } catch(RfcErr e) {
	    throw(new JRfcRfcConnectionException(e.strKey,e.strStatus,e.strMessage,e.strIntstat));
        } catch(NoMemory n) {
	    throw(new JRfcRemoteOutOfMemoryError(n.strMsg));
        } catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
        }
    }
    
    /**
     * Returns the proxy's value unchanged.
     */
    public int listen() throws JRfcMiddlewareException {
        try {
            return proxy.Listen();
        } catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
        }
    }

    /**
     * Packs imports back to back at their declared lengths. Example: fields of length 4 and 10
     * give a 14-byte buffer, with slots at offsets 0 and 4. A 6-byte value in the second slot
     * fills bytes 4–9, and bytes 10–13 are zeroed.
     */
    private byte[] marshalImportData() {
        int totalLen = 0;
	for(int i=0; i < importParams.size(); i++) {
	    IImpExpParam p = (IImpExpParam) importParams.elementAt(i);
	    IFieldInfo fI = p.getFieldInfo();
	    int len = fI.getLength();
            totalLen += len;
        }
        // With no imports the total is 0, yet a one-byte buffer is still allocated rather than an
        // empty array.
        byte[] bytes = new byte[Math.max(totalLen, 1)];
        int pos=0;
        for(int i=0; i < importParams.size(); i++) {
            IImpExpParam p = (IImpExpParam) importParams.elementAt(i);
            IFieldInfo fI = p.getFieldInfo();
            int fiLen = fI.getLength();
            byte[] b;
            // `ISimple` parameters must be `JSimple` and all others `JStructure`, or the casts
            // fail.
            if(p instanceof ISimple) {
                b = ((JSimple) p).getByteArray();
            } else {
                b = ((JStructure) p).getBytes();
            }
            int n = b.length;
            // Copying at most `fiLen` bytes truncates a longer value so it cannot spill into the
            // next slot.
            System.arraycopy(b, 0, bytes, pos, Math.min(fiLen, n));
            // pad short values with zeros up to the field length
            while(n < fiLen)
		bytes[pos + n++] = 0x00;
            // Advancing by the declared length, not the value length, keeps every slot at a fixed
            // offset that `unmarshalExportData` mirrors.
            pos += fiLen;
	}
	return bytes;
    }
    
    /**
     * Sends no import data and pushes no tables; only pending metadata goes out before waiting for
     * export data.
     */
    public int receive() throws JRfcNullPointerException, 
    JRfcSimpleDataNumberFormatException, JRfcSimpleDataDateTimeFormatException, 
    JRfcSimpleDataAbapConversionException, JRfcMiddlewareException, 
    JRfcRemoteOutOfMemoryError, JRfcRfcConnectionException, 
    JRfcRfcAbapException {

	updateServerMetaData();
        
        int rc;
        ByteArrayHolder exportHolder = new ByteArrayHolder();
        try {
	    rc = proxy.Receive(exportHolder);
        } catch(RfcErr e) {
	    throw(new JRfcRfcConnectionException(e.strKey,e.strStatus,e.strMessage,e.strIntstat));
	} catch(NoMemory n) {
	    throw(new JRfcRemoteOutOfMemoryError(n.strMsg));
	} catch(ABAPErr abap) {
	    throw(new JRfcRfcAbapException("", abap.strMsg));
	} catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
	}
        unmarshalExportData(exportHolder.value);
        for(int i= 0; i < tableParams.size(); i++)
            ((JRfcTableParam) tableParams.elementAt(i)).serverTableChanged();
        return rc;
    }
    
    /**
     * Removes remotely first. The local entry is dropped only if that index was already cached,
     * and the counter is decremented either way. Here `GeneralErr` becomes a middleware exception,
     * unlike the by-name variants.
     */
    public void removeTableParam(int i)
	throws JRfcIndexOutOfBoundsException {
        if(i < 0 || i > this.getTableParamCount()) 
            throw new JRfcIndexOutOfBoundsException(String.valueOf(i));
        try {
            proxy.RemoveTableParamByIndex(i);
        } catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
        } catch(GeneralErr g) {
	    throw(new JRfcMiddlewareException(g.toString()));
        }
        if(i < tableParams.size())
            tableParams.removeElementAt(i);
        tableParamCount--;
    }

    /**
     * Only tables already in the local cache can be removed this way; matching uses `equals`. The
     * remote removal uses the table's name and runs before the local list changes. A table not
     * found locally raises `JRfcNoSuchParameterException` naming it.
     */
    public void removeTableParam(ITable p)
	throws JRfcNullPointerException {
        if(p == null) 
            throw new JRfcNullPointerException();
        for(int i=0; i < tableParams.size(); i++) {
            ITable p1 = (ITable) tableParams.elementAt(i);
            if(p1.equals(p)) {
		try {
                    proxy.RemoveTableParamByName(p.getParameterName());
		} catch(SystemException s) {
		    throw(new JRfcMiddlewareException(s.toString()));
		} catch(GeneralErr g) {
		    throw(new JRfcNoSuchParameterException(g.strMsg));
		}
		tableParams.removeElementAt(i);
		tableParamCount--;
		return;
            }
	}
        throw new JRfcNoSuchParameterException(p.getParameterName());
    }
    
    /**
     * The remote removal comes first, so an unknown name fails before any local change. The local
     * entry is removed only if it was cached (index -1 means absent), and the counter is
     * decremented either way.
     */
    public void removeTableParam(String parameterName)
	throws JRfcNoSuchParameterException {
        if(parameterName == null) 
            throw new JRfcNullPointerException("Parameter name can not be null");
        try {
            proxy.RemoveTableParamByName(parameterName);
        } catch(GeneralErr g) {
	    throw(new JRfcNoSuchParameterException(g.strMsg));
        } catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
        }
        int i =  getLocalTableParamIndex(parameterName);
        if(i != -1) 
            tableParams.removeElementAt(i);
        tableParamCount--;
    }

    /**
     * The local slot is replaced before the proxy call, so if the proxy fails the list already
     * holds `p`. A name with no cached entry makes `setElementAt` throw
     * `ArrayIndexOutOfBoundsException`, reported as no such parameter.
     */
    public void replaceTableParam(ITable p)
	throws JRfcNoSuchParameterException, JRfcNullPointerException, JRfcRemoteOutOfMemoryError {
        if(p == null) 
            throw new JRfcNullPointerException("Parameter name can not be null");
	try {
            int i =  getLocalTableParamIndex(p.getParameterName());
            tableParams.setElementAt(p, i);
            proxy.ReplaceTableParam(((JRfcTableParam) p).getProxy());
        } catch(ArrayIndexOutOfBoundsException e) {
	    throw(new JRfcNoSuchParameterException(p.getParameterName()));
        } catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
        } catch(GeneralErr g) {
	    throw(new JRfcNoSuchParameterException(g.toString()));
        } catch (NoMemory n) {
	    throw(new JRfcRemoteOutOfMemoryError(n.strMsg));
        }
    }
    
    /**
     * `p` must implement `IPhysicalImplementorReachable`, and its implementor must be a
     * `JRfcConnection` whose proxy is handed to this module's proxy. The local field is set only
     * after that succeeds.
     */
    public void setConnection(IRfcConnection p)
	throws JRfcNullPointerException, JRfcMiddlewareException {
        if(p == null)
            throw new JRfcNullPointerException("Null connection object.");
        try {
            Object po = ((IPhysicalImplementorReachable)p).getPhysicalImplementor();
            proxy.connection(((JRfcConnection) po).getProxy());
        } catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
        }
        connection = p;
    }
    
    /**
     * The name can be set only once; it is stored locally only after the proxy accepts it.
     */
    public void setFunctionName(String p)
	throws JRfcNullPointerException, JRfcIllegalStateException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
        if(p == null) 
            throw new JRfcNullPointerException("Null function name.");
        if(functionName != null) 
            throw new JRfcIllegalStateException("Function name already set.");
        try {
            proxy.SetFunctionName(p);
        } catch (NoMemory n) {
	    throw new JRfcRemoteOutOfMemoryError(n.strMsg);
        } catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
        }
        functionName = p;
    }

    /**
     * Swaps the remote object without touching cached tables, the counter or pending changes.
     */
    void setProxy(RfcModule p) {proxy = p;}

    public void setTransID(String transID)
	throws JRfcNullPointerException, JRfcMiddlewareException {
        if(transID == null) 
            throw new JRfcNullPointerException("Null transaction ID.");
        try {
            proxy.SetTransID(transID);
        } catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
        }
    }

    /**
     * Appends connection, function name and each parameter list with its size to the superclass
     * text. A null connection or name prints as "null".
     */
    public String toString() {
        StringBuffer buf = new StringBuffer(super.toString() + "\n");
	buf.append("Connection:");
        if(connection == null) buf.append("null\n");
        else buf.append("\n" + connection.toString() + "\n");
        if(functionName == null) buf.append("Function Name:null\n");
	else buf.append("Function Name:" + functionName + "\n");
	buf.append(importParams.size() + " Import Parameter(s):\n" + importParams.toString() + "\n");
	buf.append(exportParams.size() + " Export Parameter(s):\n" + exportParams.toString() + "\n");
	buf.append(tableParams.size() + " Table Parameter(s):\n" + tableParams.toString() + "\n");
	return buf.toString();
    }

    /**
     * Reverses `marshalImportData` for exports: consecutive slices of each parameter's declared
     * length, in list order. Example: lengths 8 and 3 take bytes 0–7 and 8–10. `bytes` must hold
     * at least the sum of the lengths, or `arraycopy` throws. Each parameter receives its own new
     * array.
     */
    private void unmarshalExportData(byte[] bytes) {

	int pos = 0;
        for(int i = 0; i < exportParams.size(); i++) {
            IImpExpParam p = (IImpExpParam) exportParams.elementAt(i);
            IFieldInfo sD = p.getFieldInfo();
            int len = sD.getLength();
            byte[] b = new byte[len];
            System.arraycopy(bytes, pos, b, 0, len);
            if(p instanceof ISimple)
                ((JSimple) p).setByteArray(b);
            else
                ((JStructure) p).setBytes(b);
            pos += len;
        }
    }

    /**
     * A null `cInfo` or `tableName` is fetched from the table's proxy, and remote errors are
     * translated before the table is updated.
     */
    private void updateLocalTableInfo(JRfcTableParam p, ComplexInfo cInfo, String tableName)
	throws JRfcRemoteOutOfMemoryError, JRfcMiddlewareException {
	try {
	    if(cInfo == null)
		cInfo = getComplexInfo(p.getProxy());
	    if(tableName == null)
		tableName = p.getProxy().GetParamName();
	} catch(NoMemory n) {
	    throw(new JRfcRemoteOutOfMemoryError(n.strMsg));
	} catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
	}
	p.updateLocalInfo(cInfo, tableName);
    }

    /**
     * Does nothing when no changes are pending. The change list is cleared only after the proxy
     * accepts the metadata, so after a failure the same changes are sent again on the next call.
     */
    private void updateServerMetaData() {
        if(paramChanges.size() == 0) return;
        ParamInfoSeqHolder paramInfoSeqHolder = new ParamInfoSeqHolder();
        SimpleInfoSeqHolder simpleInfoSeqHolder = new SimpleInfoSeqHolder();

        fillIdlInfoSequences(paramInfoSeqHolder, simpleInfoSeqHolder);
        PARAM_INFO[] paramInfoSeq = paramInfoSeqHolder.value;
        SIMPLE_INFO[] simpleInfoSeq = simpleInfoSeqHolder.value;
        
        try {
            proxy.SetParamMetaData(paramInfoSeq, simpleInfoSeq);
        } catch(NoMemory n) {
	    throw(new JRfcRemoteOutOfMemoryError(n.strMsg));
	} catch(GeneralErr g) {
	    throw(new JRfcMiddlewareException(g.toString()));
	} catch(SystemException s) {
	    throw(new JRfcMiddlewareException(s.toString()));
	}
        clearParamChangeList();
    }
}
