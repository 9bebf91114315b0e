/*
 * Part of the stand-in CORBA server (see RfcServer): what the Function objects of modules and
 * server functions share, that is their parameters, tables and connection.
 */
package standin;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.ISimple;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.orbix.generated.GeneralErr;
import com.sap.rfc.orbix.generated.PARAM_INFO;
import com.sap.rfc.orbix.generated.ParamInfoSeqHelper;
import com.sap.rfc.orbix.generated.RfcConnectionHelper;
import com.sap.rfc.orbix.generated.SIMPLE_INFO;
import com.sap.rfc.orbix.generated.SimpleInfoSeqHelper;
import com.sap.rfc.orbix.generated.Table;
import com.sap.rfc.orbix.generated.TableHelper;
import com.sap.rfc.util.JSimple;
import com.sap.rfc.util.JStructure;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

abstract class FunctionServant extends Servant {

	String name;
	ConnectionServant connection;
	final List<IImpExpParam> imports = new ArrayList<IImpExpParam>();
	final List<IImpExpParam> exports = new ArrayList<IImpExpParam>();
	final List<TableServant> tables = new ArrayList<TableServant>();

	FunctionServant(RfcServer server, String name, ConnectionServant connection, String... ids) {
		super(server, ids);
		this.name = name;
		this.connection = connection;
	}

	/** Takes the parameters and tables of a function from the dictionary. */
	void define() throws RfcException {
		Call call = _server.system.dictionary.newCall(name, null);
		imports.addAll(call.imports);
		exports.addAll(call.exports);
		for (Rows rows : call.tables) {
			tables.add(new TableServant(_server, rows));
		}
	}

	/** Takes the parameters and new, empty tables of the same kinds from another function. */
	void defineLike(FunctionServant other) {
		for (IImpExpParam p : other.imports) {
			imports.add(Call.newLike(p));
		}
		for (IImpExpParam p : other.exports) {
			exports.add(Call.newLike(p));
		}
		for (TableServant t : other.tables) {
			TableServant table = new TableServant(_server, new Rows(t.rows.name, t.rows.info));
			table.rows.length = t.rows.length;
			tables.add(table);
		}
	}

	Logon logon() {
		return connection == null ? new Logon() : connection.logon;
	}

	Call newCall() {
		List<Rows> rows = new ArrayList<Rows>();
		for (TableServant t : tables) {
			rows.add(t.rows);
		}
		return new Call(name, logon(), imports, exports, rows);
	}

	/** Adds and removes parameters as the client's list of changes says. */
	void setParamMetaData(PARAM_INFO[] params, SIMPLE_INFO[] fields) {
		int next = 0;
		for (PARAM_INFO p : params) {
			List<IImpExpParam> list = p.bIsImport ? imports : exports;
			if (!p.bToAdd) {
				list.remove(Call.find(list, p.strParamName));
				continue;
			}
			SIMPLE_INFO[] own = Arrays.copyOfRange(fields, next, next + p.nFields);
			next += p.nFields;
			if (p.nFields == 1) {
				list.add(new JSimple(new SimpleInfo(own[0].strName, own[0].nType, own[0].nLength, own[0].nDecimals), p.strParamName));
			} else {
				list.add(new JStructure(TableServant.complexInfo(own, null), p.strParamName));
			}
		}
	}

	/** Writes the parameters as the client's list of changes and the fields of each. */
	void writeParamMetaData(OutputStream out) {
		List<PARAM_INFO> params = new ArrayList<PARAM_INFO>();
		List<SIMPLE_INFO> fields = new ArrayList<SIMPLE_INFO>();
		for (IImpExpParam p : imports) {
			add(p, true, params, fields);
		}
		for (IImpExpParam p : exports) {
			add(p, false, params, fields);
		}
		ParamInfoSeqHelper.write(out, params.toArray(new PARAM_INFO[0]));
		SimpleInfoSeqHelper.write(out, fields.toArray(new SIMPLE_INFO[0]));
	}

	private static void add(IImpExpParam p, boolean isImport, List<PARAM_INFO> params, List<SIMPLE_INFO> fields) {
		SIMPLE_INFO[] own = p instanceof ISimple
			? TableServant.simpleInfos(new ComplexInfo(new SimpleInfo[] {((ISimple) p).getSimpleInfo()}, null))
			: TableServant.simpleInfos((ComplexInfo) p.getFieldInfo());
		params.add(new PARAM_INFO(p.getParameterName(), true, isImport, own.length));
		fields.addAll(Arrays.asList(own));
	}

	Table reference(TableServant table) {
		return TableHelper.narrow(_server.activate(table));
	}

	private int tableIndex(String tableName) throws GeneralErr {
		for (int i = 0; i < tables.size(); i++) {
			if (tableName.equalsIgnoreCase(tables.get(i).rows.name)) {
				return i;
			}
		}
		throw new GeneralErr("Function " + name + " has no table " + tableName);
	}

	private int tableIndex(int index) throws GeneralErr {
		if (index < 0 || index >= tables.size()) {
			throw new GeneralErr("Function " + name + " has no table at " + index);
		}
		return index;
	}

	/** Answers the operations of Function, or returns null. */
	OutputStream invokeFunction(String operation, InputStream in, ResponseHandler handler) throws UserException {
		OutputStream out;
		switch (operation) {
			case "AddTableParam":
				tables.add(_server.servant(TableHelper.read(in), TableServant.class));
				return handler.createReply();
			case "GetTableCount":
				out = handler.createReply();
				out.write_long(tables.size());
				return out;
			case "SetParamMetaData":
				setParamMetaData(ParamInfoSeqHelper.read(in), SimpleInfoSeqHelper.read(in));
				return handler.createReply();
			case "GetTableParamByIndex":
				TableServant byIndex = tables.get(tableIndex(in.read_long()));
				out = handler.createReply();
				TableHelper.write(out, reference(byIndex));
				return out;
			case "GetTableParamByName":
				TableServant byName = tables.get(tableIndex(in.read_string()));
				out = handler.createReply();
				TableHelper.write(out, reference(byName));
				return out;
			case "RemoveTableParamByIndex":
				tables.remove(tableIndex(in.read_long()));
				return handler.createReply();
			case "RemoveTableParamByName":
				tables.remove(tableIndex(in.read_string()));
				return handler.createReply();
			case "ReplaceTableParam":
				TableServant table = _server.servant(TableHelper.read(in), TableServant.class);
				tables.set(tableIndex(String.valueOf(table.rows.name)), table);
				return handler.createReply();
			case "_set_connection":
				connection = _server.servant(RfcConnectionHelper.read(in), ConnectionServant.class);
				return handler.createReply();
			default:
				return null;
		}
	}
}
