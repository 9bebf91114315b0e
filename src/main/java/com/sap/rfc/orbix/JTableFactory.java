/*
 * Creates ITable objects backed by a remote table parameter held by the RFC global server, which
 * the JRfcGlobalServer singleton supplies at construction. Each creation path first asks the
 * server for a Table proxy. The proxy can be empty, built from field metadata, from metadata plus
 * a parent name, or from a name and length, or looked up as a function's table parameter over a
 * connection. The proxy is then wrapped in a JRfcTableParam. Metadata moves both ways through
 * converters inherited from JComplexFactory: ComplexInfo becomes SIMPLE_INFO arrays for the create
 * calls, and the reverse happens for the auto-create call. CORBA and server errors become library
 * exceptions.
 */
package com.sap.rfc.orbix;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.ITable;
import com.sap.rfc.ITableFactory;
import com.sap.rfc.SessionManager;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.orbix.generated.AutoCreateErr;
import com.sap.rfc.orbix.generated.NoMemory;
import com.sap.rfc.orbix.generated.RfcGlobal;
import com.sap.rfc.orbix.generated.SIMPLE_INFO;
import com.sap.rfc.orbix.generated.Table;

import org.omg.CORBA.SystemException;

public class JTableFactory extends JComplexFactory
                           implements ITableFactory {

  /**
   * Proxy to the remote global server, shared by every creation method of this factory.
   */
  private RfcGlobal globalServer = null;

  /**
   * Creates a new <code>JTableFactory</code> instance.
   */
  public JTableFactory() throws JRfcMiddlewareException{
    if (globalServer == null) {
      JRfcGlobalServer jglob = JRfcGlobalServer.getSingleInstance();
      globalServer = jglob.getRfcGlobal();            
    }
  }

  /**
   * Asks the server for the table parameter that functionName uses for tableName over the given
   * connection, then reads its field metadata back from the returned proxy. Unlike the structure
   * factory, the remote Table proxy stays attached to the result, together with the table and
   * function names.
   */
  public ITable autoCreateTable(String tableName,
                                IRfcConnection rfcConnection,
                                String functionName)
    throws JRfcNullPointerException,
           JRfcMiddlewareException, 
           JRfcRfcConnectionException, 
           JRfcRemoteOutOfMemoryError,
           JRfcRemoteAutoCreateException {
        
    // Each of the three arguments is required; the check runs before any remote call.
    if (tableName == null || rfcConnection == null || functionName == null) {
      throw new JRfcNullPointerException
        (getClass().getName() + 
         " autoCreateTable(String, IRfcConnection, String)");
    }


    Table idlTableParam;
    SIMPLE_INFO[] metadata;
    // Reading the metadata is a second remote call inside the same try, so its failures are
    // translated by the same handlers as the creation call.
    try {
      // The connection must be a JRfcConnection, otherwise this cast throws ClassCastException,
      // which is not caught here.
      idlTableParam = globalServer.AutoCreateTableParam(tableName,
          ((JRfcConnection) rfcConnection).getProxy(),
          functionName);
      metadata = idlTableParam.GetAllSimpleInfo();           
      idlTableParam.GetLength();           
    } catch (AutoCreateErr e) {
      // AutoCreateErr and NoMemory keep their strMsg text; any CORBA SystemException becomes
      // JRfcMiddlewareException with its toString text.
      throw new JRfcRemoteAutoCreateException(e.strMsg);
    } catch (NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    } catch (SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }

    return  new JRfcTableParam(idlTableParam,
                               IDLSimpleInfoArrayToComplexInfo(metadata),
                               tableName,
                               functionName);
  }

  public ITable autoCreateTable(String tableName,
                                String functionName)
    throws JRfcNullPointerException,
           JRfcMiddlewareException,
           JRfcRfcConnectionException,
           JRfcRemoteOutOfMemoryError,
           JRfcRemoteAutoCreateException {
    // Falls back to the session's default connection; if that is null, the three-argument overload
    // throws JRfcNullPointerException.
    return autoCreateTable(
        tableName, 
        SessionManager.getInstance().getDefaultConnection(), 
        functionName);
  }

  /**
   * Creates a remote table with no field metadata; only the proxy is passed to the wrapper.
   */
  public ITable createTable() 
    throws JRfcMiddlewareException, 
           JRfcRemoteOutOfMemoryError {
    Table param;
    try {    
        param = globalServer.CreateEmptyTableParam();    
    } catch (NoMemory e) {
        throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    } catch (SystemException e) {
        throw new JRfcMiddlewareException(e.toString());
    }

    return new JRfcTableParam(param);
  }


  /**
   * Creates a new <code>JRfcTableParam</code> instance from the metadata 
   * <code>tabInfo</code>.
   *
   * @param tabInfo a <code>ComplexInfo</code> containing metadata of the table.
   * @return an <code>ITable</code> value.
   */
  public ITable createTable(ComplexInfo tabInfo)                         
    throws JRfcNullPointerException,
           JRfcMiddlewareException,
           JRfcRemoteOutOfMemoryError {
    Table idlTableParam;

    // The metadata is required both for the server call and as the wrapper's local metadata, so
    // null is rejected first.
    if (tabInfo == null) {
      throw new JRfcNullPointerException
        (getClass().getName() + " createTable(ComplexInfo)");
    }
    
    try {
      // The caller's ComplexInfo is converted for the server and is also kept unchanged as the
      // wrapper's local metadata.
      SIMPLE_INFO[] metadata = complexInfoToIDLSimpleInfoArray(tabInfo);                    
      idlTableParam = globalServer.CreateTableParamWithFieldInfo(metadata);    
    } catch (NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    } catch (SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }
    
    // Null goes into the slot that the two-argument overload fills with parentName, so this table
    // has no parent frame.
    return new JRfcTableParam(idlTableParam, tabInfo, null);
  }


  /**
   * Creates a new <code>JRfcTableParam</code> instance with metadata of tabInfo and 
   * name of the parent complex frame, like a structure for the table.
   *
   * @param tabInfo a <code>ComplexInfo</code> containing metadata of the table.
   * @param parentName the name of the structure of the table
   * @return an <code>ITable</code> value
   */
  public ITable createTable(ComplexInfo tabInfo,
                            String parentName) 
    throws JRfcNullPointerException,
           JRfcMiddlewareException,
           JRfcRemoteOutOfMemoryError {
    Table idlTableParam;
    // Both the metadata and the parent name are required here.
    if (tabInfo == null || parentName == null) {
      throw new JRfcNullPointerException
        (getClass().getName() + " createTable(ComplexInfo, String)");
    }

    try {
      SIMPLE_INFO[] metadata = complexInfoToIDLSimpleInfoArray(tabInfo);          
      // The server receives the field metadata together with the parent name, unlike
      // CreateTableParamWithFieldInfo, which gets only the metadata.
      idlTableParam = globalServer.CreateTableParamWithFullInfo(metadata, parentName);    
    } catch (NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    } catch (SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }
    return new JRfcTableParam(idlTableParam, tabInfo, parentName);
  }

  /**
   * Use this to create a table with a name (rfcName) and a specified
   * length. 
   * @param rfcName a String.
   * @param length an int.
   */
  public ITable createTable(String rfcName, int length) 
    throws JRfcNullPointerException, 
           JRfcRemoteOutOfMemoryError,
           JRfcMiddlewareException {
    Table param;

    // Only the name is checked; length is passed on as given to both the server and the local
    // ComplexInfo.
    if (rfcName == null) {
      throw new JRfcNullPointerException
        (getClass().getName() + " createTable(String, int)");
    }

    try {      
      param = globalServer.CreateTableParamWithNameAndLength(rfcName, length);
    } catch (NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    } catch (SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }

    // The local metadata is built from the length alone, for example length 20 gives new
    // ComplexInfo(20). rfcName goes into the slot the other overloads use for the parent name.
    return new JRfcTableParam(param, new ComplexInfo(length), rfcName);
  }

}
