/*
 * Part of the stand-in for the remote application server (the real one can't be had): the logon
 * data and state of one connection. Sign-in is not rebuilt: any user may log on.
 */
package standin;

public class Logon {

	public String client = "";
	public String user = "";
	public String language = "";
	public int systemNumber = 0;
	/** Set once logon data was given; a connection without it opens to nothing. */
	public boolean hasData = false;
	public boolean open = false;

	public void set(String client, String user, String language, int systemNumber) {
		this.client = String.valueOf(client).trim();
		this.user = String.valueOf(user).trim();
		this.language = String.valueOf(language).trim();
		this.systemNumber = systemNumber;
		hasData = true;
	}

	/** Logs on with the data given; an empty user or client is refused. */
	public void open() throws RfcException {
		if (!hasData) {
			return;
		}
		// No password is checked, unlike a real SAP logon, which needs valid credentials.
		if (user.length() == 0 || client.length() == 0) {
			open = false;
			throw new RfcException(RfcException.RFC, "RFC_ERROR_LOGON_FAILURE",
				"Logon refused: " + (user.length() == 0 ? "no user name" : "no client") + " given");
		}
		open = true;
	}

	public void close() {
		open = false;
	}

	public void clear() {
		close();
		hasData = false;
		client = user = language = "";
	}

	/** Calls need an open connection. */
	void check() throws RfcException {
		if (!open) {
			throw new RfcException(RfcException.RFC, "RFC_ERROR_COMMUNICATION", "The connection is not open");
		}
	}
}
