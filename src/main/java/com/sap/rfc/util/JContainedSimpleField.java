/*
 * A simple field that takes its name and description from a SimpleInfo given at construction, as
 * JComplexField creates for each member of its field array.
 */
package com.sap.rfc.util;

import com.sap.rfc.IFieldInfo;
import com.sap.rfc.SimpleInfo;

class JContainedSimpleField extends JSimpleField
{
  private SimpleInfo m_simpleInfo = null;

  JContainedSimpleField(final SimpleInfo simpleInfo)
  {
    m_simpleInfo = simpleInfo;
    super.initValue();
  }

  public IFieldInfo getFieldInfo()
  {
    // Returns the same object as getSimpleInfo.
    return m_simpleInfo;
  }

  public String getFieldName()
  {
    return m_simpleInfo.getFieldName();
  }

  /* (non-Javadoc)
   * @see ISimpleField#getSimpleInfo()
   */
  public SimpleInfo getSimpleInfo()
  {
    return m_simpleInfo;
  }

  public String toString()
  {
    return new StringBuffer().append(super.toString()).append(" SimpleInfo:").append(m_simpleInfo.toString()).toString();
  }
}
