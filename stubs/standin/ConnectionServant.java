/*
 * Part of the stand-in CORBA server (see RfcServer): the RfcConnection object of one connection.
 */
package standin;

import com.sap.rfc.SimpleInfo;
import com.sap.rfc.orbix.generated.ByteArrayHelper;
import com.sap.rfc.orbix.generated.CONNECT_INFO;
import com.sap.rfc.orbix.generated.CONNECT_INFOHelper;
import com.sap.rfc.orbix.generated.SIMPLE_INFO;
import com.sap.rfc.orbix.generated.SimpleInfoSeqHelper;
import com.sap.rfc.orbix.generated.USER_INFO;
import com.sap.rfc.orbix.generated.USER_INFOHelper;
import com.sap.rfc.util.JStructure;

import java.io.ByteArrayOutputStream;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

class ConnectionServant extends Servant {

	final Logon logon = new Logon();

	ConnectionServant(RfcServer server) {
		super(server, "IDL:RfcConnection:1.0");
	}

	OutputStream invoke(String operation, InputStream in, ResponseHandler handler) throws UserException, RfcException {
		OutputStream out;
		switch (operation) {
			case "Open":
				logon.open();
				return handler.createReply();
			case "OpenWith":
				CONNECT_INFO connect = CONNECT_INFOHelper.read(in);
				USER_INFO user = USER_INFOHelper.read(in);
				logon.set(user.strClient, user.strUserName, user.strLanguage, connect.nSystemNo);
				logon.open();
				return handler.createReply();
			case "IsValid":
				out = handler.createReply();
				out.write_boolean(logon.open);
				return out;
			case "Close":
			case "Abort":
				logon.close();
				return handler.createReply();
			case "Clear":
				logon.clear();
				return handler.createReply();
			case "GetR3Release":
				out = handler.createReply();
				out.write_string(RemoteSystem.RELEASE);
				return out;
			case "SetTraceLevel":
				// the stand-in writes no trace
				return handler.createReply();
			case "GetSystemInfo":
				return systemInfo(handler);
			default:
				return null;
		}
	}

	/** The fields of RFC_SYSTEM_INFO's RFCSI_EXPORT, and their values back to back. */
	private OutputStream systemInfo(ResponseHandler handler) {
		JStructure rfcsi = new JStructure(_server.system.dictionary.structure("RFCSI"), "RFCSI_EXPORT");
		FunctionModules.systemInfo(rfcsi, logon);
		SIMPLE_INFO[] fields = new SIMPLE_INFO[rfcsi.getFieldCount()];
		ByteArrayOutputStream data = new ByteArrayOutputStream();
		for (int i = 0; i < fields.length; i++) {
			SimpleInfo info = rfcsi.getSimpleField(i).getSimpleInfo();
			fields[i] = new SIMPLE_INFO(info.getFieldName(), info.getType(), info.getLength(), info.getDecimals());
			data.write(rfcsi.getSimpleField(i).getByteArray(), 0, info.getLength());
		}
		OutputStream out = handler.createReply();
		SimpleInfoSeqHelper.write(out, fields);
		ByteArrayHelper.write(out, data.toByteArray());
		return out;
	}
}
