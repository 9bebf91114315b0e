package com.sap.rfc;

import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcNullPointerException;

/**
 * A parameter whose layout is described by a ComplexInfo. The ComplexInfo can be set only once.
 */
public interface IComplexParam extends IParameter {

  /**
   * Returns handle to the ComplexInfo instance.
   * @return ComplexInfo instance for the structure
   */
  public abstract ComplexInfo getComplexInfo();

  /**
   * Sets handle to the ComplexInfo instance.
   * @param complexInfo   ComplexInfo handle to add to this structure
   * @exception JRfcNullPointerException if parameter is null
   * @exception JRfcIllegalStateException if ComplexInfo is already populated
   */
  public abstract void setComplexInfo(final com.sap.rfc.ComplexInfo complexInfo) throws JRfcNullPointerException, JRfcIllegalStateException;

}
