/*
 * Describes the test module ZZ_RFC_CLASSLIB_TEST with ten simple imports plus one structure, the
 * same set mirrored as exports, and one table. All of them are typed from a single cached array of
 * twelve field descriptors built by newParameterTypes, whose positions the index constants below
 * name. getImportParameters returns parameters that already hold fixed test values:
 * getInitializedImportParameters builds them through getRawImportParameters and then fills them by
 * position, so the raw array's order and the descriptor order must stay aligned.
 */
package com.sap.rfc.module;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IComplexField;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.ISimple;
import com.sap.rfc.ISimpleFactory;
import com.sap.rfc.IStructure;
import com.sap.rfc.IStructureFactory;
import com.sap.rfc.ITable;
import com.sap.rfc.ITableFactory;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;

/**Delivers a template for the R3 module ZZ_RFC_CLASSLIB_TEST.<br>
 * The module is used for generic test purposes.</br> 
 * <p>
 * <code>getInitializedImportParameters</code> returns the import parameters
 * already filled with test values.
 * 
 */
public class JZzRfcClasslibTest implements IModuleTemplate
{
    // Parameter numbering
    private static final int FLOAT  =  0;
    /**
     * These are positions in the array from newParameterTypes, and each constant must match the
     * entry at that index; for example, INT1 = 3 selects the fourth entry, rfcint1.
     */
    private static final int CHAR1  =  1;
    private static final int INT2   =  2;
    private static final int INT1   =  3;
    private static final int CHAR4  =  4;
    private static final int INT4   =  5;
    private static final int HEX3   =  6;    
    private static final int CHAR2  =  7;
    private static final int TIME   =  8;
    private static final int DATE   =  9;
    /**
     * DATA1 and DATA2 have no simple parameter of their own; these two descriptors appear only as
     * fields of the structures and of the table rows.
     */
    private static final int DATA1  = 10;
    private static final int DATA2  = 11;

    // The structure
    private static final int RFCTEST = 10;

    private static final String MODULE_NAME = "ZZ_RFC_CLASSLIB_TEST"; //$NON-NLS-1$
    
    /**
     * Once built, this array is shared by every getter, so imports, exports and table rows all
     * reference the same descriptor objects.
     */
    private SimpleInfo [] _parameterTypes = null;

    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getExportParameters()
	 */
    public IImpExpParam [] getExportParameters()
    {
    	IImpExpParam [] exportParams = null;

    	SessionManager sessionManager = getSessionManager();
    	ISimpleFactory simpleFactory = sessionManager.getSimpleFactory();
    	IStructureFactory structFactory = sessionManager.getStructureFactory();

        SimpleInfo [] parameterTypes = getParameterTypes();

		// The export structure takes all twelve descriptors as its fields and has no name of its
		// own in its description.
		ComplexInfo rfctestStructureInfo = new ComplexInfo(parameterTypes, null);
        try
        {
			// Each simple takes its descriptor through a constant, so its type follows whatever
			// newParameterTypes puts at that position.
			ISimple char1Import  = simpleFactory.createSimple(parameterTypes[CHAR1], "CHAR1OUT"); //$NON-NLS-1$
			ISimple char2Import  = simpleFactory.createSimple(parameterTypes[CHAR2], "CHAR2OUT"); //$NON-NLS-1$
			ISimple char4Import = simpleFactory.createSimple(parameterTypes[CHAR4], "CHAR4OUT"); //$NON-NLS-1$
			ISimple int1Import = simpleFactory.createSimple(parameterTypes[INT1], "INT1OUT"); //$NON-NLS-1$
			ISimple int2Import = simpleFactory.createSimple(parameterTypes[INT2], "INT2OUT"); //$NON-NLS-1$
			ISimple int4Import = simpleFactory.createSimple(parameterTypes[INT4], "INT4OUT"); //$NON-NLS-1$
			ISimple floatImport = simpleFactory.createSimple(parameterTypes[FLOAT], "FLOATOUT"); //$NON-NLS-1$
			ISimple dateImport  = simpleFactory.createSimple(parameterTypes[DATE], "DATEOUT"); //$NON-NLS-1$
			ISimple timeImport  = simpleFactory.createSimple(parameterTypes[TIME], "TIMEOUT"); //$NON-NLS-1$
	        ISimple hex3Import  = simpleFactory.createSimple(parameterTypes[HEX3], "HEX3OUT"); //$NON-NLS-1$
			IStructure structureImport = structFactory.createStructure(rfctestStructureInfo, "TESTOUT"); //$NON-NLS-1$

			// This order differs from the import array, so the literal indices used to fill the
			// imports do not apply to the exports.
			exportParams = new IImpExpParam [] { char1Import, char2Import, char4Import, int1Import, int2Import, int4Import, 
			        							 floatImport, dateImport, timeImport, hex3Import, structureImport };
        }
        catch (Exception e)
        {
            // If any creation fails, the trace is printed and exportParams stays null, so the
            // method returns null instead of throwing.
            e.printStackTrace();
        }

        return exportParams;
    }

    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getImportParameters()
	 */
    public IImpExpParam [] getImportParameters()
    {
        // Callers receive the filled-in values, never the raw parameters.
        return getInitializedImportParameters();
    }
    
    /**
     * <p>Gets the import parameters filled with test values.
     * 
     * @return the initialized import parameters
     */
    public IImpExpParam [] getInitializedImportParameters()
    {
        // The literal indices below follow the raw array's order; for example, index 1 is CHAR1IN
        // and index 10 is the TESTIN structure.
        IImpExpParam [] importParams = getRawImportParameters();
    	
    	byte [] hex3ImportValue  = new byte [] { 0x1f, (byte)0xee, (byte)0x20 };
    	// These are two distinct three-byte values: the first goes to HEX3IN and the second to the
    	// structure's RFCHEX3 field.
    	byte [] hex3ImportValue2 = new byte [] {   0x05, (byte)0x15, (byte)0xf0 };
    		
    	((ISimple) importParams[1]).setString("a");
        ((ISimple) importParams[7]).setString("bc");
        ((ISimple) importParams[4]).setString("defg");

        ((ISimple) importParams[3]).setByte((byte)1);
        ((ISimple) importParams[2]).setShort ((short)2);
        ((ISimple) importParams[5]).setInt(4);

        ((ISimple) importParams[0]).setDouble(123.5);

        ((ISimple) importParams[9]).setDate("19970525");
        ((ISimple) importParams[8]).setTime("120000");
        
        ((ISimple) importParams[6]).setByteArray(hex3ImportValue);
    
    	// The TESTIN structure is filled through its named fields, which come from the same twelve
    	// descriptors, and it gets values distinct from the simple imports, such as "h" rather
    	// than "a" for the one-character field.
    	IComplexField structure = (IStructure) importParams[10];
    	structure.getSimpleField("RFCCHAR1").setString("h");
    	structure.getSimpleField("RFCCHAR2").setString("ij");
        structure.getSimpleField("RFCCHAR4").setString("klmn");
    	structure.getSimpleField("RFCINT1").setInt(255);
        structure.getSimpleField("RFCINT2").setShort((short)256);
    	structure.getSimpleField("RFCINT4").setInt(123456);
        structure.getSimpleField("RFCFLOAT").setDouble(423.0858);
        // Date and time are given as digit strings of eight and six characters, in the same form
        // as the simple DATEIN and TIMEIN imports.
        structure.getSimpleField("RFCDATE").setDate("19001231");
        structure.getSimpleField("RFCTIME").setTime("123456");
        structure.getSimpleField("RFCHEX3").setByteArray(hex3ImportValue2);
        
        return importParams;
    }


    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getName()
	 */
    public String getName()
    {
        return MODULE_NAME;
    }
    
    /**
     * @see #newParameterTypes()
     */
    private SimpleInfo[] getParameterTypes()
    {
        // The array is built on the first call and the same array is returned on later calls, so
        // all parameters of one instance share it.
        if (_parameterTypes == null)
        {
            _parameterTypes = newParameterTypes();
        }

        return _parameterTypes;
    }
  

    /**Gets the raw import parameters.
     * 
     */
    public IImpExpParam [] getRawImportParameters()
    {
    	IImpExpParam [] importParams = null;

    	SessionManager sessionManager = getSessionManager();
    	ISimpleFactory simpleFactory = sessionManager.getSimpleFactory();
    	IStructureFactory structFactory = sessionManager.getStructureFactory();

        SimpleInfo [] parameterTypes = getParameterTypes();

		// As on the export side, the TESTIN structure is described by all twelve descriptors.
		ComplexInfo testStructureInfo = new ComplexInfo(parameterTypes, null);
        try
        {
			// Parameters are created in descriptor order from FLOAT through DATE, so each
			// parameter's array index equals its type constant.
			ISimple floatImport  = simpleFactory.createSimple(parameterTypes[FLOAT], "FLOATIN"); //$NON-NLS-1$
			ISimple char1Import  = simpleFactory.createSimple(parameterTypes[CHAR1], "CHAR1IN"); //$NON-NLS-1$
			ISimple int2Import = simpleFactory.createSimple(parameterTypes[INT2], "INT2IN"); //$NON-NLS-1$
			ISimple int1Import = simpleFactory.createSimple(parameterTypes[INT1], "INT1IN"); //$NON-NLS-1$
			ISimple char4Import = simpleFactory.createSimple(parameterTypes[CHAR4], "CHAR4IN"); //$NON-NLS-1$
			ISimple int4Import = simpleFactory.createSimple(parameterTypes[INT4], "INT4IN"); //$NON-NLS-1$
	        ISimple hex3Import  = simpleFactory.createSimple(parameterTypes[HEX3], "HEX3IN"); //$NON-NLS-1$
			ISimple char2Import  = simpleFactory.createSimple(parameterTypes[CHAR2], "CHAR2IN"); //$NON-NLS-1$
			ISimple timeImport  = simpleFactory.createSimple(parameterTypes[TIME], "TIMEIN"); //$NON-NLS-1$
			ISimple dateImport  = simpleFactory.createSimple(parameterTypes[DATE], "DATEIN"); //$NON-NLS-1$
			IStructure structureImport = structFactory.createStructure(testStructureInfo, "TESTIN"); //$NON-NLS-1$

			// The order matters: the parameters are accessed by index.
			importParams = new IImpExpParam [] { floatImport, char1Import, int2Import, int1Import, char4Import, int4Import, 
			                                 hex3Import, char2Import, timeImport, dateImport, structureImport };
        }
        catch (Exception e)
        {
            // A creation failure prints the trace and leaves importParams null.
            e.printStackTrace();
        }

        return importParams;
    }
    

	/**
	 * Every factory used here comes from the SessionManager singleton, and routing through this
	 * method keeps that lookup in one place.
	 */
	private SessionManager getSessionManager()
    {
    	// This singleton provides the factories needed.
    	return SessionManager.getInstance();
    }


    /* (non-Javadoc)
	 * @see com.sap.rfc.module.IModuleTemplate#getTableParameters()
	 */
    public ITable [] getTableParameters()
    {
    	SessionManager sessionManager = getSessionManager();
    	ITableFactory tableFactory = sessionManager.getTableFactory();

        ITable table = null;

		// Each call builds a new table named TESTTABLE, and its rows are described by all twelve
		// descriptors.
		String TESTTABLE_NAME = "TESTTABLE";
		SimpleInfo [] parameterTypes = getParameterTypes();
		
		ComplexInfo rowInfo = new ComplexInfo(parameterTypes, null);

		table = tableFactory.createTable(rowInfo, TESTTABLE_NAME);
        
        return new ITable [] { table };
    }

    /**Gets the types for the parameters of ZZ_RFC_CLASSLIB_TEST.
     * They also describe the rows of the test structures and the test table.
     * 
     */
    protected SimpleInfo[] newParameterTypes()
    {
        // The order here fixes the meaning of the index constants above and the field order of the
        // structures and table rows; moving an entry means updating those constants and the
        // literal indices in getInitializedImportParameters.
        return new SimpleInfo[] { new SimpleInfo("rfcfloat", 7, 8, 16), //$NON-NLS-1$
                                  new SimpleInfo("RFCCHAR1", 0, 1, 0), //$NON-NLS-1$
                                  new SimpleInfo("rfcint2", 9, 2, 0), //$NON-NLS-1$
                                  new SimpleInfo("rfcint1", 10, 1, 0), //$NON-NLS-1$
                                  new SimpleInfo("RFCCHAR4", 0, 4, 0), //$NON-NLS-1$
                                  new SimpleInfo("rfcint4", 8, 4, 0), //$NON-NLS-1$
                                  new SimpleInfo("rfchex3", 4, 3, 0), //$NON-NLS-1$
                                  new SimpleInfo("RFCCHAR2", 0, 2, 0), //$NON-NLS-1$
                                  new SimpleInfo("rfctime", 3, 6, 0), //$NON-NLS-1$
                                  new SimpleInfo("rfcdate", 1, 8, 0), //$NON-NLS-1$
                                  new SimpleInfo("RFCDATA1", 0, 50, 0), //$NON-NLS-1$
                                  new SimpleInfo("RFCDATA2", 0, 50, 0) 	//$NON-NLS-1$
                                };
    }
}
