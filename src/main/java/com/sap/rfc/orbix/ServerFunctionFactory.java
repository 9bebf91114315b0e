/*
 * Produces IServerFunction objects as JServerFunc wrappers around ServerFunc proxies held by the
 * RFC global server, which comes from the JRfcGlobalServer singleton at construction. For a
 * complete function, the server creates the named function over a connection and returns its
 * parameter and field metadata through two holder out-parameters; this metadata is loaded into the
 * wrapper. Empty functions get a bare proxy, and an existing proxy can be wrapped without any
 * remote call. Server and CORBA errors become the library's exception types.
 */
package com.sap.rfc.orbix;

import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IServerFunction;
import com.sap.rfc.IServerFunctionFactory;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.orbix.generated.AutoCreateErr;
import com.sap.rfc.orbix.generated.NoMemory;
import com.sap.rfc.orbix.generated.ParamInfoSeqHolder;
import com.sap.rfc.orbix.generated.RfcGlobal;
import com.sap.rfc.orbix.generated.ServerFunc;
import com.sap.rfc.orbix.generated.SimpleInfoSeqHolder;
import com.sap.rfc.util.IPhysicalImplementorReachable;

import org.omg.CORBA.SystemException;

/**
 * ServerFunctionFactory is the implementation
 * of the interface IServerFunctionFactory with the Orb orbix.
 */
public class ServerFunctionFactory implements IServerFunctionFactory {

  /**
   * Proxy to the remote global server, used by the two methods that create functions on the
   * server.
   */
  private RfcGlobal _globalServer = null;

  /**
   * Creates a new <code>ServerFunctionFactory</code> instance.
   */
  public ServerFunctionFactory() {
    if (_globalServer == null) {
      _globalServer = JRfcGlobalServer.getSingleInstance().getRfcGlobal();
    }
  }
      
  public IServerFunction createCompleteServerFunction(IRfcConnection connection, 
                                                      String functionName) 
  throws JRfcMiddlewareException, JRfcRemoteAutoCreateException,
      JRfcRemoteOutOfMemoryError {

    // Both arguments are required and are checked before the holders are built or the server is
    // contacted.
    if (connection == null || functionName == null) {
      throw new JRfcNullPointerException
      (getClass().getName() + " createCompleteServerFunction");
    }    

    ServerFunc proxy = null;
	// These CORBA holders act as out-parameters: the server call fills their value fields with the
	// parameter-info and simple-info sequences, which are read only after the call succeeds.
	ParamInfoSeqHolder tFHol = new ParamInfoSeqHolder();
	SimpleInfoSeqHolder sIO = new SimpleInfoSeqHolder();
    
    try {
      // the proxy is taken from the physical implementor of the connection
      Object impl = ((IPhysicalImplementorReachable) connection).getPhysicalImplementor();
      // The connection must implement IPhysicalImplementorReachable, and its implementor must be a
      // JRfcConnection; otherwise a ClassCastException escapes, since only NoMemory, AutoCreateErr
      // and SystemException are caught.
      proxy = _globalServer.CreateCompleteServerFunction(((JRfcConnection) impl).getProxy(),
          functionName, tFHol, sIO);    	
    } catch (NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    } catch (AutoCreateErr e) {
      throw new JRfcRemoteAutoCreateException(e.strMsg);
    } catch (SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }
    
    JServerFunc server_func = new JServerFunc(proxy, functionName);
    // The wrapper is flagged as carrying metadata and then given the sequences the server
    // returned, so the caller gets a described function from this one call.
    server_func.setWrapperHasMetadata(true);
    server_func.updateLocalMetaData(tFHol.value, sIO.value);    
    
    return server_func;
  }

  /**
   * The server creates a function without metadata; name is not sent to the server and is only
   * stored in the wrapper.
   */
  public IServerFunction createEmptyServerFunction(String name) 
  throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError {

    ServerFunc proxy = null;
    
    try {
      proxy = _globalServer.CreateEmptyServerFunction();       
    } catch (NoMemory e) {
      throw new JRfcRemoteOutOfMemoryError(e.strMsg);
    } catch (SystemException e) {
      throw new JRfcMiddlewareException(e.toString());
    }
    
    return new JServerFunc(proxy, name);
  }

  /**
   * Wraps an existing server function proxy.
   * @param sfProxy the server function proxy
   * @param functionName the name of the function
   * @return the wrapping <code>IServerFunction</code>
   * @throws JRfcRemoteOutOfMemoryError 
   * @throws JRfcMiddlewareException 
   */
  public IServerFunction createServerFunctionWithProxy(ServerFunc sfProxy, String functionName) 
  throws JRfcMiddlewareException, JRfcRemoteOutOfMemoryError{
    // Makes no remote call and no null check; the given proxy is wrapped as it is under
    // functionName.
    return new JServerFunc(sfProxy,functionName);
  }
  
}
