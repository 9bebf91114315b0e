/*
 * Part of the stand-in CORBA server (see RfcServer): the RfcGlobal object, registered as RFC, that
 * makes connections, functions and tables and is the gateway of registered server programs.
 */
package standin;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.orbix.generated.AutoCreateErr;
import com.sap.rfc.orbix.generated.ByteArrayHelper;
import com.sap.rfc.orbix.generated.ParamInfoSeqHelper;
import com.sap.rfc.orbix.generated.RfcConnectionHelper;
import com.sap.rfc.orbix.generated.RfcModuleHelper;
import com.sap.rfc.orbix.generated.ServerFuncHelper;
import com.sap.rfc.orbix.generated.SimpleInfoSeqHelper;
import com.sap.rfc.orbix.generated.StringArrayHelper;
import com.sap.rfc.orbix.generated.Table;
import com.sap.rfc.orbix.generated.TableHelper;
import com.sap.rfc.orbix.generated.TableSeqHelper;

import java.util.Arrays;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

class GlobalServant extends Servant {

	/** How long WaitForTransRFCCallback waits before it answers that no callback came. */
	private static final long CALLBACK_WAIT = 1000;

	GlobalServant(RfcServer server) {
		super(server, "IDL:RfcGlobal:1.0");
	}

	private ConnectionServant connection(InputStream in) {
		return _server.servant(RfcConnectionHelper.read(in), ConnectionServant.class);
	}

	private OutputStream table(ResponseHandler handler, Rows rows) {
		OutputStream out = handler.createReply();
		TableHelper.write(out, TableHelper.narrow(_server.activate(new TableServant(_server, rows))));
		return out;
	}

	private OutputStream module(ResponseHandler handler, ModuleServant module) {
		OutputStream out = handler.createReply();
		RfcModuleHelper.write(out, RfcModuleHelper.narrow(_server.activate(module)));
		return out;
	}

	private ComplexInfo structure(String name) throws AutoCreateErr {
		ComplexInfo info = _server.system.dictionary.structure(name);
		if (info == null) {
			throw new AutoCreateErr("Structure " + name + " does not exist");
		}
		return info;
	}

	OutputStream invoke(String operation, InputStream in, ResponseHandler handler) throws UserException {
		OutputStream out;
		ConnectionServant connection;
		String name;
		switch (operation) {
			case "CreateEmptyConnection":
				out = handler.createReply();
				RfcConnectionHelper.write(out, RfcConnectionHelper.narrow(_server.activate(new ConnectionServant(_server))));
				return out;
			case "CreateEmptyFunction":
				return module(handler, new ModuleServant(_server, null, null));
			case "CreateFunction":
				connection = connection(in);
				return module(handler, new ModuleServant(_server, in.read_string(), connection));
			case "CreateFunctionWithParams":
				connection = connection(in);
				ModuleServant module = new ModuleServant(_server, in.read_string(), connection);
				module.setParamMetaData(ParamInfoSeqHelper.read(in), SimpleInfoSeqHelper.read(in));
				for (Table t : TableSeqHelper.read(in)) {
					module.tables.add(_server.servant(t, TableServant.class));
				}
				return module(handler, module);
			case "AutoCreateFunction":
			case "CreateCompleteServerFunction":
				connection = connection(in);
				name = in.read_string();
				FunctionServant function = operation.equals("AutoCreateFunction")
					? new ModuleServant(_server, name, connection)
					: new ServerFuncServant(_server, name, connection);
				try {
					function.define();
				} catch (RfcException e) {
					throw new AutoCreateErr(e.getMessage());
				}
				out = handler.createReply();
				if (function instanceof ModuleServant) {
					RfcModuleHelper.write(out, RfcModuleHelper.narrow(_server.activate(function)));
				} else {
					ServerFuncHelper.write(out, ServerFuncHelper.narrow(_server.activate(function)));
				}
				function.writeParamMetaData(out);
				return out;
			case "CreateEmptyServerFunction":
				out = handler.createReply();
				ServerFuncHelper.write(out, ServerFuncHelper.narrow(_server.activate(new ServerFuncServant(_server, null, null))));
				return out;
			case "AutoCreateStructMetadata":
				in.read_string();
				connection(in);
				out = handler.createReply();
				SimpleInfoSeqHelper.write(out, TableServant.simpleInfos(structure(in.read_string())));
				return out;
			case "AutoCreateTableParam":
				name = in.read_string();
				connection(in);
				return table(handler, new Rows(name, structure(in.read_string())));
			case "CreateEmptyTableParam":
				return table(handler, new Rows(null, null));
			case "CreateTableParamWithNameAndLength":
				Rows rows = new Rows(in.read_string(), null);
				rows.length = in.read_long();
				return table(handler, rows);
			case "CreateTableParamWithFieldInfo":
				return table(handler, new Rows(null, TableServant.complexInfo(SimpleInfoSeqHelper.read(in), null)));
			case "CreateTableParamWithFullInfo":
				ComplexInfo info = TableServant.complexInfo(SimpleInfoSeqHelper.read(in), null);
				return table(handler, new Rows(in.read_string(), info));
			case "Accept":
				out = handler.createReply();
				out.write_long(_server.system.accept(StringArrayHelper.read(in)));
				return out;
			case "Listen":
				try {
					int answer = _server.system.listen(in.read_ulong());
					out = handler.createReply();
					out.write_long(answer);
					return out;
				} catch (RfcException e) {
					throw e.toRfcErrEx();
				}
			case "GetFunctionName":
				try {
					name = _server.system.current(in.read_ulong()).function;
				} catch (RfcException e) {
					name = "";
				}
				out = handler.createReply();
				out.write_string(name);
				return out;
			case "RegisterForTransRFCCallback":
				_server.system.registerForCallbacks();
				return handler.createReply();
			case "WaitForTransRFCCallback":
				String[] tid = {""};
				int callback = _server.system.waitForCallback(tid, CALLBACK_WAIT);
				out = handler.createReply();
				out.write_long(callback);
				ByteArrayHelper.write(out, Arrays.copyOf(tid[0].getBytes(), com.sap.rfc.TransactionID.TRANS_ID_LENGTH));
				return out;
			case "ReturnCheckIDResult":
				_server.system.returnCheckResult(in.read_long());
				return handler.createReply();
			default:
				return null;
		}
	}
}
