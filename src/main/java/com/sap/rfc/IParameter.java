package com.sap.rfc;

import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcNullPointerException;

/**
 * A named parameter whose type and length come from its IFieldInfo. The field info can be set only
 * once, and a null name or field info throws JRfcNullPointerException.
 */
public interface IParameter extends Cloneable {

  /**
   * Declares CloneNotSupportedException, so callers must handle it even where a clone is
   * supported.
   */
  public Object     clone() throws CloneNotSupportedException;

  /**
   * Returns the field info for the parameter.
   * @return  IFieldInfo instance for the parameter
   */
  public IFieldInfo getFieldInfo();

  /**
   * Returns the name of the parameter.
   * @return  parameter name
   */
  public String     getParameterName();

  /**
   * Used internally.
   */
  public boolean isShareable();        // used to determine whether an instance is
                                       // SHARED(inelligible for pool return)

  /**
   * Sets the IFieldInfo object which furnishes descritpive information for the parameter.
   * @param    fieldInfo FieldInfo instance associated with this parameter
   * @exception JRfcNullPointerException if fieldInfo is null
   * @exception JRfcIllegalStateException if fieldInfo is already populated
   * @exception JRfcIllegalArgumentException if fieldInfo is invalid
   * &nbsp
   */
  public void setFieldInfo(IFieldInfo fieldInfo) throws JRfcNullPointerException, JRfcIllegalStateException, JRfcIllegalArgumentException;

  /**
   * Sets the name of the parameter.
   * &nbsp
   * @param     name  the name of the parameter
                      
   * @exception JRfcNullPointerException if parameterName is null
   */
   public void setParameterName(String name) throws JRfcNullPointerException;
}
