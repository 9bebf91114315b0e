/*
 * Exercises the RFC module factory end to end against a session opened through the SessionManager
 * singleton. getCodeCoverage first builds three simple parameters plus the structure and table
 * from getStructure and getTable, and checks the counts of a module created with all of them. It
 * then fills an empty module step by step, checking counts and lookups after each add, remove and
 * replace of import, export and table parameters, before onVerifyCommunication drives a separate
 * module through call and receive. Every failed check throws, and runTest turns any exception into
 * a return value of 1 after closing the session.
 */
package com.sap.rfc.test;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcFunction;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ISimple;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.module.JModuleFactory;
import com.sap.rfc.module.JRfcSystemInfo;

/**
 * Tests for the functionality available via com.sap.rfc.module classes.
 */
public class IRfcModuleTest
	extends RFCTest
{
  //************************PROTECTED
    protected IImpExpParam getBadStructure() {
      // Builds the same nine-field "RETURN" layout as getStructure, except that the last field is
      // named BAD_FIELD instead of MESSAGE_V4.
      SessionManager manager = SessionManager.getInstance();
      IFieldInfo[] fieldInfos = new IFieldInfo[9];
      fieldInfos[0] = new SimpleInfo("TYPE", 0, 1, 0);
      fieldInfos[1] = new SimpleInfo("CODE", 0, 5, 0);
      fieldInfos[2] = new SimpleInfo("MESSAGE", 0, 220, 0);
      fieldInfos[3] = new SimpleInfo("LOG_NO", 0, 20, 0);
      fieldInfos[4] = new SimpleInfo("LOG_MSG_NO", 6, 5, 0);
      fieldInfos[5] = new SimpleInfo("MESSAGE_V1", 0, 50, 0);
      fieldInfos[6] = new SimpleInfo("MESSAGE_V2", 0, 50, 0);
      fieldInfos[7] = new SimpleInfo("MESSAGE_V3", 0, 50, 0);
      fieldInfos[8] = new SimpleInfo("BAD_FIELD", 0, 50, 0);
      // Wraps the field array into the metadata from which the structure factory creates the
      // parameter.
      ComplexInfo compinfo = new ComplexInfo(fieldInfos, null);
      return (IImpExpParam)manager.getStructureFactory().createStructure(compinfo, "RETURN");
    }
  //************************PROTECTED
    protected int getCodeCoverage() throws Exception
    {
      //************************INIT
      //disposal is performed in "catch"
      SessionManager manager = SessionManager.getInstance();
      // The session must be open before any factory obtained from the manager is used; if a later
      // step throws, runTest's catch closes it.
      manager.open();
      //create simple parameters
      SimpleInfo sinfo = new SimpleInfo("COMPANYCODE", 0, 4, 0);
      // The parameter is created under the same name as its metadata, so the later name lookups
      // for "COMPANYCODE" reach it.
      ISimple str1 = manager.getSimpleFactory().createSimple(sinfo, "COMPANYCODE");

      sinfo = new SimpleInfo("LANGUAGE", 0, 1, 0);
      ISimple str2 = manager.getSimpleFactory().createSimple(sinfo, "LANGUAGE");

      sinfo = new SimpleInfo("LANGUAGE_ISO", 0, 2, 0);
      ISimple str3 = manager.getSimpleFactory().createSimple(sinfo, "LANGUAGE_ISO");
      //create structure
      IImpExpParam struct = getStructure();
      //create table
      ITable tabl = getTable();
      //construct call with everything
      echoAndLog("Constructing module with full meta-data");
      // Three simple imports, one structure export and one table are passed here, which is exactly
      // what the three count checks below expect: 3, 1 and 1.
      IRfcFunction call = manager.getRfcModuleFactory().createRfcModule("ACCOUNT_LIST", new IImpExpParam[] { str1, str2, str3 }, new IImpExpParam[] { struct }, new ITable[] { tabl });
      printOK();
      //************************TESTING
      //************************SUBE
      //get import parameter count
      echoAndLog("Getting import param count: " + call.getImportParamCount());
      if( call.getImportParamCount() != 3 )
        throw new Exception("Import param count failed!");
      printOK();
      //************************SUBE
      //get export parameter count
      echoAndLog("Getting export param count: " + call.getExportParamCount());
      if( call.getExportParamCount() != 1 )
        throw new Exception("Export param count failed!");
      printOK();
      //************************SUBE
      //get table count
      echoAndLog("Getting table count: " + call.getTableParamCount());
      if( call.getTableParamCount() != 1 )
        throw new Exception("Table count failed!");
      printOK();

      //************************INIT
      //construct with nothing, set connection and name
      echoAndLog("Constructing empty module");
      // An empty module needs a connection and a function name set explicitly before parameters
      // are added.
      call = manager.getRfcModuleFactory().createRfcModule();
      call.setConnection(manager.getDefaultConnection());
      call.setFunctionName("BAPI_GL_ACC_GETLIST");
      printOK();

      //************************SUBE
      //add all import simple parameters
      echoAndLog("Adding simple import parameters");
      // Insertion order fixes the indices used below: str1 is at 0, str2 at 1 and str3 at 2.
      call.addImportParam(str1);
      call.addImportParam(str2);
      call.addImportParam(str3);
      printOK();
      //************************SUBE
      //add nested structure
      echoAndLog("Adding structure import parameter");
      // The structure becomes the fourth import, so it sits at index 3 and the import count
      // becomes 4.
      call.addImportParam(struct);
      printOK();
      //************************TESTING
      //************************SUBE
      //get import parameter count
      echoAndLog("Getting parameter count: " + call.getImportParamCount());
      if( call.getImportParamCount() != 4 )
        throw new Exception("Incorrect count!");
      printOK();
      //************************SUBE
      //get individual parameters by index and by name
      echoAndLog("Getting individual parameters");
      // Each parameter is fetched by index and by name through the generic, simple and structure
      // getters, and all six lookups must return the added object.
      if( !call.getImportParam(0).equals(str1) )
        throw new Exception("getImportParam(int) failed!");
      if( !call.getImportParam("COMPANYCODE").equals(str1) )
        throw new Exception("getImportParam(String) failed!");
      if( !call.getSimpleImportParam(0).equals(str1) )
        throw new Exception("getSimpleImportParam(int) failed!");
      if( !call.getSimpleImportParam("COMPANYCODE").equals(str1) )
        throw new Exception("getSimpleImportParam(String) failed!");
      if( !call.getStructImportParam(3).equals(struct) )
        throw new Exception("getStructImportParam(int) failed!");
      if( !call.getStructImportParam("RETURN").equals(struct) )
        throw new Exception("getStructImportParam(String) failed!");
      printOK();
      //************************SUBE
      //remove and then re-add import struct parameter
      echoAndLog("Removing/adding/removing structure parameter");
      // The structure is removed by index, then by name, then by object reference, with a re-add
      // between each removal; the net effect is that it is gone and the count drops back from 4 to
      // 3.
      call.removeImportParam(3);
      call.addImportParam(struct);
      call.removeImportParam("RETURN");
      call.addImportParam(struct);
      call.removeImportParam(struct);
      printOK();
      //************************TESTING
      //************************SUBE
      //get import parameter count
      echoAndLog("Getting parameter count: " + call.getImportParamCount());
      if( call.getImportParamCount() != 3 )
        throw new Exception("Incorrect count!");
      printOK();
      //************************SUBE
      //replace parameters
      echoAndLog("Replacing import parameters");
      IImpExpParam tempstr;
      // A clone is modified so that str1 itself keeps its value; the test requires
      // replaceImportParam to return a parameter equal to str1, the entry whose name the clone
      // shares.
      tempstr = (IImpExpParam)str1.clone();
      ((ISimple)tempstr).setString("3433");
      if( !call.replaceImportParam(tempstr).equals(str1) )
        throw new Exception("Replacement failed!");
      tempstr = (IImpExpParam)str2.clone();
      ((ISimple)tempstr).setString("E");
      if( !call.replaceImportParam(tempstr).equals(str2) )
        throw new Exception("Replacement failed!");
      printOK();
      //************************SUBE
      //add export simple parameter
      echoAndLog("Adding simple export parameter");
      // The same str1 object is added as an export too; import and export counts are checked
      // separately, so the export count starts from 0 here.
      call.addExportParam(str1);
      printOK();
      //************************SUBE
      //add export structure parameter
      echoAndLog("Adding structure export parameter");
      call.addExportParam(struct);
      printOK();
      //************************TESTING
      //************************SUBE
      //get export parameter count
      echoAndLog("Getting parameter count: " + call.getExportParamCount());
      // str1 plus the structure gives 2 exports.
      if( call.getExportParamCount() != 2 )
        throw new Exception("Incorrect count!");
      printOK();
      //************************SUBE
      //get individual parameters by index and by name
      echoAndLog("Getting individual export params");
      if( !call.getExportParam(0).equals(str1) )
        throw new Exception("getExportParam(int) failed!");
      if( !call.getExportParam("COMPANYCODE").equals(str1) )
        throw new Exception("getExportParam(String) failed!");
      if( !call.getSimpleExportParam(0).equals(str1) )
        throw new Exception("getSimpleExportParam(int) failed!");
      if( !call.getSimpleExportParam("COMPANYCODE").equals(str1) )
        throw new Exception("getSimpleExportParam(String) failed!");
      // The structure is at export index 1 because it was appended after str1.
      if( !call.getStructExportParam(1).equals(struct) )
        throw new Exception("getStructExportParam(int) failed!");
      if( !call.getStructExportParam("RETURN").equals(struct) )
        throw new Exception("getStructExportParam(String) failed!");
      //************************SUBE
      //remove and then re-add export parameter
      echoAndLog("Removing/adding/removing simple parameters");
      // The same remove-by-index, by-name and by-object sequence applied to str1 leaves only the
      // structure, so the expected export count is 1.
      call.removeExportParam(0);
      call.addExportParam(str1);
      call.removeExportParam("COMPANYCODE");
      call.addExportParam(str1);
      call.removeExportParam(str1);
      echoAndLog("Getting parameter count: " + call.getExportParamCount());
      if( call.getExportParamCount() != 1 )
        throw new Exception("Incorrect count!");
      printOK();
      //************************SUBE
      //replace parameters
      echoAndLog("Replacing export parameter");
      // Replacing with a clone of the structure must hand back a parameter equal to the original
      // struct.
      if( !call.replaceExportParam((IImpExpParam)struct.clone()).equals(struct) )
        throw new Exception("Replacement failed!");
      printOK();
      //************************SUBE
      //add table parameter
      echoAndLog("Adding table parameter");
      call.addTableParam(tabl);
      printOK();
      //************************TESTING
      //by index and by name
      echoAndLog("Getting table parameters");
      if( !call.getTableParam(0).equals(tabl) )
        throw new Exception("getTableParam(int) failed!");
      // "ACCOUNT_LIST" is the name getTable gives the table.
      if( !call.getTableParam("ACCOUNT_LIST").equals(tabl) )
        throw new Exception("getTableParam(String) failed!");
      printOK();
      echoAndLog("Getting table count: " + call.getTableParamCount());
      if( call.getTableParamCount() != 1 )
        throw new Exception("Incorrect count!");
      printOK();
      //************************SUBE
      //remove table parameter
      echoAndLog("Removing table parameter");
      // After removal by object reference the expected table count is 0.
      call.removeTableParam(tabl);
      printOK();
      echoAndLog("Getting table count: " + call.getTableParamCount());
      if( call.getTableParamCount() != 0 )
        throw new Exception("Incorrect count!");
      printOK();
      //************************SUBE
      //add and then replace
      echoAndLog("Adding again and replacing");
      call.addTableParam(tabl);
      // getTable() builds a fresh table with the same name, "ACCOUNT_LIST", so the replacement
      // keeps the count at 1 rather than adding a second table.
      call.replaceTableParam(getTable());
      printOK();
      echoAndLog("Getting table count: " + call.getTableParamCount());
      if( call.getTableParamCount() != 1 )
        throw new Exception("Incorrect count!");
      printOK();
      //************************DESTR
      onVerifyCommunication();
      // Zero is returned only when no check threw.
      return(0);
    }
    /**
     * Builds the nine-field structure named "RETURN"; the name-based structure lookups in
     * getCodeCoverage depend on this name.
     */
    protected IImpExpParam getStructure()
    {
      SessionManager manager = SessionManager.getInstance();
      IFieldInfo[] fieldInfos = new IFieldInfo[9];
      fieldInfos[0] = new SimpleInfo("TYPE", 0, 1, 0);
      fieldInfos[1] = new SimpleInfo("CODE", 0, 5, 0);
      fieldInfos[2] = new SimpleInfo("MESSAGE", 0, 220, 0);
      fieldInfos[3] = new SimpleInfo("LOG_NO", 0, 20, 0);
      fieldInfos[4] = new SimpleInfo("LOG_MSG_NO", 6, 5, 0);
      fieldInfos[5] = new SimpleInfo("MESSAGE_V1", 0, 50, 0);
      fieldInfos[6] = new SimpleInfo("MESSAGE_V2", 0, 50, 0);
      fieldInfos[7] = new SimpleInfo("MESSAGE_V3", 0, 50, 0);
      fieldInfos[8] = new SimpleInfo("MESSAGE_V4", 0, 50, 0);
      ComplexInfo compinfo = new ComplexInfo(fieldInfos, null );
      return (IImpExpParam)manager.getStructureFactory().createStructure(compinfo, "RETURN");
    }
    /**
     * Builds the four-field table named "ACCOUNT_LIST" on each call, so every call yields a new
     * object with the same name and layout.
     */
    protected ITable getTable()
    {
      SessionManager manager = SessionManager.getInstance();
      IFieldInfo[] fieldInfos = new IFieldInfo[4];
      fieldInfos[0] = new SimpleInfo("COMP_CODE", 0, 4, 0);
      fieldInfos[1] = new SimpleInfo("GL_ACCOUNT", 0, 10, 0);
      fieldInfos[2] = new SimpleInfo("SHORT_TEXT", 0, 20, 0);
      fieldInfos[3] = new SimpleInfo("LONG_TEXT", 0, 50, 0);
      ComplexInfo compinfo = new ComplexInfo(fieldInfos, null);
      return manager.getTableFactory().createTable(compinfo, "ACCOUNT_LIST");
    }
    public void onVerifyCommunication() throws Exception
    {
      // This module comes from JModuleFactory and a new JRfcSystemInfo, independent of the module
      // tested in getCodeCoverage.
      IRfcModule rc = JModuleFactory.getInstance().createRfcModule(new JRfcSystemInfo());
      int retval;
      //************************TESTING
	  //call, receive and call-receive
      echoAndLog("Calling");
	  rc.call();
      printOK();
      echoAndLog("Receiving");
      // receive and callReceive results are compared with 0, which the error messages call RFC_OK;
      // any other value fails the test.
      retval = rc.receive();
      if( retval != 0 )
    	throw new Exception("Returned " + retval + "," +
    		                "not RFC_OK");
      printOK();
      echoAndLog("Call-receiving");
	  // callReceive performs the call and the receive in one step, after the separate call and
	  // receive above.
	  retval = rc.callReceive();
    if( retval != 0 )
    	throw new Exception("Returned " + retval + "," +
    		                "not RFC_OK");
      printOK();
    }
  //************************PUBLIC
    public int runTest()
    {
      int retval;
      try
      {
        retval = getCodeCoverage();
      }
      catch(Exception e)
      {
        // The session manager is a singleton, so closing it here ends the session opened by
        // getCodeCoverage before the error is logged and 1 is returned.
        SessionManager manager = SessionManager.getInstance();
        manager.close();
        echoAndLogLine("\n" + e.toString());
        return(1);
      }
      return(retval);
    }
}
