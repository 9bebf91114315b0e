package com.sap.rfc.test;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IRow;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcBaseRuntimeException;

import java.io.File;

/**
 * Tests for the functionality available via com.sap.rfc ITable classes.
 */
public class ITableTest
	extends RFCTest
{
  //************************LOCALS
    private int BUFFER_SIZE;
  //************************CONSTR
    public ITableTest()
    {
      // The log goes under the Outputs directory, using the platform separator.
      this.outputFileName = "Outputs" + File.separator + "ITableTestResults.log";
    }
  //************************PROTECTED
    protected int getCodeCoverage() throws Exception
    {
      //************************INIT
      SessionManager manager = SessionManager.getInstance();
      manager.open();
      //construct empty table
      echoAndLog("Constructing empty table");
      ComplexInfo finfo = getTableInfo();
      ITable tabl = manager.getTableFactory().createTable();
      printOK();
      // The buffer size set by runTest is applied before any rows exist, and again to every table
      // created below.
      tabl.setReadBufferSize(BUFFER_SIZE);
      //************************TESTING
      //************************SUBE
      //try to create a row in an empty table
      echoAndLog("Trying to get row data from empty table");
      // A table without ComplexInfo must refuse to create a row; the Exception thrown here is not
      // a JRfcBaseRuntimeException, so it escapes and fails the test.
      try
      {
        tabl.createEmptyRow();
        throw new Exception("Shouldn't have been able to create row!");
      }
      catch(JRfcBaseRuntimeException ex)
      {
        printOK();
      }
      //************************SUBE
      //set table info to empty table
      echoAndLog("Filling empty table with data");
      // This table is discarded right after; the next step replaces it with one built from finfo
      // and a name.
      tabl.setComplexInfo(finfo);
      printOK();

      //construct table with field info and name
      echoAndLog("Constructing table with ComplexInfo and name");
      tabl = manager.getTableFactory().createTable(finfo, "MY_TABLE");
      tabl.setReadBufferSize(BUFFER_SIZE);
      printOK();
      //************************SUBE
      //get empty row from table
      echoAndLog("Getting empty row from table");
      IRow row = tabl.createEmptyRow();
      printOK();
      //************************SUBE
      //set fields, add row
      echoAndLog("Adding empty row to table");
      // Only the first two fields (COMP_CODE, GL_ACCOUNT) are filled; the others stay empty.
      row.getSimpleField(0).setString("3000");
      row.getSimpleField(1).setString("E");
      tabl.appendRow(row);
      printOK();
      //************************SUBE
      //change field, add row
      echoAndLog("Creating row, changing field, and adding to table");
      IRow row2 = tabl.createEmptyRow();
      row2.getSimpleField(0).setString("4000");
      row2.getSimpleField(1).setString("E");
      tabl.appendRow(row2);
      printOK();

      //************************SUBE
      //get row count
      echoAndLog("Getting row count: " + tabl.getRowCount());
      if( tabl.getRowCount() != 2 )
        throw new Exception("Incorrect count!");
      printOK();
      //************************SUBE
      //get rows with both fetch directions
      echoAndLog("Getting individual row, cached forwards");
      tabl.setFetchForward(true);
      // Forward fetch is checked on row 0 and backward fetch on row 1, so each direction reads a
      // different row.
      if( !tabl.getRow(0).equals(row) )
        throw new Exception("getRow(int) failed!");
      printOK();
      echoAndLog("Getting individual row, cached backwards");
      tabl.setFetchForward(false);
      if( !tabl.getRow(1).equals(row2) )
        throw new Exception("getRow(int) failed!");
      printOK();
      //************************SUBE
      //delete all
      echoAndLog("Deleting all rows");
      tabl.deleteAllRows();
      printOK();
      //************************SUBE
      //check row count
      echoAndLog("Getting row count: " + tabl.getRowCount());
      if( tabl.getRowCount() != 0 )
        throw new Exception("Incorrect count!");
      printOK();
      //************************SUBE
      //add and remove a row
      echoAndLog("Adding and removing row");
      // Appending one row and deleting index 0 must bring the count back to 0.
      tabl.appendRow(row);
      tabl.deleteRow(0);
      printOK();
      //************************SUBE
      //check row count
      echoAndLog("Getting row count: " + tabl.getRowCount());
      if( tabl.getRowCount() != 0 )
        throw new Exception("Incorrect count!");
      printOK();
      //************************DESTR
      //add rows back
      echoAndLog("Re-adding rows");
      // row at index 0 and row2 at index 1; copyFrom and updateRow below rely on both rows being
      // present.
      tabl.appendRow(row);
      tabl.appendRow(row2);
      printOK();

      //construct table and copyFrom into it
      echoAndLogLine("Testing copyFrom");
      ITable tabl2 = manager.getTableFactory().createTable(finfo, "MY_TABLE");
      tabl2.setReadBufferSize(BUFFER_SIZE);
      tabl2.copyFrom(tabl);
      echoAndLogLine("**Table 1**");
      outputTextTable(tabl);
      echoAndLogLine("**Table 2**");
      outputTextTable(tabl2);

      //construct table and moveFrom into it
      echoAndLogLine("Testing moveFrom");
      ITable tabl3 = manager.getTableFactory().createTable(finfo, "MY_TABLE");
      tabl3.setReadBufferSize(BUFFER_SIZE);
      // moveFrom must leave the source table empty, checked right after.
      tabl3.moveFrom(tabl2);
      echoAndLogLine("**Table 3**");
      outputTextTable(tabl3);

      //check if tabl2 is now empty
      if( !tabl2.isEmpty() )
        throw new Exception("moveFrom doesn't work! Table still has information!");
      //************************DESTR
      echoAndLog("Testing updateRow");
      // Overwrites row2 at index 1 with row, so both rows must then compare equal.
      tabl.updateRow(1, row);
      if( !tabl.getRow(1).equals(tabl.getRow(0)) )
        throw new Exception("updateRow doesn't work!");
      printOK();
      return(0);
    }
    /**
     * Same four fields as IRfcModuleTest.getTable, but with the info named "MY_TABLE".
     */
    protected ComplexInfo getTableInfo()
    {
      IFieldInfo[] fieldInfos = new IFieldInfo[4];
      fieldInfos[0] = new SimpleInfo("COMP_CODE", 0, 4, 0);
      fieldInfos[1] = new SimpleInfo("GL_ACCOUNT", 0, 10, 0);
      fieldInfos[2] = new SimpleInfo("SHORT_TEXT", 0, 20, 0);
      fieldInfos[3] = new SimpleInfo("LONG_TEXT", 0, 50, 0);
      return new ComplexInfo(fieldInfos, "MY_TABLE");
    }
  //************************PUBLIC
    public int runTest()
    {
      //run the whole test with three buffer sizes
      try
      {
    	  // The whole test runs three times, with buffer sizes -1, 6 and 0; the first failing pass
    	  // stops the run with 1.
    	  BUFFER_SIZE = -1;
    	  echoAndLogLine("Testing with buffer size = -1");
    	  if( getCodeCoverage() == 1 )
    		return(1);
    	  BUFFER_SIZE = 6;
    	  echoAndLogLine("Testing with buffer size = 6");
      	  if( getCodeCoverage() == 1 )
      		return(1);
      	  BUFFER_SIZE = 0;
    	  echoAndLogLine("Testing with buffer size = 0");
          return(getCodeCoverage());
      }
      catch(Exception e)
      {
        echoAndLogLine("\n" + e.toString());
        return(1);
      }
    }
}
