/*
 * Supplies the test's function module by auto-creating RFC_PING through the shared
 * SessionManager's module factory.
 */
package com.sap.rfc.test;

import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.SessionManager;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRfcConnectionException;

class PingTest extends FunctionModuleTest 
{
	private static final String MODULE_NAME = "RFC_PING";
	protected IRfcModule newFunctionModule() 
	{
		try
		{
			SessionManager sm = SessionManager.getInstance();
			IRfcModuleFactory moduleFactory = sm.getRfcModuleFactory();
		
			synchronized(sm)
			{
				return moduleFactory.autoCreateRfcModule(MODULE_NAME);
			}
			
		} 
		catch (JRfcRemoteAutoCreateException e) 
		{
			e.printStackTrace();
		}
		catch ( JRfcRfcConnectionException e ) 
		{
			e.printStackTrace();
		}
		// Reached when creation or the connection fails; the stack trace is printed and the caller
		// gets null.
		return null;
	}
}
