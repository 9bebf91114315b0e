package com.sap.rfc.jni;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcFunction;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ISimple;
import com.sap.rfc.ISimpleFactory;
import com.sap.rfc.IStructure;
import com.sap.rfc.IStructureFactory;
import com.sap.rfc.ITable;
import com.sap.rfc.ITableFactory;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.module.JModuleFactory;
import com.sap.rfc.module.JRfcGetFunctionInterface;
import com.sap.rfc.util.Utilities;

import java.text.MessageFormat;

/**
 * Base for factories that build function modules from the interface description a remote system
 * returns for a function name.
 */
public class JFunctionFactory
{
  protected static final String ERROR_MESSAGE_UNEXPECTED_NULL = "\"{0}\" was unexpectedly null";
  protected static final String DEFAULT_LANGUAGE_VALUE = "E";
  protected static final String AUTO_CREATE_EXCEPT_TAG = " autoCreateRfcModule: ";

  /**
   * Returns the default connection that the factory uses when constructing a new module.
   *
   * @return The default connection
   */
  protected IRfcConnection getConnection()
  {
    // Only NullPointerException is translated; when getInstance() itself returned null the message
    // names it, otherwise the original exception text is kept.
    try {
      return SessionManager.getInstance().getDefaultConnection();
    } catch (NullPointerException e) {
      String msg = String.valueOf(e);
      if (SessionManager.getInstance() == null)
        msg = MessageFormat.format(ERROR_MESSAGE_UNEXPECTED_NULL, new String[] { "SessionManager.getInstance()" });

      throw new JRfcNullPointerException(msg);
    }
  }

  /**
   * Connects to the server to get the interface information of the requested function.
   *
   * @param connection The new module's associated connection
   * @param functionName The new module's associated function name
   * @return The table describing the function's parameters
   */
  protected ITable getFunctionDefinition(IRfcConnection connection, String functionName)
    throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRfcConnectionException,
    JRfcRemoteOutOfMemoryError, JRfcRemoteAutoCreateException
  {
    // Creates internal helper function module.
    IRfcModule getInterface = JModuleFactory.getInstance().createRfcModule(
      connection, new JRfcGetFunctionInterface(connection.getR3Release())
    );

    // Sets input parameters.
    getInterface.getSimpleImportParam("FUNCNAME").setString(functionName);
    // The language sent with every interface lookup is always DEFAULT_LANGUAGE_VALUE.
    getInterface.getSimpleImportParam("LANGUAGE").setString(DEFAULT_LANGUAGE_VALUE);

    // Calls internal helper function module.
    int rc;
    // Every failure of the helper call, checked or not, becomes JRfcRemoteAutoCreateException, so
    // callers handle one type; the cause survives only as text.
    try {
      rc = getInterface.callReceive();
    } catch (Exception e) {
      throw new JRfcRemoteAutoCreateException(getClass().getName() + AUTO_CREATE_EXCEPT_TAG + e);
    }
    // A nonzero return code means no usable definition; the code is appended to the message, e.g.
    // "... definition! 2".
    if (rc != 0) {
      throw new JRfcRemoteAutoCreateException(
        getClass().getName() + AUTO_CREATE_EXCEPT_TAG +
        "Cannot get function interface definition! " + rc
      );
    }

    // Returns the interface definition table.
    return getInterface.getTableParam("PARAMS");
  }

  /**
   * Given the interface information table, processes each row and adds
   * its corresponding parameter into the function module.
   *
   * @param function The function module to be initialized.
   * @param params The interface information table.
   */
  protected void initializeFunctionWithParameters(IRfcFunction function, ITable params)
    throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRfcConnectionException,
    JRfcRemoteOutOfMemoryError, JRfcRemoteAutoCreateException
  {
    IComplexField structure;

    // Obtains the three ctrl factories.
    SessionManager sessionManager = SessionManager.getInstance();
    // The factories are fetched once; every row below uses the same ones.
    IStructureFactory structureFactory = sessionManager.getStructureFactory();
    ITableFactory tableFactory = sessionManager.getTableFactory();
    ISimpleFactory simpleFactory = sessionManager.getSimpleFactory();

    // Loops through the interface information table
    // to get each parameter one by one.
    int x = params.getRowCount();
    char c;
    // Rows are handled in table order, so parameters are added to the function in that order. An
    // empty table adds nothing.
    for (int i=0; i<x; i++) {
      // Resets the temporary variables.
      structure = null;

      // Gets the current row from the interface information table.
      try {
        structure = params.getRow(i);
      } catch (Exception e) {
        throw new JRfcRemoteAutoCreateException(
          getClass().getName() + AUTO_CREATE_EXCEPT_TAG + e
        );
      }

      // Gets the parameter class of the current row.
      c = structure.getSimpleField(0).getChar();

      // Skips rows of class 'X'.
      if (c == 'X') {
        // Rows of class 'X' are skipped without being checked or added.
        continue;
      }

      // Handles only import ('I'), export ('E') and table ('T') parameters.
      if (c != 'I' &&
          c != 'E' &&
          c != 'T') {
        // Any other class stops the whole build; parameters from earlier rows stay added to the
        // function.
        throw new JRfcRemoteAutoCreateException(
          getClass().getName() + AUTO_CREATE_EXCEPT_TAG +
          "Not an import, export, or table parameter!"
        );
      }

      // Assigns variables with the rest fields of the row.
      String sName = structure.getSimpleField(1).getString();
      // Columns read: 0 class, 1 parameter name, 2 type name, 3 field name, 4 element type, 7
      // level, 8 scale. Columns 5 and 6 are not read.
      String tName = structure.getSimpleField(2).getString();
      String fName = structure.getSimpleField(3).getString();
      char   eType = structure.getSimpleField(4).getChar();
      int    level = structure.getSimpleField(7).getInt();
      int    scale = structure.getSimpleField(8).getInt();

      // Does not handle parameter/type without its name.
      if (sName.length() == 0 || tName.length() == 0) {
        // Both the parameter name and the type name must be non-empty.
        throw new JRfcRemoteAutoCreateException(
          getClass().getName() + AUTO_CREATE_EXCEPT_TAG +
          "Invalid parameter!"
        );
      }

      // Checks if this is a structure or a basic type.
      boolean bStruct = false;
      // An import or export row without a field name describes a whole structure; a row with one
      // is a single simple field.
      if ((c == 'I' || c == 'E') && fName.length() == 0) {
        bStruct = true;
      } else if (c == 'T') { // Table parameters are always built from a structure.
        bStruct = true;
      }

      // Processes structure parameter.
      if (bStruct) {
        // Creates the RFC structure.
        IStructure subStruct = structureFactory.autoCreateStructure(
          sName, function.getConnection(), tName
        );

        // Adds the structure into the function.
        switch (c) {
        case 'I':
          function.addImportParam(subStruct);
          break;
        case 'E':
          function.addExportParam(subStruct);
          break;
        case 'T':
          // The table's rows take the structure's ComplexInfo, and the table gets the parameter
          // name.
          function.addTableParam(
            tableFactory.createTable(subStruct.getComplexInfo(), sName)
          );
          break;
        }
      }

      // Processes basic parameter.
      else {
        // Gets C type conversion.
        int cType = Utilities.getParamConvert(eType);
        // -1 from getParamConvert marks an element type with no conversion, so the appended value
        // is always -1.
        if (cType == -1) {
          throw new JRfcRemoteAutoCreateException(
            getClass().getName() + AUTO_CREATE_EXCEPT_TAG +
            "Invalid RFCTYPE parameter!" + cType
          );
        }

        // Creates the RFC simple.
        ISimple simple = simpleFactory.createSimple(
          new SimpleInfo(fName, cType, level, scale), sName
        );

        // Adds the simple into the function.
        switch (c) {
        // Class 'T' cannot reach this switch because table rows always take the structure branch.
        case 'I':
          function.addImportParam(simple);
          break;
        case 'E':
          function.addExportParam(simple);
          break;
        }
      }
    }
  }
}
