/*
 * Part of the stand-in for the remote application server (the real one can't be had): an error
 * that the remote system answers a request with. The CORBA servants and the JNI bridge turn it into
 * the exceptions of their middleware.
 */
package standin;

import com.sap.rfc.orbix.generated.ABAPErr;
import com.sap.rfc.orbix.generated.RfcErr;
import com.sap.rfc.orbix.generated.RfcErrEx;

import org.omg.CORBA.UserException;

public class RfcException extends Exception {

	/** A communication or logon failure, or an unknown function. */
	public static final int RFC = 0;
	/** An ABAP exception raised by a function module; the key names it. */
	public static final int ABAP = 1;

	public final int kind;
	public final String key;

	public RfcException(int kind, String key, String message) {
		super(message);
		this.kind = kind;
		this.key = key;
	}

	UserException toUserException() {
		switch (kind) {
			case ABAP:
				return new ABAPErr(key);
			default:
				return new RfcErr(key, "RFC_FAILURE", getMessage(), "");
		}
	}

	/** The form that the operations of a registered server program raise. */
	RfcErrEx toRfcErrEx() {
		return new RfcErrEx(kind, key, getMessage());
	}
}
