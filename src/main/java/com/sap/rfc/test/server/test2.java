package com.sap.rfc.test.server;

import com.sap.rfc.FactoryManager;
import com.sap.rfc.IServerFunction;
import com.sap.rfc.IServerProcess;
import com.sap.rfc.ITransIDManager;
import com.sap.rfc.MiddlewareInfo;
import com.sap.rfc.SessionManager;
import com.sap.rfc.TransApp;
import com.sap.rfc.TransactionID;
import com.sap.rfc.orbix.TRFCCallback;

import java.util.HashSet;
import java.util.Set;

/**
 * The RFC server program of ServerTest1. It serves STFC_CONNECTION, which echoes REQUTEXT in
 * ECHOTEXT and answers in RESPTEXT, to the remote system, registered with the accept arguments
 * given, and takes transactional calls through a TRFCCallback thread.
 */
public class test2 implements Runnable
{
	/**
	 * Accept arguments naming the server program at the gateway.
	 */
	protected String[] _acceptArgs = null;

	public test2()
	{
	}

	public void setAcceptArgs(String[] acceptArgs)
	{
		// The array is kept as given, not copied, and is passed to the server in run.
		_acceptArgs = acceptArgs;
	}

	/**
	 * Creates the server function from the remote interface, adds it to the server application
	 * and runs the application, which serves calls until the process ends.
	 */
	public void run()
	{
		try
		{
			// The process is set before the function is added and the accept arguments before run,
			// so the server serves a function that already has its work.
			SessionManager sessionMan = SessionManager.getInstance();
			IServerFunction function = sessionMan.getServerFunctionFactory()
				.createCompleteServerFunction(sessionMan.getDefaultConnection(), "STFC_CONNECTION");
			function.setServerProcess(new ConnectionProcess());
			Server server = Server.getServer();
			server.addServerFunction(function);
			server.setAcceptArgs(_acceptArgs);
			// Blocks while the server serves calls; the catch below ends the thread with a printed
			// trace.
			server.run();
		}
		catch (Exception e)
		{
			System.out.println("test2: the server stopped because of " + e);
			e.printStackTrace();
		}
	}

	/**
	 * The work of STFC_CONNECTION.
	 */
	public static class ConnectionProcess implements IServerProcess
	{
		public void process(IServerFunction function)
		{
			// ECHOTEXT gets the request unchanged and RESPTEXT starts with "test2", which the
			// tests wait for.
			String request = function.getSimpleImportParam("REQUTEXT").getString();
			function.getSimpleExportParam("ECHOTEXT").setString(request);
			function.getSimpleExportParam("RESPTEXT").setString("test2 received: " + request);
			System.out.println("test2: STFC_CONNECTION processed \"" + request + "\"");
		}

		public Object clone() throws CloneNotSupportedException
		{
			return super.clone();
		}
	}

	/**
	 * Remembers the transaction IDs it has committed, so that a transaction is done once.
	 */
	public static class TransIDManager implements ITransIDManager
	{
		/** onCheckTID answers: the transaction is new, or it is done already. */
		public static final int TID_NEW = 0;
		public static final int TID_DONE = 1;

		protected Set<String> _committed = new HashSet<String>();

		protected static String name(TransactionID tid)
		{
			// Trimmed so an ID with padding matches the same ID without it in the committed set.
			return new String(tid.getTransactionID()).trim();
		}

		/**
		 * Synchronized with onCommit so a check sees every commit made before it.
		 */
		public synchronized int onCheckTID(TransactionID tid)
		{
			int result = _committed.contains(name(tid)) ? TID_DONE : TID_NEW;
			System.out.println("test2: check " + name(tid) + (result == TID_DONE ? " - done already" : " - new"));
			return result;
		}

		public synchronized void onCommit(TransactionID tid)
		{
			// A second commit of the same ID leaves the set unchanged.
			_committed.add(name(tid));
			System.out.println("test2: commit " + name(tid));
		}

		public void onConfirm(TransactionID tid)
		{
			System.out.println("test2: confirm " + name(tid));
		}

		/**
		 * Nothing is removed or added here, so a rolled-back ID that was never committed checks as
		 * new again.
		 */
		public void onRollback(TransactionID tid)
		{
			System.out.println("test2: rollback " + name(tid));
		}
	}

	/**
	 * The server application: a TransApp that takes the transactional callbacks on a thread of
	 * its own.
	 */
	public static class Server extends TransApp
	{
		protected Server() throws Exception
		{
			setTransIDManager(new TransIDManager());
		}

		/**
		 * The one server application of the process.
		 */
		public static synchronized Server getServer() throws Exception
		{
			if (_singleInstance == null)
			{
				return new Server();
			}
			return (Server) _singleInstance;
		}

		/**
		 * The callbacks come through the CORBA middleware; over the JNI middleware the server runs
		 * without them.
		 */
		protected void spawnThreadForTRFCCallback()
		{
			// Only the CORBA middleware gets the callback thread; any other type returns before a
			// thread is made.
			if (FactoryManager.getSingleInstance().getMiddlewareInfo().getMiddlewareType() != MiddlewareInfo.middlewareTypeOrbix)
			{
				return;
			}
			Thread callbacks = new Thread(_threadGroup, new TRFCCallback(this, _transIDManager), "TRFCCallback");
			// A daemon thread, so the callbacks never keep the JVM alive after the server ends.
			callbacks.setDaemon(true);
			callbacks.start();
		}
	}
}
