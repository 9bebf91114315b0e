/*
 * Turns a module template into a live RFC module: the template's name and its import, export and
 * table parameters go to the session's module factory, bound either to a given connection or to
 * the session's default one.
 */
package com.sap.rfc.module;

import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.SessionManager;

/**
 * Factory creating specific instances of IRfcModules.
 */
public class JModuleFactory
{
	private static JModuleFactory _instance = null;
	
    /**
     * Gets the instance.
     * 
     * @return the single instance of this class
     */
    public static synchronized JModuleFactory getInstance()
    {
        // Created lazily on the first request; the method is synchronized, so concurrent first
        // calls still share one instance.
        if (_instance == null)
        {
            _instance = new JModuleFactory();
        }
        return _instance;
    }
    
    public IRfcModule createRfcModule(IRfcConnection moduleConnection, IModuleTemplate template)
    {
    	// The template's getters run once per module created, so a template that builds new
    	// parameter objects on each call gives each module its own set.
    	return SessionManager.getInstance().getRfcModuleFactory().createRfcModule(
    			moduleConnection, 
    			template.getName(),
    			template.getImportParameters(),
    			template.getExportParameters(),
    			template.getTableParameters());
    }
    
    
	public IRfcModule createRfcModule(IModuleTemplate template)
	{
		SessionManager sessionManager = SessionManager.getInstance();
		// Delegates to the two-argument form with whatever connection the session holds as default
		// at the time of the call.
		IRfcConnection moduleConnection = sessionManager.getDefaultConnection();
		return createRfcModule(moduleConnection, template);
	}
}
