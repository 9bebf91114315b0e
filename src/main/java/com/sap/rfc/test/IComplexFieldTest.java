/*
 * Exercises a structure built two ways, empty and then filled with fields, and directly from field
 * meta-data, then checks that they agree. getCodeCoverage runs the steps in order, logging each
 * with echoAndLog and printOK, and throws an Exception at the first failed check. runTest turns
 * that into a logged message and return value 1, or returns 0 when all steps pass. getFields and
 * getComplexInfo describe the same three fields, which is what lets the two structures be compared
 * for equality.
 */
package com.sap.rfc.test;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IComplexField;
import com.sap.rfc.IField;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.ISimpleFactory;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.IStructure;
import com.sap.rfc.SessionManager;
import com.sap.rfc.SimpleInfo;

public class IComplexFieldTest extends RFCTest
{
  protected int getCodeCoverage() throws Exception
  {
    // Given the class name JRfcBaseRuntimeException; the re-fill below is handed to it as the
    // thrower.
    final ExceptionCatcher catcher = new ExceptionCatcher("com.sap.rfc.exception.JRfcBaseRuntimeException");
    final SessionManager sMgr = SessionManager.getInstance();
    sMgr.open();
    echoAndLog("Creating blank structure");
    final IStructure structure = sMgr.getStructureFactory().createStructure();
    printOK();
    echoAndLog("Testing if blank structure is empty");
    // A freshly created structure must report empty before setFields; after setFields it must
    // report non-empty.
    if(!structure.isEmpty())
    {
      throw new Exception("Blank field should be empty!");
    }
    printOK();
    echoAndLog("Filling structure with meta-data");
    structure.setFields(getFields());
    printOK();
    echoAndLog("Testing if filled structure is non-empty");
    if(structure.isEmpty())
    {
      throw new Exception("Structure should be non-empty!");
    }
    printOK();
    catcher.setThrower(
      new Runnable()
      {
        public void run()
        {
          // Runnable.run cannot throw checked exceptions, so runtime exceptions pass through
          // unchanged and checked ones are wrapped in a RuntimeException carrying only their
          // string form.
          try
          {
            echoAndLog("Trying to re-fill structure");
            structure.setFields(getFields());
          }
          catch(RuntimeException e)
          {
            throw e;
          }
          catch(Exception e)
          {
            throw new RuntimeException(e+"");
          }
        }
      }
    );
    printOK();
    echoAndLog("Getting simple field");
    ISimpleFactory sFac = sMgr.getSimpleFactory();
    // Expected first field, built with the same meta-data as STRING1 in getFields; its offset is
    // set to 0 before it is compared with the structure's field at index 0 and with the field
    // found by name.
    ISimpleField one = sFac.createSimple(new SimpleInfo("STRING1",0,50,0),"STRING1");
    one.getSimpleInfo().setOffset(0);
    if(!one.equals(structure.getField(0)))
    {
      throw new Exception("getField(int) failed!");
    }
    if(!one.equals(structure.getSimpleField(0)))
    {
      throw new Exception("getSimpleField(int) failed!");
    }
    if(!one.equals(structure.getField("STRING1")))
    {
      throw new Exception("getField(String) failed!");
    }
    if(!one.equals(structure.getSimpleField("STRING1")))
    {
      throw new Exception("getSimpleField(String) failed!");
    }
    printOK();
    structure.getComplexInfo();
    echoAndLog("Getting complex info");
    if(!structure.getComplexInfo().equals(getComplexInfo()))
    {
      throw new Exception("Field info is wrong!");
    }
    printOK();
    echoAndLog("Creating structure with meta-data");
    // Second structure built from getComplexInfo rather than setFields; it must yield the same
    // STRING1 field and, at the equals check, equal the first structure.
    IComplexField complexFieldTwo = sMgr.getStructureFactory().createStructure(getComplexInfo(),"FIELD2");
    printOK();
    echoAndLog("Getting simple field");
    if(!one.equals(complexFieldTwo.getField(0)))
    {
      throw new Exception("getField(int) failed!");
    }
    if(!one.equals(complexFieldTwo.getSimpleField(0)))
    {
      throw new Exception("getSimpleField(int) failed!");
    }
    if(!one.equals(complexFieldTwo.getField("STRING1")))
    {
      throw new Exception("getField(String) failed!");
    }
    if(!one.equals(complexFieldTwo.getSimpleField("STRING1")))
    {
      throw new Exception("getSimpleField(String) failed!");
    }
    printOK();
    echoAndLog("Testing equals");
    if(!structure.equals(complexFieldTwo))
    {
      throw new Exception("equals() failed!");
    }
    printOK();
    echoAndLog("Testing clone");
    // The clone must compare equal to the structure it was copied from.
    IComplexField cloned = (IComplexField)structure.clone();
    if(!structure.equals(cloned))
    {
      throw new Exception("clone() failed!");
    }
    printOK();
    return 0;
  }

  protected ComplexInfo getComplexInfo()
  {
    IFieldInfo[] info =
      {
        new SimpleInfo("STRING1",0,50,0),
        new SimpleInfo("STRING2",0,50,0),
        new SimpleInfo("NUM1",6,5,0)
      };
    return new ComplexInfo(info,null);
  }

  /**
   * Opens the session on each call and returns new field objects, so the re-fill gets a fresh
   * array with the same three names.
   */
  protected IField[] getFields() throws Exception
  {
    SessionManager sMgr = SessionManager.getInstance();
    ISimpleFactory sFact = sMgr.getSimpleFactory();
    sMgr.open();
    IField[] fields =
      {
        sFact.createSimple(new SimpleInfo("STRING1",0,50,0),"STRING1"),
        sFact.createSimple(new SimpleInfo("STRING2",0,50,0),"STRING2"),
        sFact.createSimple(new SimpleInfo("NUM1",6,5,0),"NUM1")
      };
    return fields;
  }

  public int runTest()
  {
    try
    {
      return getCodeCoverage();
    }
    catch(Exception e)
    {
      echoAndLogLine(e+"");
      return 1;
    }
  }
}
