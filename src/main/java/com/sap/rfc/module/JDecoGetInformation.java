/*
 * Describes the remote module DECO_GET_INFORMATION: its imports and tables stay empty as inherited
 * from the adapter, and its four export parameters are built on demand through the session's
 * simple factory.
 */
package com.sap.rfc.module;

import com.sap.rfc.IImpExpParam;
import com.sap.rfc.ISimple;
import com.sap.rfc.ISimpleFactory;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;

/**Template for the module DECO_GET_INFORMATION.
 *
 */
public class JDecoGetInformation extends JModuleTemplateAdapter
{
	/**Gets the export parameters of this module.
	 * 
	 */
	public IImpExpParam [] getExportParameters()
	{
		SessionManager sessionManager = SessionManager.getInstance();
		ISimpleFactory factory = sessionManager.getSimpleFactory();
		ISimple evRel = factory.createSimple(new SimpleInfo(null, 0, 4, 0), "EV_REL"); //$NON-NLS-1$
		// EV_CNT_BUMF and EV_CNT_APAUSED share one descriptor, which differs from EV_REL's only in
		// its second argument.
		ISimple evCntBumf = factory.createSimple(new SimpleInfo(null, 8, 4, 0), "EV_CNT_BUMF"); //$NON-NLS-1$
		ISimple evCntPaused = factory.createSimple(new SimpleInfo(null, 8, 4, 0), "EV_CNT_APAUSED"); //$NON-NLS-1$
		ISimple evAppName = factory.createSimple(new SimpleInfo(null, 0, 50, 0), "EV_APP_NAME"); //$NON-NLS-1$

		// The array lists the parameters in reverse order of creation, EV_APP_NAME first, and each
		// call asks the factory afresh.
		return new IImpExpParam[] {evAppName, evCntPaused, evCntBumf, evRel};
	}
	
	/**
	 * @see com.sap.rfc.module.IModuleTemplate#getName()
	 */
	public String getName()
	{
		return "DECO_GET_INFORMATION"; //$NON-NLS-1$
	}
}
