/*
 * Records an RFC module's function name, import and export parameters and table layouts so that
 * equivalent modules can be built again later. The constructor reads the source module through its
 * parameter counts and indexed getters into three Vectors. For tables it keeps only each table's
 * complex info and parameter name, so table rows are not carried over. makeModule opens the
 * SessionManager singleton, creates an empty module through its module factory, and then replays
 * the stored name, the parameters and one newly created table per recorded layout.
 */
package com.sap.rfc.test;

import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionManager;
import com.sap.rfc.util.TraceManager;

import java.io.Serializable;
import java.util.Vector;

/**
 * Serializable description of an RFC module (function name, import, export
 * and table parameters) from which new modules can be made.
 */
 public class ModuleInfo implements Serializable{

     private Vector _importParams = new Vector();
     private Vector _exportParams = new Vector();
     /**
      * Holds TableInfo entries rather than tables, which is why makeModule must build a fresh
      * empty table for each entry.
      */
     private Vector _tableInfos = new Vector();

     private String _functionName = null;

     /**
      * Copies the function name and the parameters of the given module.
      *
      * @param aModule The module to describe.
      */
     public ModuleInfo(IRfcModule aModule){
         _functionName = aModule.getFunctionName();

         for(int i = 0; i < aModule.getImportParamCount(); i++){
             _importParams.addElement(aModule.getImportParam(i));
         }

         for(int i = 0; i < aModule.getExportParamCount(); i++){
             _exportParams.addElement(aModule.getExportParam(i));
         }

         for(int i = 0; i < aModule.getTableParamCount(); i++){
             _tableInfos.addElement(new TableInfo(aModule.getTableParam(i).getComplexInfo(),
              aModule.getTableParam(i).getParameterName()));
         }
     }

     public IRfcModule makeModule(){

        SessionManager ses = SessionManager.getInstance();

         try{
             // If the session cannot be opened, the exception text goes to the trace and
             // makeModule returns null, so every caller has to check for null.
             ses.open();
         }catch(Exception e){
             TraceManager.getInstance().println(e + "");
             return null;
         }

        IRfcModuleFactory factory = ses.getRfcModuleFactory();
        IRfcModule module = factory.createRfcModule();
        module.setFunctionName(_functionName);

        for(int i = 0; i < _importParams.size(); i++){
            module.addImportParam((IImpExpParam) _importParams.elementAt(i));
        }

         for(int i = 0; i < _exportParams.size(); i++){
             module.addExportParam((IImpExpParam) _exportParams.elementAt(i));
         }

        for(int i = 0; i < _tableInfos.size(); i++){

            TableInfo info = (TableInfo) _tableInfos.elementAt(i);

            // The table factory creates an empty table with the recorded layout, and the stored
            // parameter name is applied to it before it is added to the module.
            ITable table = SessionManager.getInstance()
             .getTableFactory()
             .createTable(info.getComplexInfo());

            table.setParameterName(info.getTableName());

            module.addTableParam(table);
        }

        return module;
     }
}
