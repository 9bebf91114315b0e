/*
 * Builds and checks an RFC_CUSTOMER_GET call. newFunctionModule assembles the module by hand from
 * two simple import parameters holding search patterns and one table parameter, CUSTOMER_T,
 * described by nine type-0 fields. After the base class records the return code, setReturnCode
 * prints the returned table as tab-separated text, header first. newAutoCreatedFunctionModule
 * offers the alternative of letting the module factory auto-create the module.
 */
package com.sap.rfc.test;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IComplexField;
import com.sap.rfc.ICursor;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.ISimple;
import com.sap.rfc.ISimpleFactory;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcBaseException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.exception.JRfcRfcConnectionException;

class RfcCustomerGetTest extends FunctionModuleTest 
{
	private static final String MODULE_NAME = "RFC_CUSTOMER_GET";
	private static final String DESIRED_CUSTOMER_NAME = "A*";
	private static final String DESIRED_CUSTOMER_NUMBER = "*";
	private IImpExpParam[] getImportParameters()
	{
		ISimpleFactory factory = getSessionManager().getSimpleFactory();
		SimpleInfo nameInfo = new SimpleInfo(null, 0,10,0);
		SimpleInfo number = new SimpleInfo(null, 0,35,0);
		// KUNNR receives the "*" pattern and NAME1 receives "A*"; the returned array lists NAME1
		// first.
		ISimple desiredName = factory.createSimple(nameInfo, "KUNNR");
		ISimple desiredNumber = factory.createSimple(number, "NAME1");
		desiredName.setString(DESIRED_CUSTOMER_NUMBER);
		desiredNumber.setString(DESIRED_CUSTOMER_NAME);
		return new ISimple[] {desiredNumber, desiredName};
	}
	
	private ITable[] getTableParameters() 
	{
		ITable customerTable = getSessionManager().getTableFactory().createTable();
		SimpleInfo[] simpleInfos = new SimpleInfo[9];
		simpleInfos[0] = new SimpleInfo("KUNNR", 0,10,0);
		simpleInfos[1] = new SimpleInfo("ANRED", 0,15,0);
		simpleInfos[2] = new SimpleInfo("NAME1", 0,35,0);
		simpleInfos[3] = new SimpleInfo("PFACH", 0,10,0);
		simpleInfos[4] = new SimpleInfo("STRAS", 0,35,0);
		simpleInfos[5] = new SimpleInfo("PSTLZ", 0,10,0);
		simpleInfos[6] = new SimpleInfo("ORT01", 0,35,0);
		simpleInfos[7] = new SimpleInfo("TELF1", 0,16,0);
		simpleInfos[8] = new SimpleInfo("TELFX", 0,31,0);
		// The nine field infos, in this order, define the columns of CUSTOMER_T.
		ComplexInfo customer_tInfo = new ComplexInfo(simpleInfos, null);
		customerTable.setParameterName("CUSTOMER_T");
		customerTable.setComplexInfo(customer_tInfo);
		try 
		{
			// A failure to set the read buffer size is printed, and the table is still returned.
			customerTable.setReadBufferSize(50);
		}
		catch ( JRfcRemoteServerException e ) 
		{
			e.printStackTrace();
		}
		return new ITable[] { customerTable };
	}
	private IRfcModule newAutoCreatedFunctionModule()
	{
		SessionManager sm = getSessionManager();
		IRfcModuleFactory moduleFactory = sm.getRfcModuleFactory();
		IRfcModule newlyCreatedModule = null;
		
		try 
		{
			// Creation is serialized on the shared SessionManager, so two tests cannot auto-create
			// through it at the same moment.
			synchronized(sm)
			{
				newlyCreatedModule = moduleFactory.autoCreateRfcModule(MODULE_NAME);
			}
			
		} 
		catch (JRfcRemoteAutoCreateException e) 
		{
			e.printStackTrace();
		}
		catch ( JRfcRfcConnectionException e ) 
		{
			e.printStackTrace();
		}		
		// Null when creation or the connection fails.
		return newlyCreatedModule;
	}
	protected IRfcModule newFunctionModule () 
	{
		IRfcModuleFactory moduleFactory = getSessionManager().getRfcModuleFactory();
		IImpExpParam[] impParams = getImportParameters();
		ITable[] tables = getTableParameters();
		int i;
		IRfcModule rfcModule = moduleFactory.createRfcModule(MODULE_NAME);
		for ( i = 0; i < impParams.length; i++ )
		{
			rfcModule.addImportParam(impParams[i]);
		}
		for ( i = 0; i < tables.length; i++ )
		{
			rfcModule.addTableParam(tables[i]);
		}
		
		return rfcModule;
	}
	protected void setReturnCode(int errorCode) 
	{
		// The table is printed whatever the code is, after the base class has stored it.
		super.setReturnCode(errorCode);
		IRfcModule module = getFunctionModule();
		ITable resultTable = module.getTableParam("CUSTOMER_T");
		System.out.println("Table row count = " + resultTable.getRowCount());
		
		try 
		{
			ComplexInfo complexInfo = resultTable.getComplexInfo();
			int columnCount = complexInfo.getCount();
			
			for (int i = 0; i < columnCount; i++) 
			{
				// Each column's field info is cast to SimpleInfo to print its field name.
				SimpleInfo simpleInfo = (SimpleInfo) complexInfo.getFieldInfo(i);
				System.out.print(simpleInfo.getFieldName());
				System.out.print("\t");
			}
			System.out.println();
			
			ICursor rowCursor = resultTable.createCursor();
			// The cursor starts on its current row and advances with getNextRow until that returns
			// null; println of "\n" leaves an empty line after each row.
			for (IComplexField curRow = rowCursor.getCurrentRow(); curRow != null; curRow = rowCursor.getNextRow()) 
			{
				for (int i = 0; i < columnCount; i++)
				{
					ISimpleField curField = curRow.getSimpleField(i);
					System.out.print(curField.getString());
					System.out.print("\t");
				}
				System.out.println("\n");
			}
		}
		catch (JRfcBaseException e) 
		{
			e.printStackTrace();
		}
	}
}
