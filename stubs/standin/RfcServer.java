/*
 * Stand-in for the remote application server's middle-tier CORBA server (the real one can't be
 * had): a program of its own, "java ... standin.RfcServer [port]" (default 1571). It runs a
 * glassfish ORB on a persistent server port and registers the RfcGlobal object under the key RFC,
 * so that a corbaloc reference to <host>:<port>/RFC reaches it from another JVM.
 */
package standin;

import java.util.Properties;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.POAHelper;

public class RfcServer {

	public static final int DEFAULT_PORT = 1571;

	final ORB orb;
	final POA poa;
	final RemoteSystem system = RemoteSystem.getInstance();

	private RfcServer(int port) throws Exception {
		Properties props = new Properties();
		props.put("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
		props.put("com.sun.corba.ee.POA.ORBPersistentServerPort", String.valueOf(port));
		props.put("com.sun.corba.ee.POA.ORBServerId", "1");
		orb = ORB.init(new String[0], props);
		poa = POAHelper.narrow(orb.resolve_initial_references("RootPOA"));
		poa.the_POAManager().activate();
		((com.sun.corba.ee.spi.orb.ORB) orb).register_initial_reference("RFC", activate(new GlobalServant(this)));
	}

	/** Starts a server on the port given; its ORB serves requests on threads of its own. */
	public static RfcServer start(int port) throws Exception {
		return new RfcServer(port);
	}

	org.omg.CORBA.Object activate(Servant servant) {
		try {
			return poa.servant_to_reference(servant);
		} catch (Exception e) {
			throw new org.omg.CORBA.INTERNAL(e.toString());
		}
	}

	void deactivate(Servant servant) {
		try {
			poa.deactivate_object(poa.servant_to_id(servant));
		} catch (Exception e) {
			throw new org.omg.CORBA.INTERNAL(e.toString());
		}
	}

	/** The servant behind a reference that this server handed out, or null. */
	@SuppressWarnings("unchecked")
	<T extends Servant> T servant(org.omg.CORBA.Object reference, Class<T> type) {
		if (reference == null) {
			return null;
		}
		try {
			return type.cast(poa.reference_to_servant(reference));
		} catch (Exception e) {
			throw new org.omg.CORBA.BAD_PARAM(e.toString());
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		RfcServer server = start(port);
		System.out.println("RfcServer: RfcGlobal registered as RFC on port " + port);
		server.orb.run();
	}
}
