package com.sap.rfc.test;

import com.sap.rfc.FactoryManager;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcConnectionFactory;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.MiddlewareInfo;
import com.sap.rfc.SessionInfo;
import com.sap.rfc.SessionManager;
import com.sap.rfc.exception.JRfcBaseException;
import com.sap.rfc.exception.JRfcRfcConnectionException;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Calls GET_SYSTEM_NAME on two systems in turn, each described by its own properties file.
 */
public class MultiConnectionTest implements Runnable
{
	private static final String PROPS_FILE = "C:\\WINNT\\Profiles\\user01\\sap\\USER01\\rw6_connection.props";

	private static final String PROPS_FILE1 = "C:\\WINNT\\Profiles\\user01\\sap\\USER01\\rw6_connection.props";
	private static final String PROPS_FILE2 = "C:\\WINNT\\Profiles\\user01\\sap\\USER01\\nspaless_connection.props";

	/**
	 * A missing or unreadable file is only printed, and an empty SessionInfo is still returned, so
	 * the failure appears later when the connection is created or opened.
	 */
	private SessionInfo getSessionInfo(String aPropName)
	{
		SessionInfo info = new SessionInfo();
		try
		{
			Properties props = new java.util.Properties();
			props.load(new BufferedInputStream(new FileInputStream(aPropName)));
			info.setProperties(props);
		}
		catch(IOException ioe)
		{
			ioe.printStackTrace();
		}
		return info;
	}
	public void run() {
		// Middleware comes from PROPS_FILE and is set on the shared singleton before the factories
		// are fetched, so both factories use it.
		FactoryManager facMgr = FactoryManager.getSingleInstance();

		// Get SAP middleware info
		MiddlewareInfo mwInfo = getSessionInfo(PROPS_FILE).getMiddlewareInfo();
		
		// Specify the middleware
		facMgr.setMiddlewareInfo(mwInfo);
				
		IRfcModuleFactory rfcModuleFactory = facMgr.getRfcModuleFactory();
		IRfcConnectionFactory rfcConnectionFactory = facMgr.getRfcConnectionFactory();

		// ****************************************************************************************		
		// #1:
		//   Here we will create a new IRfcConnection, open it, use it to execute a call
		//   and then close it
		// ****************************************************************************************		   
		   
		try
		{
			// Get connection information and credentials from a file
			SessionInfo info = getSessionInfo(PROPS_FILE1);

			// Create a connection object
			IRfcConnection rfcConnection = rfcConnectionFactory.createRfcConnection(info.getConnectInfo(), info.getUserInfo());
						
			// Open the connection which is necessary with an IRfcConnection object that was manually created
			rfcConnection.open();
			
			// Create a module using a connection
			IRfcModule rfcModule = rfcModuleFactory.autoCreateRfcModule(rfcConnection, "GET_SYSTEM_NAME");			
	
			// Execute the request	
			rfcModule.callReceive();
				
			// Get the system name
			String name = rfcModule.getSimpleExportParam("SYSTEM_NAME").getString(); 
			// Each block catches its own exception, so a failure on the first system does not stop
			// the second from being tried.
			System.out.println("System name = " + name);						
				
			// Close the connection	
			rfcConnection.close();					
		}
		catch(Exception e)
		{
			// When open or the call throws, close is skipped and the connection stays as it was.
			e.printStackTrace();
		}

		// ****************************************************************************************		
		// #2:
		//   Here we will create a new IRfcConnection, open it, use it to execute a call
		//   and then close it
		// ****************************************************************************************		   
		   
		try
		{
			// Get connection information and credentials from a file
			SessionInfo info = getSessionInfo(PROPS_FILE2);

			// Create a connection object
			IRfcConnection rfcConnection = rfcConnectionFactory.createRfcConnection(info.getConnectInfo(), info.getUserInfo());
						
			// Open the connection which is necessary with an IRfcConnection object that was manually created
			rfcConnection.open();
			
			// Create a module using a connection
			IRfcModule rfcModule = rfcModuleFactory.autoCreateRfcModule(rfcConnection, "GET_SYSTEM_NAME");			
	
			// Execute the request	
			rfcModule.callReceive();
				
			// Get the system name
			String name = rfcModule.getSimpleExportParam("SYSTEM_NAME").getString(); 
			System.out.println("System name = " + name);						
				
			// Close the connection	
			rfcConnection.close();					
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Runs the same call twice: once on the session's default connection, then on a connection
	 * created by hand from PROPS_FILE2.
	 */
	private void runWithSessionManager()
	{		
		try 
		{
			// Open the session manager
			SessionManager session = SessionManager.getInstance();
			// The session must be open before its factories can supply the default connection used
			// by Method #1.
			session.open();
			
			// Get the module factory from the session
			IRfcModuleFactory rfcModuleFactory = session.getRfcModuleFactory();
			
			// ****************************************************************************************		
			// Method #1:
			//   Here, the module uses the session's default connection
			// ****************************************************************************************		
		
			try
			{
				// Create a module with the default session connection
				IRfcModule rfcModule = rfcModuleFactory.autoCreateRfcModule("GET_SYSTEM_NAME");

				// Execute the request
				rfcModule.callReceive();

				// Get the system name
				String name = rfcModule.getSimpleExportParam("SYSTEM_NAME").getString(); 
				System.out.println("System name = " + name);				
			}
			catch(JRfcBaseException e)
			{
				// Only JRfcBaseException is caught here, so a failure in Method #1 still allows
				// Method #2 to run.
				e.printStackTrace();
			}
			
			// ****************************************************************************************
			// Method #2: 
			//   Here we will create a new IRfcConnection, open it, use it to execute a call
			//   and then close it
			// ****************************************************************************************
		
			// Get connection information and credentials from a file
			SessionInfo info = new SessionInfo();
			Properties props = new java.util.Properties();
			try
			{
				// If the file fails to load, info keeps no properties, and the create or open
				// below fails through the outer catch.
				props.load(new BufferedInputStream(new FileInputStream(PROPS_FILE2)));
				info.setProperties(props);
			}
			catch(IOException ioe)
			{
				ioe.printStackTrace();
			}
			
			// Get the connection factory from the session
			IRfcConnectionFactory rfcConnectionFactory = session.getRfcConnectionFactory();
			
			// Create a connection object
			IRfcConnection rfcConnection = rfcConnectionFactory.createRfcConnection(info.getConnectInfo(), info.getUserInfo());
						
			// Open the connection which is necessary with an IRfcConnection object that was manually created
			rfcConnection.open();
			
			try
			{
				// Create a module using a connection
				IRfcModule rfcModule = rfcModuleFactory.autoCreateRfcModule(rfcConnection, "GET_SYSTEM_NAME");
		
				// Execute the request	
				rfcModule.callReceive();
					
				// Get the system name
				String name = rfcModule.getSimpleExportParam("SYSTEM_NAME").getString(); 
				System.out.println("System name = " + name);				
			}
			catch(JRfcBaseException e)
			{
				// The inner catch allows the hand-made connection and the session to be closed
				// even when the call fails.
				e.printStackTrace();
			}
				
			// Close the connection	
			rfcConnection.close();					
	
			// Close the connection from the initial session
			session.close();			
		}
		catch(JRfcRfcConnectionException e)
		{
			// When anything before the inner try throws, neither the connection nor the session is
			// closed.
			e.printStackTrace();
		}
	}
}
