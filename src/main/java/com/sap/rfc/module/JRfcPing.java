package com.sap.rfc.module;

/**Template for using RFC_PING. The module has no parameters.
 *  
 */
public class JRfcPing extends JModuleTemplateAdapter
{
    /**
     * Only the name is overridden; the adapter supplies empty import, export and table arrays.
     */
    private static final String MODULE_NAME = "RFC_PING"; //$NON-NLS-1$
    
    /**
     * @see com.sap.rfc.module.IModuleTemplate#getName()
     */
    public String getName()
    {
        return MODULE_NAME;
    }

}
