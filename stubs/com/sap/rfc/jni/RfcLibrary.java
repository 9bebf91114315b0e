/*
 * Stand-in for the native RFC library behind libJRfcJni.so (the real one can't be had): the C
 * source in stubs/native forwards every native method of this package to this class, which does
 * the work in-process with the stand-in remote system of stubs/standin (logon, function modules,
 * tables by handle, structures by type handle, and the gateway for a registered server program).
 */
package com.sap.rfc.jni;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcFunction;
import com.sap.rfc.IRow;
import com.sap.rfc.ITable;
import com.sap.rfc.UserInfo;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.util.IServerFunction;
import com.sap.rfc.util.JRfcRow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import standin.Call;
import standin.Logon;
import standin.RemoteSystem;
import standin.RfcException;
import standin.Rows;

class RfcLibrary {

	private static final RemoteSystem SYSTEM = RemoteSystem.getInstance();

	private static int _nextHandle = 1;
	private static final Map<Integer, Logon> _connections = new HashMap<Integer, Logon>();
	private static final Map<Integer, Rows> _tables = new HashMap<Integer, Rows>();
	/** The results of calls that a receive has not fetched yet: null, or the ABAP exception. */
	private static final Map<JRfcModule, RfcException> _pending = new WeakHashMap<JRfcModule, RfcException>();
	/** The ABAP exception that a server function raised, with whether its tables go back. */
	private static final Map<Integer, Object[]> _raised = new HashMap<Integer, Object[]>();

	private static synchronized int newHandle() {
		return _nextHandle++;
	}

	private static Exception toJava(RfcException e) {
		if (e.kind == RfcException.ABAP) {
			return new JRfcRfcAbapException("", e.key);
		}
		return new JRfcRfcConnectionException(e.key, "RFC_FAILURE", e.getMessage(), "");
	}

	// ---- connections

	static void open(JRfcConnection connection) throws JRfcRfcConnectionException {
		Logon logon = new Logon();
		UserInfo user = connection.getUserInfo();
		// A cleared connection has no logon data and opens to nothing.
		if (!user.equals(new UserInfo())) {
			logon.set(user.getClient(), user.getUserName(), user.getLanguage(),
				connection.getConnectInfo().getSystemNo());
		}
		try {
			logon.open();
		} catch (RfcException e) {
			throw (JRfcRfcConnectionException) toJava(e);
		}
		int handle = newHandle();
		synchronized (_connections) {
			_connections.put(handle, logon);
		}
		connection.setHandle(handle);
	}

	static void close(JRfcConnection connection) {
		synchronized (_connections) {
			Logon logon = _connections.remove(connection.getHandle());
			if (logon != null) {
				logon.close();
			}
		}
		connection.setHandle(0);
	}

	private static Logon logon(IRfcConnection connection) {
		synchronized (_connections) {
			Logon logon = connection instanceof JRfcConnection ? _connections.get(((JRfcConnection) connection).getHandle()) : null;
			return logon == null ? new Logon() : logon;
		}
	}

	// ---- function modules

	private static List<IImpExpParam> imports(IRfcFunction function) {
		List<IImpExpParam> params = new ArrayList<IImpExpParam>();
		for (int i = 0; i < function.getImportParamCount(); i++) {
			params.add(function.getImportParam(i));
		}
		return params;
	}

	private static List<IImpExpParam> exports(IRfcFunction function) {
		List<IImpExpParam> params = new ArrayList<IImpExpParam>();
		for (int i = 0; i < function.getExportParamCount(); i++) {
			params.add(function.getExportParam(i));
		}
		return params;
	}

	private static List<Rows> tables(IRfcFunction function) throws Exception {
		List<Rows> tables = new ArrayList<Rows>();
		for (int i = 0; i < function.getTableParamCount(); i++) {
			ITable table = function.getTableParam(i);
			Rows rows = new Rows(table.getParameterName(), table.getComplexInfo());
			for (int r = 0; r < table.getRowCount(); r++) {
				rows.list.add(((JRfcRow) table.getRow(r)).toByteArray());
			}
			tables.add(rows);
		}
		return tables;
	}

	/** Writes rows back into the tables of a function, by name. */
	private static void fill(IRfcFunction function, List<Rows> tables) throws Exception {
		for (int i = 0; i < function.getTableParamCount(); i++) {
			ITable table = function.getTableParam(i);
			for (Rows rows : tables) {
				if (String.valueOf(rows.name).equalsIgnoreCase(table.getParameterName())) {
					table.deleteAllRows();
					for (byte[] row : rows.list) {
						table.appendRow(new JRfcRow(table, row));
					}
				}
			}
		}
	}

	/** The remote side's call, with its own parameters and tables as the wire hands them over. */
	private static Call newCall(JRfcModule module) throws Exception {
		return new Call(module.getFunctionName(), logon(module.getConnection()), Call.transfer(imports(module)),
			Call.transfer(exports(module)), tables(module));
	}

	static int callReceive(JRfcModule module) throws Exception {
		Call call = newCall(module);
		try {
			SYSTEM.call(call);
		} catch (RfcException e) {
			throw toJava(e);
		}
		Call.unmarshal(Call.marshal(call.exports), exports(module));
		fill(module, call.tables);
		return 0;
	}

	/**
	 * Unlike RfcCall of the RFC library, which only sends the call and leaves the answer to a
	 * later RfcReceive, this stub runs the whole round trip here. Exports and tables are filled at
	 * once and a connection error is thrown from call. Only an ABAP exception, or null, is kept
	 * for receive.
	 */
	static int call(JRfcModule module) throws Exception {
		RfcException failure = null;
		try {
			callReceive(module);
		} catch (JRfcRfcAbapException e) {
			failure = new RfcException(RfcException.ABAP, e.getAbapMessage(), e.getAbapMessage());
		}
		synchronized (_pending) {
			_pending.put(module, failure);
		}
		return 0;
	}

	static int receive(JRfcModule module) throws Exception {
		RfcException failure;
		synchronized (_pending) {
			if (!_pending.containsKey(module)) {
				throw new JRfcRfcConnectionException("RFC_ERROR_PROTOCOL", "RFC_FAILURE", "No call waits to be received", "");
			}
			failure = _pending.remove(module);
		}
		if (failure != null) {
			throw toJava(failure);
		}
		return 0;
	}

	static int listen(JRfcModule module) {
		synchronized (_pending) {
			return _pending.containsKey(module) ? RemoteSystem.CALL_WAITING : RemoteSystem.NO_CALL;
		}
	}

	/**
	 * The module and its connection are ignored here, unlike the RFC library's RfcCreateTransID,
	 * which gets the ID through an open connection handle.
	 */
	static String createTransID(JRfcModule module) {
		return SYSTEM.newTransID();
	}

	static void indirectCall(JRfcModule module) throws Exception {
		try {
			SYSTEM.indirectCall(newCall(module), module.getTransID());
		} catch (RfcException e) {
			throw new JRfcRfcConnectionException(e.key, "RFC_FAILURE", e.getMessage(), "");
		}
	}

	// ---- tables by handle, structures by type handle

	private static Rows table(int handle) {
		synchronized (_tables) {
			Rows rows = _tables.get(handle);
			if (rows == null) {
				throw new JRfcMiddlewareException("No table has handle " + handle);
			}
			return rows;
		}
	}

	private static int index(Rows rows, int index, boolean end) {
		if (index < 0 || index > rows.list.size() || (index == rows.list.size() && !end)) {
			throw new JRfcIndexOutOfBoundsException("Row " + index + " is not in table " + rows.name);
		}
		return index;
	}

	static int newTable(String name, int length) {
		Rows rows = new Rows(name, null);
		rows.length = length;
		int handle = newHandle();
		synchronized (_tables) {
			_tables.put(handle, rows);
		}
		return handle;
	}

	static void deleteTable(int handle) {
		synchronized (_tables) {
			_tables.remove(handle);
		}
	}

	static int getRowCount(int handle) {
		return table(handle).list.size();
	}

	static IRow getRow(ITable table, int handle, int index) {
		Rows rows = table(handle);
		return new JRfcRow(table, rows.list.get(index(rows, index, false)));
	}

	static int appendRow(int handle, IRow row) {
		Rows rows = table(handle);
		rows.list.add(rows.fit(((JRfcRow) row).toByteArray()));
		return 0;
	}

	static int insertRow(int handle, int index, IRow row) {
		Rows rows = table(handle);
		rows.list.add(index(rows, index, true), rows.fit(((JRfcRow) row).toByteArray()));
		return 0;
	}

	static int updateRow(int handle, int index, IRow row) {
		Rows rows = table(handle);
		rows.list.set(index(rows, index, false), rows.fit(((JRfcRow) row).toByteArray()));
		return 0;
	}

	static int deleteRow(int handle, int index) {
		Rows rows = table(handle);
		rows.list.remove(index(rows, index, false));
		return 0;
	}

	static int deleteAllRows(int handle) {
		table(handle).list.clear();
		return 0;
	}

	/** A handle for the structure; the calls carry their own layouts, so it is not kept. */
	static int installStructure(ComplexInfo info) {
		return newHandle();
	}

	// ---- a registered server program

	static int accept(String[] args) {
		return SYSTEM.accept(args);
	}

	static int listen(int handle) throws Exception {
		try {
			return SYSTEM.listen(handle);
		} catch (RfcException e) {
			throw new JRfcRfcConnectionException(e.kind, e.key, e.getMessage());
		}
	}

	static void installFunction(String name) {
		SYSTEM.install(name);
	}

	static int raise(int handle, String exception, boolean withTables) {
		synchronized (_raised) {
			_raised.put(handle, new Object[] {exception, withTables});
		}
		return 0;
	}

	/** Hands the call waiting on a handle to the server function of its name, and its answer back. */
	static void dispatch(JListener listener, int handle) throws Exception {
		try {
			Call call = SYSTEM.current(handle);
			IServerFunction function = (IServerFunction) listener.getServerApp().getServerFunction(call.function);
			function.setRfcHandle(handle);
			Call.copy(call.imports, imports(function));
			fill(function, call.tables);
			synchronized (_raised) {
				_raised.remove(handle);
			}
			function.process();
			Object[] raised;
			synchronized (_raised) {
				raised = _raised.remove(handle);
			}
			if (raised == null || (Boolean) raised[1]) {
				Call.copy(exports(function), call.exports);
				Rows.copy(tables(function), call.tables);
			}
			SYSTEM.complete(handle, raised == null ? null : (String) raised[0]);
		} catch (RfcException e) {
			throw new JRfcRfcConnectionException(e.kind, e.key, e.getMessage());
		}
	}
}
