package com.sap.rfc.module;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.ISimple;
import com.sap.rfc.ISimpleFactory;
import com.sap.rfc.ITable;
import com.sap.rfc.ITableFactory;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;

/**Gets the fieldlist of a R3 structure. 
 * */
public class JRfcGetStructureDefinition implements IModuleTemplate
{
	// The names of the parameters used
	public static final String TABLE_PARAM = "FIELDS"; //$NON-NLS-1$
	/**
	 * TABNAME is the only import (30 wide) and TABLENGTH the only export (4 wide).
	 */
	public static final String TABNAME_PARAM = "TABNAME"; //$NON-NLS-1$ // Input parameter
	public static final String TABLENGTH_PARAM = "TABLENGTH"; //$NON-NLS-1$ // Output parameter
	
	// The fields/indexes used in the table FIELDS
    public static final int TABLE_INDEX_TABNAME       = 0;
    /**
     * Column positions in a FIELDS row. They must equal the positions in TABLE_FIELDS_30X and
     * TABLE_FIELDS_40A; EXID, for example, is the last column, at 6.
     */
    public static final int TABLE_INDEX_FIELDNAME     = 1;
    public static final int TABLE_INDEX_POSITION      = 2;
    public static final int TABLE_INDEX_OFFSET        = 3;
    public static final int TABLE_INDEX_INTLENGTH     = 4;
    public static final int TABLE_INDEX_DECIMALS      = 5;
    public static final int TABLE_INDEX_EXID = 6;



	private static final String RFC_GET_STRUCTURE_DEFINITION = "RFC_GET_STRUCTURE_DEFINITION"; //$NON-NLS-1$
	private static final int TABNAME_PARAM_LEN = 30;
	private static final int TABLENGTH_PARAM_LEN = 4;
	
	/**
	 * Row layout for 2.x and 3.x releases, with 10-character TABNAME and FIELDNAME; all other
	 * columns match TABLE_FIELDS_40A.
	 */
	private static final IFieldInfo[] TABLE_FIELDS_30X = new IFieldInfo[]{
		new SimpleInfo("TABNAME", 0, 10, 0), //$NON-NLS-1$
		new SimpleInfo("FIELDNAME", 0, 10, 0), //$NON-NLS-1$
		new SimpleInfo("POSITION", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("OFFSET", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("INTLENGTH", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("DECIMALS", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("EXID", 0, 1, 0) //$NON-NLS-1$
	};

	/**
	 * Row layout for every release not starting with "2" or "3", with 30-character TABNAME and
	 * FIELDNAME.
	 */
	private static final IFieldInfo[] TABLE_FIELDS_40A = new IFieldInfo[]{
		new SimpleInfo("TABNAME", 0, 30, 0), //$NON-NLS-1$
		new SimpleInfo("FIELDNAME", 0, 30, 0), //$NON-NLS-1$
		new SimpleInfo("POSITION", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("OFFSET", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("INTLENGTH", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("DECIMALS", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("EXID", 0, 1, 0) //$NON-NLS-1$
	};

	/**
	 * Built on the first call to getTableParameters and returned unchanged afterwards.
	 */
	private ITable _tableFields = null;

	// Used for retrieving the correct structure metadata for the table FIELDS.
	private String _r3Release = null;

    /**Creates the module that interrogates a structure's properties
     * 
     * @param r3Release the relevant release, "37C" or "40A"
     */
    public JRfcGetStructureDefinition(String r3Release)
    {
    	// Not checked here; a null release makes getTableMetaData throw a NullPointerException.
    	_r3Release = r3Release;
    }
    
    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getExportParameters()
	 */
    public IImpExpParam [] getExportParameters()
    {
    	SessionManager sessionManager = SessionManager.getInstance();
    	ISimpleFactory factory = sessionManager.getSimpleFactory();

    	// TABLENGTH uses the same type code as the 4-wide numeric columns of the FIELDS table.
    	ISimple tablengthParam = factory.createSimple(
    			new SimpleInfo(null, 8, TABLENGTH_PARAM_LEN, 0), TABLENGTH_PARAM);

		return new IImpExpParam[] {
        	tablengthParam
		};
    }
    
    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getImportParameters()
	 */
    public IImpExpParam [] getImportParameters()
    {
    	SessionManager sessionManager = SessionManager.getInstance();
    	ISimpleFactory factory = sessionManager.getSimpleFactory();

    	ISimple tabnameParam = factory.createSimple(
    			new SimpleInfo(null, 0, TABNAME_PARAM_LEN, 0), TABNAME_PARAM);

		return new IImpExpParam[] {
			tabnameParam
		};
    }
    
    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getName()
	 */
    public String getName()
	{
		return RFC_GET_STRUCTURE_DEFINITION;
	}

    /**
     * Only the first character is tested: "37C" gives the 3.x layout, and "40A" or anything not
     * starting with 2 or 3 gives the 4.0 layout.
     */
    private IFieldInfo[] getTableMetaData()
    {
    	// Releases 2.x and 3.x use the shorter table and field names.
    	if (_r3Release.startsWith("3") || _r3Release.startsWith("2"))
    	{
    		return TABLE_FIELDS_30X;
    	}
    	
    	return TABLE_FIELDS_40A;
    }

    
    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getTableParameters()
	 */
	public synchronized ITable [] getTableParameters()
    {
    	// Only the first call builds the table; later calls return the same table object.
    	if (_tableFields == null)
    	{
    	    IFieldInfo[] fieldInfos = getTableMetaData();
    	    ComplexInfo rowComplexInfo = new ComplexInfo(fieldInfos, TABLE_PARAM);
    		ITableFactory tableFactory = SessionManager.getInstance().getTableFactory();
    		_tableFields = tableFactory.createTable(rowComplexInfo, TABLE_PARAM);
    	}
    	
    	return new ITable[] {_tableFields};
    }
}
