/*
 * Part of the stand-in CORBA server (see RfcServer): the ServerFunc object of a function that a
 * registered server program serves. It hands the program the call waiting on its handle, and the
 * program's answer back to the caller.
 */
package standin;

import com.sap.rfc.orbix.generated.ByteArrayHelper;
import com.sap.rfc.orbix.generated.ServerFuncHelper;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

class ServerFuncServant extends FunctionServant {

	private int _handle = 0;

	ServerFuncServant(RfcServer server, String name, ConnectionServant connection) {
		super(server, name, connection, "IDL:ServerFunc:1.0", "IDL:Function:1.0");
	}

	private OutputStream answer(ResponseHandler handler, String exception, boolean withTables) throws RfcException {
		Call call = _server.system.current(_handle);
		Call.copy(exports, call.exports);
		if (withTables) {
			Rows.copy(newCall().tables, call.tables);
		}
		_server.system.complete(_handle, exception);
		OutputStream out = handler.createReply();
		out.write_long(0);
		return out;
	}

	OutputStream invoke(String operation, InputStream in, ResponseHandler handler) throws UserException {
		OutputStream out = invokeFunction(operation, in, handler);
		if (out != null) {
			return out;
		}
		try {
			switch (operation) {
				case "SetRfcHandle":
					_handle = in.read_long();
					return handler.createReply();
				case "ReceiveData":
					Call call = _server.system.current(_handle);
					Call.copy(call.imports, imports);
					Rows.copy(call.tables, newCall().tables);
					out = handler.createReply();
					out.write_long(0);
					ByteArrayHelper.write(out, Call.marshal(imports));
					return out;
				case "ReturnCall":
					Call.unmarshal(ByteArrayHelper.read(in), exports);
					return answer(handler, null, true);
				case "Raise":
					return answer(handler, in.read_string(), false);
				case "RaiseTables":
					return answer(handler, in.read_string(), true);
				case "InstallFunction":
					_server.system.install(in.read_string());
					in.read_string();
					out = handler.createReply();
					out.write_long(0);
					return out;
				case "Clone":
					ServerFuncServant clone = new ServerFuncServant(_server, name, connection);
					clone.defineLike(this);
					out = handler.createReply();
					ServerFuncHelper.write(out, ServerFuncHelper.narrow(_server.activate(clone)));
					return out;
				case "Destruct":
					_server.deactivate(this);
					return handler.createReply();
				default:
					return null;
			}
		} catch (RfcException e) {
			throw e.toRfcErrEx();
		}
	}
}
