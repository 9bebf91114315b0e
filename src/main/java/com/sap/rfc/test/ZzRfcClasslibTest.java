/*
 * Runs the ZZ_RFC_CLASSLIB_TEST function module through the FunctionModuleTest framework and
 * checks that what comes back matches what was sent. newFunctionModule builds the module with
 * JModuleFactory and fills ten simple imports and the TESTIN structure. setReturnCode first lets
 * the superclass record diagnostics. It then compares each export with its matching import by
 * string value, compares two table rows against the import and export structures, and stores a
 * report with the total error count through setOutputLine.
 */
package com.sap.rfc.test;

import com.sap.rfc.IComplexField;
import com.sap.rfc.IRfcFunction;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;
import com.sap.rfc.module.JModuleFactory;
import com.sap.rfc.module.JZzRfcClasslibTest;

import java.math.BigDecimal;
import java.math.BigInteger;

public class ZzRfcClasslibTest
  extends FunctionModuleTest
{
  private static final String MODULE_NAME = "ZZ_RFC_CLASSLIB_TEST";
  /**
   * The index of the structure parameter among both imports and exports; the ten simple imports
   * set in onInitialize occupy indices 0 to 9.
   */
  private static final int TEST = 10;

  /**
   * Returns 0 on a match and 1 otherwise, so callers can sum the results. Only a value mismatch
   * sets the test result to FAILED. An exception adds a line and counts as an error, but leaves
   * the result unchanged.
   */
  private int equalTestResult(ISimpleField first,
                              ISimpleField second,
                              StringBuffer outputText)
  {
    try
    {
      String firstValue;
      firstValue = first.getString();
      String secondValue = second.getString();
      outputText.append("    Comparing: " + first.getFieldName() +
                        "(" + firstValue +  ")" + " and " +
                        second.getFieldName() + "(" + secondValue + ")"
                        + "...");
      // Values are compared as strings, so fields set through different setters match whenever
      // getString renders them the same.
      if (firstValue.equals(secondValue))
      {
        outputText.append(" OK!\n");
        return 0;
      }
      else
      {
        outputText.append(" FAIL!\n");
        setResult(TestResult.FAILED);
        return 1;
      }
    }
    catch (Exception e)
    {
      outputText.append("    Comparing: " + first.getFieldName()
                        + " and " + second.getFieldName() + "...");
      outputText.append("\n      Exception caught: " + e + "\n");
      return 1;
    }
  }


  protected IRfcModule newFunctionModule()
  {
    IRfcModule module = JModuleFactory.getInstance().
      createRfcModule(new JZzRfcClasslibTest());

    onInitialize(module);
    return module;
  }
  // Here's where we set up the test parameters
  private void onInitialize(IRfcModule module)
  {
    byte[] byteArray1 = {31, -18, 32}; // some arbitrary bytes
    byte[] byteArray2 = {5, 21, -16}; // some more arbitrary bytes

    module.getSimpleImportParam("CHAR1IN").setString("a");
    module.getSimpleImportParam("CHAR2IN").setString("bc");
    module.getSimpleImportParam("CHAR4IN").setString("defg");
    module.getSimpleImportParam("INT1IN").setByte((byte) 1);
    module.getSimpleImportParam("INT2IN").setShort((short) 2);
    module.getSimpleImportParam("INT4IN").setInt(4);
    module.getSimpleImportParam("FLOATIN").setDouble(123.5);
    module.getSimpleImportParam("DATEIN").setDate("19970525");
    module.getSimpleImportParam("TIMEIN").setTime("120000");
    module.getSimpleImportParam("HEX3IN").setByteArray(byteArray1);

    IComplexField struct;
    struct = module.getStructImportParam("TESTIN");
    struct.getSimpleField("RFCCHAR1").setString("h");
    struct.getSimpleField("RFCCHAR2").setString("ij");
    struct.getSimpleField("RFCCHAR4").setString("klmn");
    struct.getSimpleField("RFCINT1").setInt(254);
    struct.getSimpleField("RFCINT2").setShort((short) 256);
    struct.getSimpleField("RFCINT4").setBigInteger(new BigInteger("1234567890"));
    struct.getSimpleField("RFCFLOAT").setBigDecimal(new BigDecimal("123.4560"));
    struct.getSimpleField("RFCDATE").setDate("19001231");
    struct.getSimpleField("RFCTIME").setTime("123456");
    struct.getSimpleField("RFCHEX3").setByteArray(byteArray2);
  }

  protected void setReturnCode(int returnCode)
  {
    super.setReturnCode(returnCode); // sets output line diagnostics
    IRfcFunction module = getFunctionModule();
    int importParamIdx, tableParamIdx;
    StringBuffer outputText = new StringBuffer();

    int error, allErrors = 0;

    outputText.append("  Checking Export Parameters:\n");
    // Export index TEST holds the TESTOUT structure, and every other index is a simple field. For
    // a simple export, its partner is the field with the same name in the import structure at
    // index TEST.
    for (int i = 0; i < module.getExportParamCount(); i++)
    {
      if (i == TEST) // Test struct
      {
        IStructure theStructure;
        outputText.append("  Checking TESTOUT Export Structure Parameter:\n");
        theStructure = (IStructure) module.getExportParam(i);

        // Each simple import 0 to 9 is checked against the TESTOUT field that has the same field
        // name.
        for (importParamIdx = 0; importParamIdx < TEST; importParamIdx++)
        {

          ISimpleField importField =  (ISimpleField) (module.getSimpleImportParam(importParamIdx));

          ISimpleField exportField =  theStructure.getSimpleField(importField.getFieldName());

          error = equalTestResult(exportField, importField, outputText);
          allErrors += error;
        }
      }
      else // single simple field param
      {
        ISimpleField segundo, primo;
        primo = (ISimpleField) (module.getSimpleExportParam(i));
        segundo = ((IStructure) module.getImportParam(TEST)).getSimpleField(primo.getFieldName());
        error = equalTestResult(primo, segundo, outputText);
        allErrors += error;
      }
    }
    // Now, check table params
    tableParamIdx = 0;
    // Only table 0 is checked. Row 0 is compared with the import structure and row 1 with the
    // export structure, matching fields by position. Any exception, such as a missing row, adds
    // one error and skips the remaining row checks.
    ITable theTable =  module.getTableParam(tableParamIdx);
    if (theTable != null)
    {
      try
      {
        IComplexField theRow;
        outputText.append("  Checking Table - TESTIN row #1:\n");
        theRow = theTable.getRow(0);
        for (int i = 0; i < theRow.getComplexInfo().getCount(); i++)
        {
          allErrors += equalTestResult(theRow.getSimpleField(i)
                                       , ((IStructure) module.getImportParam(TEST)).getSimpleField(i), outputText);
        }
        // Now, test outputs.
        outputText.append("  Checking Table - TESTOUT row #2:\n");
        theRow = theTable.getRow(1);
        for (int i = 0; i < theRow.getComplexInfo().getCount(); i++)
        {
          allErrors += equalTestResult(theRow.getSimpleField(i), ((IStructure) module.getExportParam(TEST)).getSimpleField(i), outputText);
        }
      }
      catch (Exception e)
      {
        outputText.append("    Exception caught: " + e + "\n");
        allErrors++;
      }
    }
    else
    {
      outputText.append("    Missing Table!\n");
      allErrors++;
    }

    // allErrors also counts exceptions and a missing table, so it can be nonzero even when the
    // result was never set to FAILED; adding "" converts the buffer to a String.
    outputText.append("There are " + allErrors + " errors in exported parameters." + "\n");
    setOutputLine(outputText + "");
  }
}
