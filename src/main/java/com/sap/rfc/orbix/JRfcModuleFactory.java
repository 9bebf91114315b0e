/*
 * Creates client-side RFC module objects backed by remote objects made by one RfcGlobal server,
 * which the constructor takes from a singleton. Each connection-bound method casts the
 * connection's physical implementor to JRfcConnection and passes its proxy to the server. It turns
 * NoMemory, AutoCreateErr and CORBA SystemException into this library's exceptions, then wraps the
 * remote object in a JRfcModule. Overloads taking only a name use the SessionManager default
 * connection.
 */
package com.sap.rfc.orbix;

import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionManager;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.orbix.generated.AutoCreateErr;
import com.sap.rfc.orbix.generated.NoMemory;
import com.sap.rfc.orbix.generated.PARAM_INFO;
import com.sap.rfc.orbix.generated.ParamInfoSeqHolder;
import com.sap.rfc.orbix.generated.RfcGlobal;
import com.sap.rfc.orbix.generated.RfcModule;
import com.sap.rfc.orbix.generated.SIMPLE_INFO;
import com.sap.rfc.orbix.generated.SimpleInfoSeqHolder;
import com.sap.rfc.orbix.generated.Table;
import com.sap.rfc.util.IPhysicalImplementorReachable;

public class JRfcModuleFactory implements IRfcModuleFactory 
{

	private static final boolean DEBUG = false;

	/**
	 * Set once in the constructor and used by every creation method of this factory.
	 */
	private RfcGlobal globalServer = null;

	/**
	 * Fails with JRfcMiddlewareException if the global server singleton cannot supply its
	 * RfcGlobal.
	 */
	public JRfcModuleFactory() throws JRfcMiddlewareException 
	{		
		if (globalServer == null)
			globalServer = JRfcGlobalServer.getSingleInstance().getRfcGlobal();
	
	}
 
// external interface

  public IRfcModule autoCreateRfcModule(IRfcConnection conn, String name) throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRfcConnectionException, JRfcRemoteOutOfMemoryError, JRfcRemoteAutoCreateException
	{
		
		// Checked before any cast, so a null argument gives the library exception instead of a
		// NullPointerException.
		if (conn == null || name == null)
			throw new JRfcNullPointerException(getClass().getName() + " autoCreateRfcModule");
		
		RfcModule rfcModule = null;
		// Out parameters: AutoCreateFunction fills them with the remote function's parameter and
		// simple-type metadata.
		ParamInfoSeqHolder idlParamInfo = new ParamInfoSeqHolder();
		SimpleInfoSeqHolder idlSimpleInfo = new SimpleInfoSeqHolder();
		try
		{
			// The connection must implement IPhysicalImplementorReachable and expose a
			// JRfcConnection, or a ClassCastException follows.
			Object pi = ((IPhysicalImplementorReachable)conn).getPhysicalImplementor();
			rfcModule = globalServer.AutoCreateFunction(((JRfcConnection)pi).getProxy(),name, idlParamInfo, idlSimpleInfo);
		}
		catch (NoMemory nm)
		{
			throw new JRfcRemoteOutOfMemoryError(nm.strMsg);
		}
		catch (AutoCreateErr nm)
		{
			throw new JRfcRemoteAutoCreateException(nm.strMsg);
		}
		catch (org.omg.CORBA.SystemException se)
		{
			throw new JRfcMiddlewareException(se.toString());
		}
		JRfcModule rfcModule2 = new JRfcModule(rfcModule, conn, name);
		// Copies the metadata returned by the server into the local module, so it knows the
		// function's parameters without another remote call.
		rfcModule2.updateLocalMetaData(idlParamInfo.value, idlSimpleInfo.value);
		return((IRfcModule)rfcModule2);
	}
	  
	/**
	 * A NullPointerException raised during creation is printed and reported as a null result
	 * rather than thrown.
	 */
	public IRfcModule autoCreateRfcModule(String name) throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRfcConnectionException, JRfcRemoteOutOfMemoryError, JRfcRemoteAutoCreateException
{
try 
	{
		return(autoCreateRfcModule(connection(), name));
	} 
	catch (NullPointerException nex) 
	{
		nex.printStackTrace();
		return null;
	}
}
  
  /**
   * The result may be null; the delegating method then rejects it with JRfcNullPointerException.
   */
  private IRfcConnection connection() 
   {
   		return SessionManager.getInstance().getDefaultConnection();
   }

																	       
	/**
	 * The remote function has no connection and no name, so the local module is built from the
	 * proxy alone.
	 */
	public IRfcModule createRfcModule() throws JRfcRemoteOutOfMemoryError, JRfcMiddlewareException
	{
		RfcModule rfcModule = null;

		try
			{
				rfcModule = globalServer.CreateEmptyFunction();
			}
		catch (NoMemory nm)
			{
				throw new JRfcRemoteOutOfMemoryError(nm.strMsg);
			}
		catch (org.omg.CORBA.SystemException se)
		{
			throw new JRfcMiddlewareException(se.toString());
		}
			
		return((IRfcModule)(new JRfcModule(rfcModule)));
	}

	/**
	 * Unlike the auto-create path, no metadata is fetched, so the module starts without parameter
	 * information.
	 */
	public IRfcModule createRfcModule(IRfcConnection conn, String name) throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException
	{
	
		if (conn == null || name == null)
			throw new JRfcNullPointerException(getClass().getName() + " createRfcModule");
		
		RfcModule rfcModule = null;
		try
			{
				Object pi = ((IPhysicalImplementorReachable)conn).getPhysicalImplementor();
				rfcModule = globalServer.CreateFunction(((JRfcConnection)pi).getProxy(),name);
			}
		catch (NoMemory nm)
			{
				throw new JRfcRemoteOutOfMemoryError(nm.strMsg);
			}
		catch (org.omg.CORBA.SystemException se)
		{
			throw new JRfcMiddlewareException(se.toString());
		}
				
		return((IRfcModule) (new JRfcModule(rfcModule, conn, name)));
	}

	
	public IRfcModule createRfcModule(IRfcConnection conn, String name, IImpExpParam importParameters[], IImpExpParam exportParameters[], ITable tables[]) throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException
	{	
		
		if (conn == null || name == null)
			throw new JRfcNullPointerException(getClass().getName() + " createRfcModule");
	
		RfcModule rfcModuleProxy = null;
		// The local module is built first with a null proxy so it can turn the given parameter
		// arrays into server metadata.
		JRfcModule jrfcModule = new JRfcModule(null, conn, name, importParameters, exportParameters, tables);
		ParamInfoSeqHolder idlParamInfo = new ParamInfoSeqHolder();
		SimpleInfoSeqHolder idlSimpleInfo = new SimpleInfoSeqHolder();
		// Fills both holders from the parameters held by the local module.
		jrfcModule.fillIdlInfoSequences(idlParamInfo, idlSimpleInfo);
		PARAM_INFO idlParamArray[] = idlParamInfo.value;
		SIMPLE_INFO idlSimpleArray[] = idlSimpleInfo.value;
		// A null tables array means no tables, as in the local module. Every entry must be a
		// JRfcTableParam, or the cast below throws ClassCastException.
		int numberOfTables = (tables == null) ? 0 : tables.length;
		Table idlTables[] = new Table[numberOfTables];
		for(int i=0;i<numberOfTables;i++)
			idlTables[i] = ((JRfcTableParam)tables[i]).getProxy();
		try
			{
				Object pi = ((IPhysicalImplementorReachable)conn).getPhysicalImplementor();
				rfcModuleProxy = globalServer.CreateFunctionWithParams(((JRfcConnection)pi).getProxy(), name, idlParamArray, idlSimpleArray, idlTables);
			}
			catch (NoMemory nm)
			   {
					throw new JRfcRemoteOutOfMemoryError(nm.strMsg);
				}
			catch (org.omg.CORBA.SystemException se)
			{
				throw new JRfcMiddlewareException(se.toString());
			}
					
		// The remote function was created with these parameters, so pending changes are cleared
		// before the proxy is attached; if creation throws, the local module is dropped.
		jrfcModule.clearParamChangeList();
		jrfcModule.setProxy(rfcModuleProxy);
		
		return((IRfcModule)jrfcModule);
	}
	
	
	/**
	 * As with the other name-only overloads, a NullPointerException becomes a null return after
	 * its stack trace is printed.
	 */
	public IRfcModule createRfcModule(String name) throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException
 {
 	try 
  	{
  		return(createRfcModule(connection(), name));
  	} 
  	catch (NullPointerException nex) 
  	{
  		nex.printStackTrace();
  		return null;
  	}
  }
	
	
	/**
	 * Same delegation as above, using the default connection together with the given parameter and
	 * table arrays.
	 */
	public IRfcModule createRfcModule(String name, IImpExpParam importParameters[], IImpExpParam exportParameters[], ITable tables[]) throws JRfcNullPointerException, JRfcRemoteOutOfMemoryError, JRfcMiddlewareException
 {
 	try 
  {
  		return(createRfcModule(connection(), name, importParameters, exportParameters, tables));
  	} 
  	catch (NullPointerException nex) 
  	{
  		nex.printStackTrace();
  		return null;
  	}
  }
	
}
