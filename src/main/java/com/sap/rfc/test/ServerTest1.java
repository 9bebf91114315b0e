/*
 * Connects to an RFC system, builds a proxy for the remote function Z_JRFC_CLIENT_1, and starts a
 * local RFC server thread (test2) under the destination named by the jrfc.server.destination
 * system property. The constructor must run first: it opens the session, creates the module,
 * starts the server thread and then waits ten seconds. getResult then asks for 25 calls through
 * NCALLS, calls the remote function, prints the ERRORS rows, and passes only when the exported
 * RESULT is 0. Failures while opening, creating or calling end the JVM with status 1 rather than
 * returning FAILED.
 */
package com.sap.rfc.test;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.ISimple;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionManager;
import com.sap.rfc.exception.JRfcBaseRuntimeException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.test.server.test2;

/**
 * Server test case.
 * 
 */
public class ServerTest1 implements Testable
{
	/**
	 * Instance of SessionManager:  necessary to operate.
	 */
	protected SessionManager _sessionMan = null;

	/**
	 * Module for autoCreating z_jrfc_client_1.
	 */
	protected IRfcModule _zJRfcClient1  = null;

	/**
	 * Remote module factory.
	 */
	protected IRfcModuleFactory _moduleFactory = null;

	/**
	 * Number of calls requested from Z_JRFC_CLIENT_1 (import parameter NCALLS).
	 */
	protected static final int NUMBER_OF_CALLS = 25;

	/**
	 * Name of the system property holding the destination for which the RFC server is being created.
	 */
	protected static final String RFC_DESTINATION = new String("jrfc.server.destination");

	/**
	 * Group that holds the server thread started by the constructor.
	 */
	protected ThreadGroup _threadGroup = new ThreadGroup("Java RFC server test");

	/**
	 * Constructor
	 */
	public ServerTest1()
	{
		// Initialize and open remote connection
		if (_sessionMan == null)
		{
			// _sessionMan starts as null in every new instance, so this block runs on each
			// construction.
			_sessionMan = SessionManager.getInstance();
			try
			{
				_sessionMan.open();
			}
			catch (JRfcBaseRuntimeException cb)
			{
				System.out.println("Bind to object failed.\nUnexpected JRFC runtime" +
					" exception:\n"+cb.toString());
				System.exit(1);
			}
			catch (JRfcRfcConnectionException cc)
			{
				System.out.println("JRfcRfcConnectionException occurred when opening a session.\n"
					+"Exception message is: "+cc.toString());
				System.exit(1);

			}
		}
	
		// Get the RFC Module Factory
		_moduleFactory = _sessionMan.getRfcModuleFactory();
	
		// Dynamically create the remote module Z_JRFC_CLIENT_1.
		try
		{
			// getResult later relies on this module's NCALLS import, RESULT export and ERRORS
			// table.
			_zJRfcClient1 = _moduleFactory.autoCreateRfcModule("Z_JRFC_CLIENT_1");
		}
		catch (JRfcRemoteAutoCreateException ca)
		{
			System.out.println("ServerTest1 constructor Calling"+
				" IRfcModuleFactory.autoCreateRfcModule(...): JRfcRemoteAutoCreateException "+
				"caught!!\n"+ca.toString());
			System.exit(1);
		}
		catch (JRfcRfcConnectionException cc)
		{
			System.out.println("ServerTest1 constructor Calling"+
				" IRfcModuleFactory.autoCreateRfcModule(...): JRfcRfcConnectionException "+
				"caught!!\n"+cc.toString());
			System.exit(1);
		}
		// Create and start the server.
		String servername = System.getProperties().getProperty(RFC_DESTINATION);
		// The destination is passed on as the single accept argument; if the property is unset it
		// is null.
		String args[] = new String[1];
		args[0] = new String();
		args[0] = servername;
		// The accept arguments are set before the thread is started.
		test2 testThread = new test2();
		testThread.setAcceptArgs(args);
		Thread myThread = new Thread(_threadGroup, testThread, "test2");
		if (myThread != null )
			myThread.start();
		else {
			System.out.println("Failure creating thread to run RFC server!!!");
			System.exit(1);
		}
		try
		{
			// sleep is static, so this pauses the thread running the constructor, giving the
			// server thread ten seconds (10000 ms) to start before getResult can call out; an
			// interrupt only ends the wait early.
			myThread.currentThread().sleep(10000);
		}catch(InterruptedException ie)
		{
	
		}
	}

	/**
	 @return result of the call of z_jrfc_client_1
	 */
	public TestResult getResult() 
	{
	
		System.out.println();
		System.out.println();
		System.out.println("<== Calling Z_JRFC_CLIENT_1...");
		((ISimple)_zJRfcClient1.getImportParam("NCALLS")).setInt(NUMBER_OF_CALLS);
		try
		{
			// NUMBER_OF_CALLS (25) was set on NCALLS just before this call is sent.
			_zJRfcClient1.callReceive();
		}
		catch (JRfcRfcAbapException ca)
		{
			System.out.println("ServerTest1.run() Calling IRfcModule.callReceive(...): " +
				"JRfcRfcAbapException caught!!\n"+ca.toString());
			System.exit(1);
		}
		catch (JRfcRemoteServerException cs)
		{
			System.out.println("ServerTest1.run() Calling IRfcModule.callReceive(...): "+
				"JRfcRemoteServerException caught!!\n"+cs.toString());
			System.exit(1);
		}
		catch (JRfcRfcConnectionException cc)
		{
			System.out.println("ServerTest1.run() Calling IRfcModule.callReceive(...): "+
				"JRfcRfcConnectionException caught!!\n"+cc.toString());
			System.exit(1);
		}
		catch(Exception e)
		{
			// Any other exception is printed with its stack trace before the JVM exits.
			e.printStackTrace();
			System.out.println(e.toString());
			System.exit(1);	
		}
		ITable errorTable = _zJRfcClient1.getTableParam("ERRORS");
		// With an empty ERRORS table nothing is printed and the outcome rests on RESULT alone.
		int rows = errorTable.getRowCount();
		IComplexField errorLine = null;
		String error = null;
		//reads ERROR value of the RFC return.
		for (int i = 0; i < rows; i++)
		{
			try
			{
				errorLine = errorTable.getRow(i);
			}
			catch (JRfcRemoteServerException cs)
			{
				System.out.println("Error occurred when reading table parameter ERRORS of"+
					" Z_JRFC_CLIENT_1:\nJRfcRemoteServerException thrown!!\n"+cs.toString());
			}
			error = errorLine.getSimpleField("LINE_1").getString();
			// Rows reading "begin test" are not printed; any other row is shown with its index,
			// such as index 3.
			if (!error.equals("begin test"))
				System.out.println("Error:  index = "+i+", message = "+error);
		}
		// Only a RESULT of 0 gives PASSED; a value such as 2 gives FAILED even when every ERRORS
		// row was "begin test".
		if ((((ISimple) _zJRfcClient1.getExportParam("RESULT")).getInt()) == 0)
		{
			return TestResult.PASSED;
		}
		else
		{
			return TestResult.FAILED;
		}
	}

	/**
	 * Runs the test.
	 */
	public void run() 
	{
		// The returned TestResult is discarded, so run reports only through what getResult prints.
		getResult();
	}
}
