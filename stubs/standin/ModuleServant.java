/*
 * Part of the stand-in CORBA server (see RfcServer): the RfcModule object of one function module
 * call site, which runs its calls in the remote system.
 */
package standin;

import com.sap.rfc.orbix.generated.ByteArrayHelper;
import com.sap.rfc.orbix.generated.RfcErr;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

class ModuleServant extends FunctionServant {

	private String _transID = "";
	/** The export data of a Call that Receive has not fetched yet. */
	private byte[] _result = null;
	private RfcException _failure = null;

	ModuleServant(RfcServer server, String name, ConnectionServant connection) {
		super(server, name, connection, "IDL:RfcModule:1.0", "IDL:Function:1.0");
	}

	private byte[] run(byte[] importData) throws RfcException {
		Call call = newCall();
		Call.unmarshal(importData, imports);
		_server.system.call(call);
		return Call.marshal(exports);
	}

	private static OutputStream result(ResponseHandler handler, byte[] exportData) {
		OutputStream out = handler.createReply();
		out.write_long(0);
		ByteArrayHelper.write(out, exportData);
		return out;
	}

	OutputStream invoke(String operation, InputStream in, ResponseHandler handler) throws UserException, RfcException {
		OutputStream out = invokeFunction(operation, in, handler);
		if (out != null) {
			return out;
		}
		switch (operation) {
			case "CallReceive":
				return result(handler, run(ByteArrayHelper.read(in)));
			case "Call":
				byte[] importData = ByteArrayHelper.read(in);
				_result = null;
				_failure = null;
				try {
					_result = run(importData);
				} catch (RfcException e) {
					if (e.kind != RfcException.ABAP) {
						throw e;
					}
					_failure = e;
				}
				return handler.createReply();
			case "Receive":
				if (_failure != null) {
					RfcException failure = _failure;
					_failure = null;
					throw failure;
				}
				if (_result == null) {
					throw new RfcException(RfcException.RFC, "RFC_ERROR_PROTOCOL", "No call waits to be received");
				}
				byte[] exportData = _result;
				_result = null;
				return result(handler, exportData);
			case "Listen":
				out = handler.createReply();
				out.write_long(_result != null || _failure != null ? RemoteSystem.CALL_WAITING : RemoteSystem.NO_CALL);
				return out;
			case "IndirectCall":
				Call.unmarshal(ByteArrayHelper.read(in), imports);
				try {
					_server.system.indirectCall(newCall(), _transID);
				} catch (RfcException e) {
					throw new RfcErr(e.key, "RFC_FAILURE", e.getMessage(), "");
				}
				return handler.createReply();
			case "CreateTransID":
				_transID = _server.system.newTransID();
				return handler.createReply();
			case "SetTransID":
				_transID = in.read_string();
				return handler.createReply();
			case "GetTransID":
				out = handler.createReply();
				out.write_string(_transID);
				return out;
			case "SetFunctionName":
				name = in.read_string();
				return handler.createReply();
			default:
				return null;
		}
	}
}
