/*
 * Describes RFC_SYSTEM_INFO, which takes no imports or tables and exports two values: a structure
 * whose fields come from the fixed list below, and a single flag. Each call to getExportParameters
 * creates both anew through the session's structure and simple factories.
 */
package com.sap.rfc.module;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.ISimple;
import com.sap.rfc.ISimpleFactory;
import com.sap.rfc.IStructure;
import com.sap.rfc.IStructureFactory;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;

/**Returns R3 system information.
 * 
 */
public class JRfcSystemInfo extends JModuleTemplateAdapter
{
    private static final String RFC_SYSTEM_INFO = "RFC_SYSTEM_INFO"; //$NON-NLS-1$
    /**
     * Serves both as the name of the structure's row description and as the name of the export
     * parameter.
     */
    private static final String RFCSI_EXPORT_NAME = "RFCSI_EXPORT"; //$NON-NLS-1$
    
    // Fields of the exported structure RFCSI_EXPORT
    private static final IFieldInfo[] RFCSI_EXPORT_FIELDS =
    	new IFieldInfo[]
    	{
			new SimpleInfo("RFCPROTO", 0, 3, 0),
			new SimpleInfo("RFCCHARTYP", 0, 4, 0),
			new SimpleInfo("RFCINTTYP", 0, 3, 0),
			new SimpleInfo("RFCFLOTYP", 0, 3, 0),
			new SimpleInfo("RFCDEST", 0, 32, 0),
			new SimpleInfo("RFCHOST", 0, 8, 0),
			new SimpleInfo("RFCSYSID", 0, 8, 0),
			new SimpleInfo("RFCDATABS", 0, 8, 0),
			new SimpleInfo("RFCDBHOST", 0, 32, 0),
			new SimpleInfo("RFCDBSYS", 0, 10, 0),
			new SimpleInfo("RFCSAPRL", 0, 4, 0),
			new SimpleInfo("RFCMACH", 0, 5, 0),
			new SimpleInfo("RFCOPSYS", 0, 10, 0),
			new SimpleInfo("RFCTZONE", 0, 6, 0),
			new SimpleInfo("RFCDAYST", 0, 1, 0),
			new SimpleInfo("RFCIPADDR", 0, 15, 0),
			new SimpleInfo("RFCKERNRL", 0, 4, 0),
			new SimpleInfo("RFCSI_RESV", 0, 44, 0)
    	};

    /**
     * @see com.sap.rfc.module.IModuleTemplate#getName()
     */
    public String getName()
    {
        return RFC_SYSTEM_INFO;
    }
    
    /**
     * The module exports the structure RFCSI_EXPORT and the flag RFC_LOGIN_COMPLETE.
     * @see com.sap.rfc.module.IModuleTemplate#getExportParameters()
     */
    public IImpExpParam[] getExportParameters()
    {
    	IImpExpParam[] impExpParam = null;
    	
    	SessionManager sessionManager = SessionManager.getInstance();
    	IStructureFactory structFactory = sessionManager.getStructureFactory();
    	ISimpleFactory simpleFactory = sessionManager.getSimpleFactory();
    	
        // The structure's fields follow the order of RFCSI_EXPORT_FIELDS, so inserting or
        // reordering entries there changes the field order of this export.
        IStructure rfcsiExport = structFactory.createStructure(new ComplexInfo(RFCSI_EXPORT_FIELDS, RFCSI_EXPORT_NAME), RFCSI_EXPORT_NAME);
        // The flag is a bare simple rather than a field of the structure, so it appears as a
        // separate export of its own.
        ISimple rfcLoginComplete = simpleFactory.createSimple(new SimpleInfo(null, 0, 1, 0), "RFC_LOGIN_COMPLETE");
        
        // The structure comes first and the flag second; callers that read exports by position
        // depend on this order.
        impExpParam = new IImpExpParam[] {rfcsiExport, rfcLoginComplete};
        return impExpParam;
    }
}
