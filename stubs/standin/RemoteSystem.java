/*
 * Stand-in for the remote application server (the real one can't be had), shared by the CORBA
 * stand-in server RfcServer and the JNI library: logon, dictionary, the function modules it serves,
 * transaction IDs, and a gateway for registered server programs. A call of a function that a
 * registered program installed goes to that program.
 */
package standin;

import com.sap.rfc.orbix.TRFCCallback;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class RemoteSystem {

	public static final String SYSTEM_ID = "JRS";
	public static final String RELEASE = "46C";
	/** Listen's answers: a call waits, or none does yet. */
	public static final int CALL_WAITING = 0;
	public static final int NO_CALL = 7;
	/** How long a caller waits for a registered program's answer, in milliseconds. */
	static final long TIMEOUT = 60000;

	private static RemoteSystem _instance = null;

	public final Dictionary dictionary = new Dictionary();
	private final FunctionModules _modules = new FunctionModules(this);

	private final Set<String> _doneTransIDs = new HashSet<String>();
	private long _transIDCounter = 0;

	/** The registered server programs by handle, with the call each one works on. */
	private final Map<Integer, Call> _programs = new HashMap<Integer, Call>();
	private final Set<String> _installed = new HashSet<String>();
	private final BlockingQueue<Call> _pending = new LinkedBlockingQueue<Call>();
	private int _nextHandle = 1;

	private boolean _callbacksRegistered = false;
	private final BlockingQueue<Object[]> _callbacks = new LinkedBlockingQueue<Object[]>();
	private final BlockingQueue<Integer> _checkResults = new LinkedBlockingQueue<Integer>();

	public static synchronized RemoteSystem getInstance() {
		if (_instance == null) {
			_instance = new RemoteSystem();
		}
		return _instance;
	}

	/** Runs a call on an open connection, in a registered program or in this system. */
	public void call(Call call) throws RfcException {
		call.logon.check();
		call.clearExports();
		if (servedByProgram(call.function)) {
			dispatch(call);
		} else if (!_modules.run(call)) {
			throw new RfcException(RfcException.RFC, "FU_NOT_FOUND", "Function module " + call.function + " does not exist");
		}
	}

	/**
	 * Runs a call once for a transaction ID. A registered program that asked for transactional
	 * callbacks is asked whether it has done the ID, and is told of the commit and confirm;
	 * otherwise this system remembers the IDs that have run.
	 */
	public void indirectCall(Call call, String transID) throws RfcException {
		call.logon.check();
		if (transID == null || transID.trim().length() == 0) {
			throw new RfcException(RfcException.RFC, "RFC_ERROR_NO_TID", "An indirect call needs a transaction ID");
		}
		if (servedByProgram(call.function) && callbacksRegistered()) {
			_checkResults.clear();
			_callbacks.add(new Object[] {TRFCCallback.ON_CHECKID_CALLED, transID});
			Integer done = poll(_checkResults);
			if (done == null) {
				throw new RfcException(RfcException.RFC, "RFC_TIMEOUT", "The server program did not check the transaction ID");
			}
			if (done.intValue() == 0) {
				try {
					dispatch(call);
				} catch (RfcException e) {
					_callbacks.add(new Object[] {TRFCCallback.ON_ROLLBACK_CALLED, transID});
					throw e;
				}
				_callbacks.add(new Object[] {TRFCCallback.ON_COMMIT_CALLED, transID});
			}
			_callbacks.add(new Object[] {TRFCCallback.ON_CONFIRM_CALLED, transID});
			return;
		}
		synchronized (this) {
			if (!_doneTransIDs.add(transID)) {
				return;
			}
		}
		try {
			call(call);
		} catch (RfcException e) {
			synchronized (this) {
				_doneTransIDs.remove(transID);
			}
			throw e;
		}
	}

	/** A new transaction ID of 24 hexadecimal digits. */
	public synchronized String newTransID() {
		return String.format("%016X%08X", System.currentTimeMillis(), ++_transIDCounter);
	}

	private static <T> T poll(BlockingQueue<T> queue) {
		try {
			return queue.poll(TIMEOUT, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			return null;
		}
	}

	// ---- gateway for registered server programs

	private synchronized boolean servedByProgram(String function) {
		return _installed.contains(function) && !_programs.isEmpty();
	}

	/** Hands a call to a registered program and waits for its answer. */
	void dispatch(Call call) throws RfcException {
		synchronized (this) {
			if (_programs.isEmpty()) {
				throw new RfcException(RfcException.RFC, "RFC_ERROR_COMMUNICATION", "No server program is registered");
			}
		}
		_pending.add(call);
		try {
			if (!call.done.await(TIMEOUT, TimeUnit.MILLISECONDS)) {
				_pending.remove(call);
				throw new RfcException(RfcException.RFC, "RFC_TIMEOUT", "The server program did not answer " + call.function);
			}
		} catch (InterruptedException e) {
			throw new RfcException(RfcException.RFC, "RFC_TIMEOUT", "Interrupted while waiting for " + call.function);
		}
		if (call.exception != null) {
			throw new RfcException(RfcException.ABAP, call.exception, call.exception);
		}
	}

	/** Registers the server program that the accept arguments name; returns its handle. */
	public synchronized int accept(String[] args) {
		// Only the first argument is checked, and only for being non-empty, and no gateway is
		// contacted. RfcAccept in the SAP RFC library instead registers the program at the gateway
		// its arguments name, and fails when that gateway cannot be reached.
		if (args == null || args.length == 0 || args[0] == null || args[0].trim().length() == 0) {
			return 0;
		}
		int handle = _nextHandle++;
		_programs.put(handle, null);
		return handle;
	}

	/** Calls of an installed function go to the registered programs. */
	public synchronized void install(String function) {
		_installed.add(function.trim().toUpperCase());
	}

	/** CALL_WAITING and the call taken over by the program, or NO_CALL. */
	public int listen(int handle) throws RfcException {
		synchronized (this) {
			if (!_programs.containsKey(handle)) {
				throw new RfcException(RfcException.RFC, "RFC_INVALID_HANDLE", "No server program has handle " + handle);
			}
			if (_programs.get(handle) != null) {
				return CALL_WAITING;
			}
			Call call = _pending.poll();
			if (call == null) {
				return NO_CALL;
			}
			_programs.put(handle, call);
			return CALL_WAITING;
		}
	}

	/** The call that a program's handle works on. */
	public synchronized Call current(int handle) throws RfcException {
		Call call = _programs.get(handle);
		if (call == null) {
			throw new RfcException(RfcException.RFC, "RFC_ERROR_PROTOCOL", "No call waits on handle " + handle);
		}
		return call;
	}

	/** The program has answered its call, or raised the ABAP exception given. */
	public synchronized void complete(int handle, String exception) throws RfcException {
		Call call = current(handle);
		call.exception = exception;
		_programs.put(handle, null);
		call.done.countDown();
	}

	// ---- transactional callbacks

	public synchronized void registerForCallbacks() {
		_callbacksRegistered = true;
	}

	private synchronized boolean callbacksRegistered() {
		return _callbacksRegistered;
	}

	/**
	 * The next callback code with its transaction ID in tid[0], or 0 when none came within the
	 * time given.
	 */
	public int waitForCallback(String[] tid, long millis) {
		try {
			Object[] callback = _callbacks.poll(millis, TimeUnit.MILLISECONDS);
			if (callback == null) {
				return 0;
			}
			tid[0] = (String) callback[1];
			return (Integer) callback[0];
		} catch (InterruptedException e) {
			return 0;
		}
	}

	public void returnCheckResult(int result) {
		_checkResults.add(result);
	}
}
