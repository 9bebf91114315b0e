/*
 * Calls BAPI_GL_ACC_GETLIST three times, each time building the module a different way: fully
 * auto-created, created empty with an auto-created RETURN structure and ACCOUNT_LIST table, and
 * built entirely from hand-written meta-data. Every subtest sets the first import parameter to
 * "5000", calls the module and passes it to generateFunctionResults. runTest runs the three in
 * that order, flushes the TraceManager and returns the comparison against the log file named in
 * the constructor. Any exception is logged, skips the remaining subtests and returns 1.
 */
package com.sap.rfc.test;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.ISimple;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.util.TraceManager;

import java.io.File;

public class IFactoriesTest extends RFCTest
{
  public IFactoriesTest()
  {
    // Path of the results log, built with the platform separator, for example
    // Outputs/IFactoriesTestResults.log on Unix-like systems.
    outputFileName = "Outputs"+File.separator+"IFactoriesTestResults.log";
  }

  /**
   * Adds COMPANYCODE first, so import parameter index 0 used by the callers is the company code
   * that receives "5000"; LANGUAGE and LANGUAGE_ISO follow.
   */
  protected void addImportParamsToModule(IRfcModule module) throws Exception
  {
    SessionManager sMgr = SessionManager.getInstance();
    SimpleInfo info = new SimpleInfo("COMPANYCODE",0,4,0);
    ISimple companyCode = sMgr.getSimpleFactory().createSimple(info,"COMPANYCODE");
    info = new SimpleInfo("LANGUAGE",0,1,0);
    ISimple language = sMgr.getSimpleFactory().createSimple(info,"LANGUAGE");
    info = new SimpleInfo("LANGUAGE_ISO",0,2,0);
    ISimple languageIso = sMgr.getSimpleFactory().createSimple(info,"LANGUAGE_ISO");
    module.addImportParam(companyCode);
    module.addImportParam(language);
    module.addImportParam(languageIso);
  }

  protected void autoCreateModuleTest() throws Exception
  {
    SessionManager sMgr = SessionManager.getInstance();
    sMgr.open();
    IRfcModuleFactory rmf = sMgr.getRfcModuleFactory();
    IRfcModule module = rmf.autoCreateRfcModule("BAPI_GL_ACC_GETLIST");
    // Index 0 is the first import parameter in the order the auto-created module lists it.
    module.getSimpleImportParam(0).setString("5000");
    module.callReceive();
    generateFunctionResults(module);
  }

  protected void autoCreateParamsTest() throws Exception
  {
    SessionManager sMgr = SessionManager.getInstance();
    sMgr.open();
    IRfcModuleFactory rmf = sMgr.getRfcModuleFactory();
    // createRfcModule starts the module without parameters; the export structure, table and
    // imports are all added before the call.
    IRfcModule module = rmf.createRfcModule("BAPI_GL_ACC_GETLIST");
    IStructure structure = sMgr.getStructureFactory().autoCreateStructure("RETURN","BAPIRETURN");
    ITable table = sMgr.getTableFactory().autoCreateTable("ACCOUNT_LIST","BAPI3006_1");
    module.addExportParam(structure);
    module.addTableParam(table);
    addImportParamsToModule(module);
    module.getSimpleImportParam(0).setString("5000");
    module.callReceive();
    generateFunctionResults(module);
  }

  /**
   * Hand-built nine-field meta-data for the RETURN export, used by manualCreateAllTest in place of
   * the auto-created BAPIRETURN structure.
   */
  protected IImpExpParam getStructure()
  {
    SessionManager sMgr = SessionManager.getInstance();
    IFieldInfo[] infos =
      new IFieldInfo[]
      {
        new SimpleInfo("TYPE",0,1,0),
        new SimpleInfo("CODE",0,5,0),
        new SimpleInfo("MESSAGE",0,220,0),
        new SimpleInfo("LOG_NO",0,20,0),
        new SimpleInfo("LOG_MSG_NO",6,5,0),
        new SimpleInfo("MESSAGE_V1",0,50,0),
        new SimpleInfo("MESSAGE_V2",0,50,0),
        new SimpleInfo("MESSAGE_V3",0,50,0),
        new SimpleInfo("MESSAGE_V4",0,50,0)
      };
    ComplexInfo complexInfo = new ComplexInfo(infos,null);
    return sMgr.getStructureFactory().createStructure(complexInfo,"RETURN");
  }

  /**
   * Hand-built four-field meta-data for the ACCOUNT_LIST table parameter, used in place of the
   * auto-created table.
   */
  protected ITable getTable()
  {
    SessionManager sMgr = SessionManager.getInstance();
    IFieldInfo[] infos =
      new IFieldInfo[]
      {
        new SimpleInfo("COMP_CODE",0,4,0),
        new SimpleInfo("GL_ACCOUNT",0,10,0),
        new SimpleInfo("SHORT_TEXT",0,20,0),
        new SimpleInfo("LONG_TEXT",0,50,0)
      };
    ComplexInfo complexInfo = new ComplexInfo(infos,null);
    return sMgr.getTableFactory().createTable(complexInfo,"ACCOUNT_LIST");
  }

  protected void manualCreateAllTest() throws Exception
  {
    SessionManager sMgr = SessionManager.getInstance();
    sMgr.open();
    IRfcModuleFactory rmf = sMgr.getRfcModuleFactory();
    IRfcModule module = rmf.createRfcModule("BAPI_GL_ACC_GETLIST");
    addImportParamsToModule(module);
    module.addExportParam(getStructure());
    module.addTableParam(getTable());
    module.getSimpleImportParam(0).setString("5000");
    module.callReceive();
    generateFunctionResults(module);
  }

  public int runTest()
  {
    try
    {
      echoAndLogLine("**** Subtest that auto-creates all components");
      autoCreateModuleTest();
      echoAndLogLine("**** Subtest that auto-creates all parameters");
      autoCreateParamsTest();
      echoAndLogLine("**** Subtest that manually creates all components");
      manualCreateAllTest();
      TraceManager.getInstance().flush();
      return compareResultsToOutputFile();
    }
    catch(Exception e)
    {
      echoAndLogLine("\n"+e);
      return 1;
    }
  }
}
