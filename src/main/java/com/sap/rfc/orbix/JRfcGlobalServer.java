package com.sap.rfc.orbix;

import IE.Iona.OrbixWeb.Features.Config;

import com.sap.rfc.FactoryManager;
import com.sap.rfc.MiddlewareInfo;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.orbix.generated.RfcGlobal;
import com.sap.rfc.orbix.generated.RfcGlobalHelper;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import org.omg.CORBA.ORB;

/**
 * A JRfcGlobalServer  provides the initialization procedure
 * for the Middleware ORB. It also allows its clients to
 * access the Global Server, which is initialized the first
 * time it is accessed.
 *
 */
public class JRfcGlobalServer implements PropertyChangeListener {

	// The only instance of the JRfcGlobal object
	private static JRfcGlobalServer singleInstance = null;

	// The CORBA server instance
	private static RfcGlobal theServer = null;

	// Has the middleware been initialized - Global state tracker
	// This flag must be handled by synchronized methods
	private static boolean bInitialized = false;

	// Middleware information object - needed to bootstrap the ORB
	private static MiddlewareInfo middlewareInfo = null;

	/**
	 * Creates a JRfcGlobalServer, initializes the ORB if needed and
	 * binds to the global server.
	 *
	 * @exception JRfcMiddlewareException indicates a problem with the middleware
	 * @see JRfcGlobalServer
	 */
	private JRfcGlobalServer() throws JRfcMiddlewareException {

		// Get the middleware information the first time a global object is
		// instantiated.
		// If the middleware info instance changes however it must be
		// updated
		if (middlewareInfo == null) {
			// Get the middleware information instance from the toolkit
			// and set this object to listen to it
			middlewareInfo = FactoryManager.getSingleInstance().getMiddlewareInfo();
			// Registers for property changes, so later edits to the middleware settings
			// re-initialize the ORB or rebind through propertyChange.
			middlewareInfo.addPropertyChangeListener(this);
		}

		// The ORB must be set up before binding; initORB returns at once if it already ran with
		// the current settings.
		initORB();

		try {
			// Bind to the named server if one is given
			String localName = middlewareInfo.getOrbServerName();

			if (localName != null) {
				// Without a server name the bind uses only the ":RFC" marker and relies on the
				// ORB's default location.
				theServer = RfcGlobalHelper.bind(":RFC", localName);
			} else {
				theServer = RfcGlobalHelper.bind(":RFC");
			}
		} catch (org.omg.CORBA.SystemException e) {
			throw new JRfcMiddlewareException(e.toString());
		}
	}

	/**
	 * Gets the RFC Global Server
	 *
	 * @return theServer The global server
	 */
	public RfcGlobal getRfcGlobal() {
		return theServer;
	}

	/**
	 * Gets the single instance of the JRfcGlobalServer object.
	 * Synchronized to avoid multiple callers creating it.
	 *
	 * @return instance of JRfcGlobal object instance
	 * @exception JRfcMiddlewareException indicates a problem with the middleware
	 */
	public synchronized static JRfcGlobalServer getSingleInstance() throws JRfcMiddlewareException {
		// Singleton is instantiated only once
		if (singleInstance == null) {
			// Creation runs under the class lock, so concurrent first callers build only one
			// instance.
			singleInstance = new JRfcGlobalServer();

		} else {
			// Get a possibly different MiddlewareInfo instance from the factory
			MiddlewareInfo candidateMWInfo = FactoryManager.getSingleInstance().getMiddlewareInfo();

			// If it is a different instance, then we have to update this side of the toolkit
			// to eliminate inconsistencies in behavior
			if (middlewareInfo != candidateMWInfo) {
				// Clean up old listeners on the old info object
				middlewareInfo.removePropertyChangeListener(singleInstance);

				// The ORB in this case will have to be re-initialized
				// since a new instance must have been specified by the
				// factory to the toolkit.
				bInitialized = false;
				// Clearing the field makes the constructor fetch and listen to the new info
				// object, and resetting bInitialized forces initORB to rebuild the ORB with it.
				middlewareInfo = null;
				singleInstance = new JRfcGlobalServer();
			}
		}

		// Callers may get a new instance after the middleware info was replaced; theServer is
		// static, so getRfcGlobal on any instance returns the latest binding.
		return singleInstance;
	}

	/**
	 * Initializes the ORB and container for all server instances.
	 * In particular :
	 * a. The binding to use.
	 * b. Whether we want diagnostics messages and, if so,
	 * at which level.
	 * c. What ORB class to use.
	 * d. The port on which to look for daemon ORBIX.
	 *
	 * @exception JRfcMiddlewareException indicates a problem with the middleware
	 */
	private synchronized static void initORB() throws JRfcMiddlewareException {
		// Skip if the ORB has already been initialized with the current settings
		if (bInitialized) {
			// bInitialized is reset only when settings change, so repeated calls cost nothing.
			return;
		}

		// Get the local domain name for the binding
		String domain = middlewareInfo.getLocalDomainName();
		int diagnostics = middlewareInfo.getOrbDiagnostics();
		java.applet.Applet applet = middlewareInfo.getApplet();
		int orbDaemonPort = middlewareInfo.getOrbDaemonPort();

		// This is the collection of Orbix attributes
		Properties orbixProps = new Properties();
		// The daemon port goes into both the IIOP and the plain daemon-port settings so either
		// lookup path uses the same port.
		orbixProps.put("OrbixWeb.setDiagnostics", String.valueOf(diagnostics));
		// Determines Orbix Locator port
		orbixProps.put("OrbixWeb.IT_ORBIXD_IIOP_PORT", String.valueOf(orbDaemonPort));
		orbixProps.put("OrbixWeb.IT_ORBIXD_PORT", String.valueOf(orbDaemonPort));

		if (domain != null) {
			orbixProps.put("OrbixWeb.IT_LOCAL_DOMAIN", domain);
		}

		// Do not bind using IIOP
		orbixProps.put("OrbixWeb.IT_BIND_USING_IIOP", String.valueOf(false));

		// The ORB class to use
		Properties orbProps = new Properties();

		// Selects the Orbix ORB implementation for ORB.init instead of the platform default.
		orbProps.put("org.omg.CORBA.ORBClass", "IE.Iona.OrbixWeb.CORBA.ORB");

		try {
			// Applets must initialize the ORB through the applet form of ORB.init; configuration
			// is applied the same way in both branches.
			if (applet == null) {
				// Initialize for application
				ORB.init((String[]) null, orbProps);
				Config.setConfiguration(orbixProps);
			} else {
				// Initialize for an Applet
				ORB.init(applet, orbProps);
				Config.setConfiguration(orbixProps);
			}
		} catch (org.omg.CORBA.SystemException e) {
			throw new JRfcMiddlewareException(e.toString());
		} catch (RuntimeException e) {
			// Other runtime failures are passed on unchanged
			throw e;
		}

		// Set ORB initialized and make sure this method won't be called
		// again with the current settings
		bInitialized = true;
	}

	/**
	 * Modify server information after it has been initialized with the
	 * current information.
	 *
	 * @param e the PropertyChangeEvent
	 */
	public synchronized void propertyChange(PropertyChangeEvent e) {

		// Re-initialize the ORB if needed
		if (e.getPropertyName().equalsIgnoreCase("orbServerName")) {
			// If the local server name property has changed,
			// we have to get a new server
			singleInstance = new JRfcGlobalServer();
		} else {
			// For any other property we have to
			// yank out the ORB and re-initialize it the way
			// we need it.
			bInitialized = false;
			// Runs on the static lock while this method holds the instance lock; the constructor
			// branch above also re-runs initORB, which returns early unless bInitialized was
			// cleared.
			initORB();
		}

	}

}
