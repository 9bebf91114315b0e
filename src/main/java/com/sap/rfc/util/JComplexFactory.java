/*
 * Builds a ComplexInfo description of a named structure from metadata fetched over an RFC
 * connection. getComplexInfo checks its arguments. getStructureDefinition calls a
 * structure-definition module with the name as TABNAME and returns its FIELDS table.
 * generateComplexInfoFromMetaData then turns each row of that table into a SimpleInfo, keeping row
 * order. Failures in the remote call or in a row surface as JRfcRemoteAutoCreateException, and
 * getConnection supplies the session manager's default connection for callers that have none of
 * their own.
 */
package com.sap.rfc.util;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IComplexField;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ITable;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteOutOfMemoryError;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.module.JModuleFactory;
import com.sap.rfc.module.JRfcGetStructureDefinition;

public class JComplexFactory {
  private static final String AUTO_CREATE_EXCEPT_TAG = " getComplexInfo: ";

  /**
   * Protected, so instances come only from this package or from subclasses.
   */
  protected JComplexFactory() {
  }

  private ComplexInfo generateComplexInfoFromMetaData(String structureType, ITable tableStructure) throws JRfcNullPointerException, JRfcRemoteAutoCreateException {
    int fieldCount = tableStructure.getRowCount();
    // An empty definition table is rejected, so a returned ComplexInfo always has at least one
    // field.
    if (fieldCount <= 0) {
      throw new JRfcRemoteAutoCreateException(new StringBuffer().append(this.getClass().getName()).append(" getComplexInfo: ").append("No structure definition returned!").toString());
    }
    IFieldInfo[] fieldInfos = new IFieldInfo[fieldCount];
    for (int i = 0; i < fieldCount; ++i) {
      IComplexField simpleFieldInfo = null;
      try {
        simpleFieldInfo = tableStructure.getRow(i);
      }
      catch (Exception cannotReadMetaData) {
        // Any failure reading a row is reported with the caught exception's text in the message.
        throw new JRfcRemoteAutoCreateException(new StringBuffer().append(this.getClass().getName()).append(" getComplexInfo: ").append(cannotReadMetaData).toString());
      }
      // columns of the returned definition: 1 = name, 4 = length, 5 = decimals, 6 = type
      String name = simpleFieldInfo.getSimpleField(1).getString();
      int length = simpleFieldInfo.getSimpleField(4).getInt();
      int decimals = simpleFieldInfo.getSimpleField(5).getInt();
      char exid = simpleFieldInfo.getSimpleField(6).getChar();
      // A blank field name aborts the whole definition rather than skipping the row.
      if (name.length() == 0) {
        throw new JRfcRemoteAutoCreateException(new StringBuffer().append(this.getClass().getName()).append(" getComplexInfo: ").append("Invalid parameter!").toString());
      }
      // Maps the type character to a type code; -1 marks a character with no mapping and aborts
      // the build.
      int type = Utilities.getParamConvert(exid);
      if (type == -1) {
        throw new JRfcRemoteAutoCreateException(new StringBuffer().append(this.getClass().getName()).append(" getComplexInfo: ").append("Invalid RFCTYPE parameter! ").append(type).toString());
      }
      // Index i of the result matches row i of the table, so field order follows the remote
      // definition.
      fieldInfos[i] = new SimpleInfo(name, type, length, decimals);
    }
    return new ComplexInfo(fieldInfos, structureType);
  }

  protected ComplexInfo getComplexInfo(String strType, IRfcConnection connection) throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRfcConnectionException, JRfcRemoteOutOfMemoryError, JRfcRemoteAutoCreateException {
    if (connection == null || strType == null) {
      throw new JRfcNullPointerException(new StringBuffer().append(this.getClass().getName()).append(" getComplexInfo").toString());
    }
    ITable fieldsInfo = this.getStructureDefinition(connection, strType);
    return this.generateComplexInfoFromMetaData(strType, fieldsInfo);
  }

  protected IRfcConnection getConnection() {
    return SessionManager.getInstance().getDefaultConnection();
  }

  private ITable getStructureDefinition(IRfcConnection connection, String tabname) throws JRfcNullPointerException, JRfcMiddlewareException, JRfcRfcConnectionException, JRfcRemoteOutOfMemoryError, JRfcRemoteAutoCreateException {
    IRfcModule module1 = JModuleFactory.getInstance().createRfcModule(connection, new JRfcGetStructureDefinition(connection.getR3Release()));
    // TABNAME is set before callReceive so the request carries the structure name.
    module1.getSimpleImportParam("TABNAME").setString(tabname);
    int ret;
    try {
      ret = module1.callReceive();
    }
    catch (Exception metaDataUnavalible) {
      throw new JRfcRemoteAutoCreateException(new StringBuffer().append(this.getClass().getName()).append(" getComplexInfo: ").append(metaDataUnavalible).toString());
    }
    // A non-zero return code counts as failure and its value goes into the message; only 0 goes on
    // to read FIELDS.
    if (ret != 0) {
      throw new JRfcRemoteAutoCreateException(new StringBuffer().append(this.getClass().getName()).append(" getComplexInfo: ").append("Cannot get structure definition! ").append(ret).toString());
    }
    return module1.getTableParam("FIELDS");
  }
}
