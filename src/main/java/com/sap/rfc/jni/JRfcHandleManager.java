package com.sap.rfc.jni;

import com.sap.rfc.ComplexInfo;

import java.util.Hashtable;

/**
 * Maps ComplexInfo objects to R3 handles at the connection.
 */
public class JRfcHandleManager {
	private static final String ERROR_UNMAPPED_PARAMETER = "{0} lacks an R/3 handle.";
	/**
	 * Keyed by ComplexInfo equality; entries are never removed, so each mapping lasts as long as
	 * the singleton.
	 */
	private Hashtable _handleMappings = new Hashtable();
	private static JRfcHandleManager _instance = null;

	private JRfcHandleManager() {
	}

	/**
	 * Returns the already mapped handle associated with the ComplexInfo
	 * object or creates and returns a new one for it.
	 */
	public int getHandle(ComplexInfo complexInfo) {
		Integer handle = null;

		// The lock is held across the native install, so two threads asking for the same
		// ComplexInfo install it only once.
		synchronized (_handleMappings) {
			handle = (Integer)_handleMappings.get(complexInfo);
			if (handle == null) {
				// Generates a new handle for the unmapped ComplexInfo
				handle = new Integer(nInstallStructure(complexInfo));

				// Maps the newly generated handle to the ComplexInfo object
				setHandle(complexInfo, handle);
			}
		}
		return handle.intValue();
	}

	/**
	 * Returns a reference to the singleton instance of
	 * JRfcHandleManager.
	 */
	public static synchronized JRfcHandleManager getInstance() {
		// The singleton is created lazily, and the synchronized method keeps concurrent first
		// calls from creating two.
		if (_instance == null)
			_instance = new JRfcHandleManager();

		return _instance;
	}

	/**
	 * The native method that installs this structure into the
	 * connection and returns a RFC_TYPEHANDLE.
	 */
	private native int nInstallStructure(ComplexInfo complexInfo);

	/**
	 * Sets the handle mapping.
	 */
	private void setHandle(ComplexInfo complexInfo, Integer handle) {
		_handleMappings.put(complexInfo, handle);
	}
}
