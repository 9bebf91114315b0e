/*
 * Part of the stand-in for the remote application server (the real one can't be had): the function
 * modules it serves itself. Each computes its results from its inputs and the small data tables
 * in customers.txt and accounts.txt.
 */
package standin;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IComplexField;
import com.sap.rfc.IStructure;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.JStructure;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

class FunctionModules {

	private final RemoteSystem _system;

	FunctionModules(RemoteSystem system) {
		_system = system;
	}

	/** Runs a function module; false when the remote system has none of that name. */
	boolean run(Call call) throws RfcException {
		switch (call.function) {
			case "RFC_PING":
				return true;
			case "RFC_SYSTEM_INFO":
				systemInfo(call.getExportStructure("RFCSI_EXPORT"), call.logon);
				call.setExport("RFC_LOGIN_COMPLETE", "X");
				return true;
			case "GET_SYSTEM_NAME":
				call.setExport("SYSTEM_NAME", RemoteSystem.SYSTEM_ID);
				return true;
			case "RFC_GET_FUNCTION_INTERFACE":
				functionInterface(call);
				return true;
			case "RFC_GET_STRUCTURE_DEFINITION":
				structureDefinition(call);
				return true;
			case "RFC_CUSTOMER_GET":
				customerGet(call);
				return true;
			case "BAPI_GL_ACC_GETLIST":
				accountList(call);
				return true;
			case "ZZ_RFC_CLASSLIB_TEST":
				classlibTest(call);
				return true;
			case "DECO_GET_INFORMATION":
				// The code tells nothing of what EV_APP_NAME, EV_CNT_BUMF and EV_CNT_APAUSED stand
				// for and this system holds none of it: they stay empty and 0.
				call.setExport("EV_REL", RemoteSystem.RELEASE);
				return true;
			case "STFC_CONNECTION":
				call.setExport("ECHOTEXT", call.getString("REQUTEXT"));
				call.setExport("RESPTEXT", "Stand-in system " + RemoteSystem.SYSTEM_ID + ", user " + call.logon.user
					+ ", client " + call.logon.client);
				return true;
			case "Z_JRFC_CLIENT_1":
				clientTest(call);
				return true;
			default:
				return false;
		}
	}

	private static String hostName() {
		try {
			return InetAddress.getLocalHost().getHostName();
		} catch (IOException e) {
			return "localhost";
		}
	}

	private static String hostAddress() {
		try {
			return InetAddress.getLocalHost().getHostAddress();
		} catch (IOException e) {
			return "127.0.0.1";
		}
	}

	private static String cut(String s, int length) {
		return s.length() > length ? s.substring(0, length) : s;
	}

	/** Fills an RFCSI structure with the facts of this system and this machine. */
	static void systemInfo(IComplexField rfcsi, Logon logon) {
		String host = hostName();
		String shortHost = host.indexOf('.') > 0 ? host.substring(0, host.indexOf('.')) : host;
		TimeZone zone = TimeZone.getDefault();
		Call.set(rfcsi, "RFCPROTO", "011");
		Call.set(rfcsi, "RFCCHARTYP", "1100");
		Call.set(rfcsi, "RFCINTTYP", "BIG");
		Call.set(rfcsi, "RFCFLOTYP", "IE3");
		Call.set(rfcsi, "RFCDEST", cut(shortHost + "_" + RemoteSystem.SYSTEM_ID + "_"
			+ String.format("%02d", Math.max(0, logon.systemNumber)), 32));
		Call.set(rfcsi, "RFCHOST", cut(shortHost, 8));
		Call.set(rfcsi, "RFCSYSID", RemoteSystem.SYSTEM_ID);
		Call.set(rfcsi, "RFCDATABS", RemoteSystem.SYSTEM_ID);
		Call.set(rfcsi, "RFCDBHOST", cut(host, 32));
		Call.set(rfcsi, "RFCDBSYS", "STANDIN");
		Call.set(rfcsi, "RFCSAPRL", RemoteSystem.RELEASE);
		Call.set(rfcsi, "RFCMACH", cut(System.getProperty("os.arch"), 5));
		Call.set(rfcsi, "RFCOPSYS", cut(System.getProperty("os.name"), 10));
		Call.set(rfcsi, "RFCTZONE", String.format("%6d", zone.getRawOffset() / 1000));
		Call.set(rfcsi, "RFCDAYST", zone.inDaylightTime(new java.util.Date()) ? "X" : "");
		Call.set(rfcsi, "RFCIPADDR", cut(hostAddress(), 15));
		Call.set(rfcsi, "RFCKERNRL", RemoteSystem.RELEASE);
	}

	private void functionInterface(Call call) throws RfcException {
		List<Dictionary.Entry> entries = _system.dictionary.function(call.getString("FUNCNAME"));
		if (entries == null) {
			throw new RfcException(RfcException.ABAP, "FU_NOT_FOUND", "FU_NOT_FOUND");
		}
		Rows params = call.result("PARAMS");
		for (int i = 0; i < entries.size(); i++) {
			Dictionary.Entry e = entries.get(i);
			JStructure row = params.newRow();
			ComplexInfo structure = e.isStructure() ? _system.dictionary.structure(e.table) : null;
			Call.set(row, "PARAMCLASS", String.valueOf(e.kind));
			Call.set(row, "PARAMETER", e.name);
			Call.set(row, "TABNAME", e.table);
			Call.set(row, "FIELDNAME", e.field);
			Call.set(row, "EXID", String.valueOf(e.exid));
			Call.set(row, "POSITION", String.valueOf(i + 1));
			Call.set(row, "OFFSET", "0");
			Call.set(row, "INTLENGTH", String.valueOf(structure == null ? e.length : structure.getLength()));
			Call.set(row, "DECIMALS", String.valueOf(e.decimals));
			params.append(row);
		}
	}

	private void structureDefinition(Call call) throws RfcException {
		String name = call.getString("TABNAME");
		ComplexInfo structure = _system.dictionary.structure(name);
		if (structure == null) {
			throw new RfcException(RfcException.ABAP, "TABLE_NOT_ACTIVE", "TABLE_NOT_ACTIVE");
		}
		List<Dictionary.Entry> entries = _system.dictionary.fields(name);
		Rows fields = call.result("FIELDS");
		for (int i = 0; i < entries.size(); i++) {
			SimpleInfo field = (SimpleInfo) structure.getFieldInfo(i);
			JStructure row = fields.newRow();
			Call.set(row, "TABNAME", name.trim().toUpperCase());
			Call.set(row, "FIELDNAME", field.getFieldName());
			Call.set(row, "POSITION", String.valueOf(i + 1));
			Call.set(row, "OFFSET", String.valueOf(field.getOffset()));
			Call.set(row, "INTLENGTH", String.valueOf(field.getLength()));
			Call.set(row, "DECIMALS", String.valueOf(field.getDecimals()));
			Call.set(row, "EXID", String.valueOf(entries.get(i).exid));
			fields.append(row);
		}
		call.setExport("TABLENGTH", structure.getLength());
	}

	/** The lines of a data file, split at '|'; lines starting with '#' are comments. */
	static List<String[]> read(String file) {
		List<String[]> lines = new ArrayList<String[]>();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				FunctionModules.class.getResourceAsStream(file), "UTF-8"))) {
			for (String line = in.readLine(); line != null; line = in.readLine()) {
				if (line.length() > 0 && !line.startsWith("#")) {
					lines.add(line.split("\\|", -1));
				}
			}
		} catch (IOException e) {
			throw new IllegalStateException(file + " unreadable", e);
		}
		return lines;
	}

	/** An ABAP pattern: '*' stands for any characters, all else for itself. */
	static boolean matches(String value, String pattern) {
		return value.matches(("\\Q" + pattern + "\\E").replace("*", "\\E.*\\Q"));
	}

	private void customerGet(Call call) throws RfcException {
		String number = call.getString("KUNNR").trim();
		String name = call.getString("NAME1").trim();
		if (number.length() == 0 && name.length() == 0) {
			throw new RfcException(RfcException.ABAP, "NOTHING_SPECIFIED", "NOTHING_SPECIFIED");
		}
		Rows customers = call.result("CUSTOMER_T");
		String[] fields = {"KUNNR", "ANRED", "NAME1", "PFACH", "STRAS", "PSTLZ", "ORT01", "TELF1", "TELFX"};
		for (String[] customer : read("customers.txt")) {
			if ((number.length() == 0 || matches(customer[0], number)) && (name.length() == 0 || matches(customer[2], name))) {
				JStructure row = customers.newRow();
				for (int i = 0; i < fields.length; i++) {
					Call.set(row, fields[i], customer[i]);
				}
				customers.append(row);
			}
		}
		if (customers.list.isEmpty()) {
			throw new RfcException(RfcException.ABAP, "NO_RECORD_FOUND", "NO_RECORD_FOUND");
		}
	}

	private void accountList(Call call) {
		String companyCode = call.getString("COMPANYCODE").trim();
		Rows accounts = call.result("ACCOUNT_LIST");
		String[] fields = {"COMP_CODE", "GL_ACCOUNT", "SHORT_TEXT", "LONG_TEXT"};
		// Accounts come from accounts.txt, and the trimmed company code must equal the first
		// column exactly, so neither case nor leading zeros are adjusted.
		for (String[] account : read("accounts.txt")) {
			if (account[0].equals(companyCode)) {
				JStructure row = accounts.newRow();
				for (int i = 0; i < fields.length; i++) {
					Call.set(row, fields[i], account[i]);
				}
				accounts.append(row);
			}
		}
		if (accounts.list.isEmpty()) {
			IStructure result = call.getExportStructure("RETURN");
			Call.set(result, "TYPE", "E");
			Call.set(result, "CODE", "FC003");
			Call.set(result, "MESSAGE", "Company code " + companyCode + " does not exist");
			Call.set(result, "MESSAGE_V1", companyCode);
		}
	}

	/**
	 * Echoes the simple imports into the fields of TESTOUT, the fields of TESTIN into the simple
	 * exports, and both structures as the rows of TESTTABLE.
	 */
	private void classlibTest(Call call) {
		IStructure in = call.getStructure("TESTIN");
		IStructure out = call.getExportStructure("TESTOUT");
		if (in != null && out != null) {
			Call.copy(in, out);
		}
		for (com.sap.rfc.IImpExpParam p : call.imports) {
			if (out != null && p != in) {
				Call.copy(p, out.getSimpleField(((com.sap.rfc.ISimpleField) p).getFieldName()));
			}
		}
		for (com.sap.rfc.IImpExpParam p : call.exports) {
			if (in != null && p != out) {
				Call.copy(in.getSimpleField(((com.sap.rfc.ISimpleField) p).getFieldName()), p);
			}
		}
		Rows table = call.result("TESTTABLE");
		for (IStructure s : new IStructure[] {in, out}) {
			if (s != null && table.info != null) {
				JStructure row = table.newRow();
				Call.copy(s, row);
				table.append(row);
			}
		}
	}

	/**
	 * Calls STFC_CONNECTION on the registered server program NCALLS times and counts the answers
	 * that do not echo the request in RESULT; ERRORS gets a "begin test" row and one row for each.
	 */
	private void clientTest(Call call) {
		int calls = call.getInt("NCALLS");
		Rows errors = call.result("ERRORS");
		JStructure row = errors.newRow();
		Call.set(row, "LINE_1", "begin test");
		errors.append(row);
		int wrong = 0;
		for (int i = 1; i <= calls; i++) {
			String text = "Z_JRFC_CLIENT_1 request " + i + " of " + calls;
			String error;
			try {
				Call inner = _system.dictionary.newCall("STFC_CONNECTION", call.logon);
				((com.sap.rfc.ISimple) inner.imports.get(0)).setString(text);
				_system.dispatch(inner);
				String echo = ((com.sap.rfc.ISimple) Call.find(inner.exports, "ECHOTEXT")).getString();
				error = text.equals(echo) ? null : "call " + i + ": ECHOTEXT '" + echo + "'";
			} catch (RfcException e) {
				error = "call " + i + ": " + e.getMessage();
			}
			if (error != null) {
				wrong++;
				row = errors.newRow();
				Call.set(row, "LINE_1", cut(error, 80));
				errors.append(row);
			}
		}
		call.setExport("RESULT", wrong);
	}
}
