/*
 * Base for module templates: each getter returns a fresh zero-length array and the name is a
 * placeholder, so subclasses such as the RFC_PING and DECO_GET_INFORMATION templates override only
 * what their module declares.
 */
package com.sap.rfc.module;

import com.sap.rfc.IImpExpParam;
import com.sap.rfc.ITable;

/**
 * Empty impl. without any parameters.
 * 
 */
public abstract class JModuleTemplateAdapter implements IModuleTemplate
{
    public static final String DEFAULT_MODULE_NAME = "<Unnamed> module"; //$NON-NLS-1$
    
	/* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getName()
	 */
	public String getName()
	{
		return DEFAULT_MODULE_NAME;
	}
    
    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getImportParameters()
	 */
    public IImpExpParam [] getImportParameters()
    {
        // An empty array rather than null lets callers loop over the parameters of modules that
        // have none.
        return new IImpExpParam[]{};
    }

    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getExportParameters()
	 */
    public IImpExpParam [] getExportParameters()
    {
        return new IImpExpParam[]{};
    }
    
    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getTableParameters()
	 */
    public ITable [] getTableParameters()
    {
        return new ITable []{};
    }
}
