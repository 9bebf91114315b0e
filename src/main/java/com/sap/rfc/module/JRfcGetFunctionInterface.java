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

/**Use for interrogating the R3 system about a specific function module's importing and exporting parameters. 
 * Returns the information saved in the function builder.
 * */
public class JRfcGetFunctionInterface extends JModuleTemplateAdapter
{
	// The names of the parameters used
	public static final String TABLE_PARAM = "PARAMS"; //$NON-NLS-1$
	/**
	 * FUNCNAME and LANGUAGE are the two imports built by getImportParameters, 30 and 1 characters
	 * wide.
	 */
	public static final String FUNCNAME_PARAM = "FUNCNAME"; //$NON-NLS-1$ // Input parameter
	public static final String LANGUAGE_PARAM = "LANGUAGE"; //$NON-NLS-1$ // Input parameter
	
	// Paramclasses
	public static final char PARAMCLASS_IMPORT = 'I';
	/**
	 * Values of the PARAMCLASS column of a PARAMS row, alongside PARAMCLASS_IMPORT above.
	 */
	public static final char PARAMCLASS_EXPORT = 'E';
	public static final char PARAMCLASS_TABLE  = 'T';
	public static final char PARAMCLASS_DUMMY  = 'X';
	

	//
	// The fields/indexes used in the table PARAMS
	//
    public static final int TABLE_INDEX_PARAMCLASS    = 0;
    /**
     * Column positions in a PARAMS row. They must equal the positions in TABLE_FIELDS_30X and
     * TABLE_FIELDS_40A; PARAMETER, for example, is column 1 in both.
     */
    public static final int TABLE_INDEX_PARAMETER     = 1;
    public static final int TABLE_INDEX_TABNAME       = 2;
    public static final int TABLE_INDEX_FIELDNAME     = 3;
    public static final int TABLE_INDEX_EXID     	  = 4;
    public static final int TABLE_INDEX_POSITION      = 5;
    public static final int TABLE_INDEX_OFFSET        = 6;
    public static final int TABLE_INDEX_INTLENGTH     = 7;
    public static final int TABLE_INDEX_DECIMALS      = 8;
    public static final int TABLE_INDEX_DEFAULT    	  = 9;
    public static final int TABLE_INDEX_PARAMTEXT   = 10;


	private static final String RFC_GET_FUNCTION_INTERFACE = "RFC_GET_FUNCTION_INTERFACE"; //$NON-NLS-1$
	private static final int FUNCNAME_PARAM_LEN = 30;
	private static final int LANGUAGE_PARAM_LEN = 1;
	
	/**
	 * Row layout for 2.x and 3.x releases. It matches TABLE_FIELDS_40A except that TABNAME and
	 * FIELDNAME are 10 rather than 30 wide.
	 */
	private static final IFieldInfo[] TABLE_FIELDS_30X = new IFieldInfo[]{
		new SimpleInfo("PARAMCLASS", 0, 1, 0), //$NON-NLS-1$
		new SimpleInfo("PARAMETER", 0, 30, 0), //$NON-NLS-1$
		new SimpleInfo("TABNAME", 0, 10, 0), //$NON-NLS-1$
		new SimpleInfo("FIELDNAME", 0, 10, 0), //$NON-NLS-1$
		new SimpleInfo("EXID", 0, 1, 0), //$NON-NLS-1$
		new SimpleInfo("POSITION", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("OFFSET", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("INTLENGTH", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("DECIMALS", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("DEFAULT", 0, 21, 0), //$NON-NLS-1$
		new SimpleInfo("PARAMTEXT", 0, 79, 0) //$NON-NLS-1$
	};

	/**
	 * Row layout for every release not starting with "2" or "3".
	 */
	private static final IFieldInfo[] TABLE_FIELDS_40A = new IFieldInfo[]{
		new SimpleInfo("PARAMCLASS", 0, 1, 0), //$NON-NLS-1$
		new SimpleInfo("PARAMETER", 0, 30, 0), //$NON-NLS-1$
		new SimpleInfo("TABNAME", 0, 30, 0), //$NON-NLS-1$
		new SimpleInfo("FIELDNAME", 0, 30, 0), //$NON-NLS-1$
		new SimpleInfo("EXID", 0, 1, 0), //$NON-NLS-1$
		new SimpleInfo("POSITION", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("OFFSET", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("INTLENGTH", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("DECIMALS", 8, 4, 0), //$NON-NLS-1$
		new SimpleInfo("DEFAULT", 0, 21, 0), //$NON-NLS-1$
		new SimpleInfo("PARAMTEXT", 0, 79, 0) //$NON-NLS-1$
	};

	/**
	 * Built on the first call to getTableParameters and returned unchanged afterwards.
	 */
	private ITable _tableParams = null;

	// Used for retrieving the correct structure metadata for the table PARAMS.
	private String _r3Release = null;

    
    /**Creates the module that interrogates a function module's properties
     * 
     * @param r3Release the relevant release, "37C" or "40A"
     */
    public JRfcGetFunctionInterface(String r3Release)
    {
    	// Not checked here; a null release makes getTableMetaData throw a NullPointerException.
    	_r3Release = r3Release;
    }
    
    
    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getImportParameters()
	 */
    public IImpExpParam [] getImportParameters()
    {
    	// FUNCNAME comes first and LANGUAGE second in the returned array.
    	SessionManager sessionManager = SessionManager.getInstance();
    	ISimpleFactory factory = sessionManager.getSimpleFactory();

    	ISimple funcNameParam = factory.createSimple(
    			new SimpleInfo(null, 0, FUNCNAME_PARAM_LEN, 0), FUNCNAME_PARAM);

		ISimple languageParam = factory.createSimple(
				new SimpleInfo(null, 0, LANGUAGE_PARAM_LEN, 0), LANGUAGE_PARAM);

		return new IImpExpParam[] {
        	funcNameParam,
			languageParam
		};
    }
    
    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getName()
	 */
    public String getName()
	{
		return RFC_GET_FUNCTION_INTERFACE;
	}

    /**
     * Only the first character is tested: "37C" selects the 3.x layout, and "40A" or any later
     * release selects the 4.0 layout.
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
    	// Only the first call builds the table; every later call returns the same table object.
    	if (_tableParams == null)
    	{
    	    IFieldInfo[] fieldInfos = getTableMetaData();
    	    ComplexInfo rowComplexInfo = new ComplexInfo(fieldInfos, TABLE_PARAM);
    		ITableFactory tableFactory = SessionManager.getInstance().getTableFactory();
    		_tableParams = tableFactory.createTable(rowComplexInfo, TABLE_PARAM);
    	}
    	
    	// The array is new on each call, but it always holds that one table.
    	return new ITable[] {_tableParams};
    }
}
