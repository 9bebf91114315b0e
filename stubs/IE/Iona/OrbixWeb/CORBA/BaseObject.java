/*
 * Stand-in for the ORB vendor's binding class (the vendor's ORB and its locator daemon can't be
 * had): turns a marker and a host into a corbaloc reference on the configured daemon port and
 * resolves it with the ORB of class IE.Iona.OrbixWeb.CORBA.ORB.
 */
package IE.Iona.OrbixWeb.CORBA;

import IE.Iona.OrbixWeb.Features.Config;

public class BaseObject {

	private static final String DEFAULT_PORT = "1571";

	/**
	 * The marker ":RFC" on host "h" gives "corbaloc:iiop:1.2@h:<port>/RFC"; an empty or null host is
	 * this machine.
	 */
	public static String objref_from_markerserver(String marker, String interfaceName, String implementation, String host) {
		String key = marker.startsWith(":") ? marker.substring(1) : marker;
		if (host == null || host.length() == 0) {
			host = "localhost";
		}
		String port = Config.getConfiguration("OrbixWeb.IT_ORBIXD_PORT", DEFAULT_PORT);
		return "corbaloc:iiop:1.2@" + host + ":" + port + "/" + key;
	}

	public static org.omg.CORBA.Object __bind(String objref, String[] interfaces) {
		return ORB.current().string_to_object(objref);
	}
}
