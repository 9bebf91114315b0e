/*
 * Part of the stand-in for the remote application server and its middle-tier CORBA server (the
 * real ones can't be had): the base of the hand-written servants, which read their arguments and
 * write their results with the project's generated helpers.
 */
package standin;

import com.sap.rfc.orbix.generated.ABAPErr;
import com.sap.rfc.orbix.generated.ABAPErrHelper;
import com.sap.rfc.orbix.generated.AutoCreateErr;
import com.sap.rfc.orbix.generated.AutoCreateErrHelper;
import com.sap.rfc.orbix.generated.GeneralErr;
import com.sap.rfc.orbix.generated.GeneralErrHelper;
import com.sap.rfc.orbix.generated.RfcErr;
import com.sap.rfc.orbix.generated.RfcErrEx;
import com.sap.rfc.orbix.generated.RfcErrExHelper;
import com.sap.rfc.orbix.generated.RfcErrHelper;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;

abstract class Servant extends org.omg.PortableServer.Servant implements InvokeHandler {

	protected final RfcServer _server;
	private final String[] _ids;

	Servant(RfcServer server, String... ids) {
		_server = server;
		_ids = ids;
	}

	public String[] _all_interfaces(POA poa, byte[] objectId) {
		return _ids;
	}

	public OutputStream _invoke(String operation, InputStream in, ResponseHandler handler) {
		try {
			OutputStream out = invoke(operation, in, handler);
			if (out == null) {
				throw new BAD_OPERATION(operation);
			}
			return out;
		} catch (RfcException e) {
			return exceptionReply(handler, e.toUserException());
		} catch (UserException e) {
			return exceptionReply(handler, e);
		}
	}

	/** Answers one operation, or null when this servant has none of that name. */
	abstract OutputStream invoke(String operation, InputStream in, ResponseHandler handler)
		throws UserException, RfcException;

	private static OutputStream exceptionReply(ResponseHandler handler, UserException e) {
		OutputStream out = handler.createExceptionReply();
		if (e instanceof RfcErr) {
			RfcErrHelper.write(out, (RfcErr) e);
		} else if (e instanceof RfcErrEx) {
			RfcErrExHelper.write(out, (RfcErrEx) e);
		} else if (e instanceof ABAPErr) {
			ABAPErrHelper.write(out, (ABAPErr) e);
		} else if (e instanceof GeneralErr) {
			GeneralErrHelper.write(out, (GeneralErr) e);
		} else if (e instanceof AutoCreateErr) {
			AutoCreateErrHelper.write(out, (AutoCreateErr) e);
		} else {
			throw new BAD_OPERATION(e.toString());
		}
		return out;
	}
}
