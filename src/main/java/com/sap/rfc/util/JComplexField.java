package com.sap.rfc.util;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IComplexField;
import com.sap.rfc.IField;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.ISimpleField;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcClassCastException;
import com.sap.rfc.exception.JRfcComplexDataNoSuchFieldException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcNullPointerException;
import java.util.Arrays;
import lombok.SneakyThrows;

/**
 * A structure value held either as an array of contained fields or, for atomic structures with no
 * fields, as a raw byte buffer. Which form is used follows from getComplexInfo().getCount().
 * m_fields may also be null for other reasons, so methods that index it need it to be set first.
 */
public abstract class JComplexField implements IComplexField
{
  private IField[] m_fields = null;
  private byte[] m_bytes = null;

  /* (non-Javadoc)
   * @see IComplexField#clear()
   */
  public void clear()
  {
    if (m_fields != null)
    {
      for (int i=0; i<m_fields.length; i++)
      {
        m_fields[i].clear();
      }
    }
    m_bytes = null;
  }


  /**
   * The field array is copied shallowly, so the clone shares its IField objects with the original.
   * The byte buffer, by contrast, is copied.
   */
  public Object clone() throws CloneNotSupportedException
  {
    JComplexField clone = (JComplexField)super.clone();
    if (m_fields != null)
    {
      clone.m_fields = m_fields.clone();
    }
    if (m_bytes != null)
    {
      clone.m_bytes = m_bytes.clone();
    }
    return clone;
  }

  /**
   * Allocates a new data buffer
   */
  void createDataBuffer()
  {
    ComplexInfo complexInfo = this.getComplexInfo();
    int fieldsCount = complexInfo.getCount();

    if (fieldsCount != 0) // non-atomic contained fields
    {
      m_fields = new JContainedSimpleField[fieldsCount];
      for (int i = 0; i < fieldsCount; i++)
      {
        m_fields[ i ] = new JContainedSimpleField((SimpleInfo)complexInfo.getFieldInfo( i ));
      }
    }
    else // atomic structures (like bapi_numm structure)
    {
      m_bytes = new byte[complexInfo.getLength()];
    }
  }

  /**
   * Compares all elements of the complex field.
   * @param obj reference object with which to compare
   * @return true if the elements of this complex field are equal to those of obj.
   * false if not equal, or obj is not an instance of JComplexField
   */
  public boolean equals(Object obj)
  {
    // Fields are compared when the field array is set; otherwise the byte buffers are compared.
    if (obj != null && obj instanceof JComplexField)
    {
      final JComplexField param = (JComplexField)obj;
      if (m_fields == null)
      {
        return param.getFieldCount() == 0 && Arrays.equals(m_bytes, param.m_bytes);
      }
      if (m_fields.length == param.getFieldCount())
      {
        for (int i=0; i<m_fields.length; i++)
        {
          if (!m_fields[i].equals(param.getField(i)))
          {
            return false;
          }
        }
        return true;
      }
    }
    return false;
  }

  /**
   * For atomic structures this returns the internal buffer itself, so changes made by the caller
   * show up in this object. Otherwise it builds the flat record: gaps before each field's offset
   * are zero-filled, and each field is truncated or zero-padded to its declared length. For
   * example, a field at offset 4 with length 6 holding 3 bytes gives bytes 0 to 3 as zero, bytes 4
   * to 6 as data, and bytes 7 to 9 as zero.
   */
  public byte[] getBytes()
  {
    byte[] bytes;
    ComplexInfo simpleInfo = this.getComplexInfo();

    if(simpleInfo == null)
    {
      return null;
    }

    final int fieldCount = simpleInfo.getCount();

    if (fieldCount == 0) // atomic type (like BAPI_NUMM)
    {
      bytes = m_bytes;    //just return the reference
    }
    else // normal structure
    {
      bytes = new byte[simpleInfo.getLength()];    //Create the array
      int i;
      int offset;               //field offset in the return array
      int fieldLength;          //the data fields length in the simpleInfo
      int currentLength;        //the real length of the field data
      int currentOffset = 0;    // actual offset of the field

      for (i = 0; i < fieldCount; i++)
      {
        SimpleInfo infoField = (SimpleInfo)simpleInfo.getFieldInfo(i);
        //Get informations about the field
        offset = infoField.getOffset();
        fieldLength = infoField.getLength();

        //zero fill up the array to field offset
        while (currentOffset < offset)
        {
          bytes[currentOffset++] = 0;
        }
        ISimpleField field = (ISimpleField)this.getField(i);    //get the field
        final byte[] fieldBytes = field.getByteArray();
        currentLength = fieldBytes.length;    //get the real length of the field

        //copy the field into the return array
        System.arraycopy(fieldBytes, 0, bytes, currentOffset, Math.min(fieldLength, currentLength));
        //Fill the rest of the field, because currentLength < fieldLength
        while (currentLength < fieldLength)
        {
          bytes[currentOffset + currentLength++] = 0;
        }
        // The offset advances by the declared length, not the actual data length, so the next
        // field starts where its offset expects.
        currentOffset += fieldLength;
      }
    }
    return bytes;
  }

  /* (non-Javadoc)
   * @see IComplexField#getComplexField(int)
   */
  public IComplexField getComplexField(int index) throws JRfcIndexOutOfBoundsException, JRfcClassCastException
  {
    try
    {
      return (IComplexField)this.getField(index);
    }
    catch (ClassCastException e)
    {
      throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), e);
    }
  }

  /* (non-Javadoc)
   * @see IComplexField#getComplexField(java.lang.String)
   */
  public IComplexField getComplexField(String name) throws JRfcComplexDataNoSuchFieldException, JRfcClassCastException
  {
    try
    {
      return (IComplexField)this.getField(name);
    }
    catch (ClassCastException e)
    {
      throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), e);
    }
  }

  /* (non-Javadoc)
   * @see IComplexField#getComplexInfo()
   */
  public abstract ComplexInfo getComplexInfo();

  /* (non-Javadoc)
   * @see IComplexField#getField(int)
   */
  public IField getField(int index) throws JRfcIndexOutOfBoundsException
  {
    // Only the upper bound is checked here. A negative index fails with the array's own exception.
    if (index >= m_fields.length)
    {
      throw new JRfcIndexOutOfBoundsException(new StringBuffer().append(this.getClass().getName()).append(" getField(int)").toString());
    }

    return m_fields[index];
  }

  /* (non-Javadoc)
   * @see IComplexField#getField(java.lang.String)
   */
  public IField getField(String name) throws JRfcComplexDataNoSuchFieldException
  {
    // findField's result is used directly as an index, so whatever it does for an unknown name
    // decides what the caller sees.
    ComplexInfo complexInfo = this.getComplexInfo();
    int index = complexInfo.findField(name);
    return m_fields[index];
  }

  /* (non-Javadoc)
   * @see IComplexField#getFieldCount()
   */
  public int getFieldCount()
  {
    if (m_fields == null)
    {
      return 0;
    }
    else
    {
      return m_fields.length;
    }
  }

  public abstract IFieldInfo getFieldInfo();

  public abstract String getFieldName();

  /* (non-Javadoc)
   * @see IComplexField#getFields()
   */
  public IField[] getFields()
  {
    return m_fields;
  }

  /* (non-Javadoc)
   * @see IComplexField#getSimpleField(int)
   */
  public ISimpleField getSimpleField(int index) throws JRfcIndexOutOfBoundsException, JRfcClassCastException
  {
    try
    {
      return (ISimpleField)this.getField(index);
    }
    catch (ClassCastException e)
    {
      throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), e);
    }
  }

  /* (non-Javadoc)
   * @see IComplexField#getSimpleField(java.lang.String)
   */
  public ISimpleField getSimpleField(String name) throws JRfcComplexDataNoSuchFieldException, JRfcClassCastException
  {
    try
    {
      return (ISimpleField)this.getField(name);
    }
    catch (ClassCastException e)
    {
      throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), e);
    }
  }

  /* (non-Javadoc)
   * @see IComplexField#isEmpty()
   */
  public boolean isEmpty()
  {
    return (m_fields == null) && (m_bytes == null);
  }

  @SneakyThrows
  public void setBytes(byte[] buffer)
  {
    ComplexInfo complexInfo = this.getComplexInfo();

    if(complexInfo == null)
    {
      return;
    }

    if(buffer == null)
    {
      return;    //Nothing to do !
    }

    final int fieldsCount = complexInfo.getCount();

    if (fieldsCount != 0) // contained fields
    {
      int offset = 0; //The Data start offset in the Buffer
      int length = 0; //The Data Length

      for (int i = 0; i < fieldsCount; i++)
      {
        SimpleInfo fieldInfo = (SimpleInfo)complexInfo.getFieldInfo(i);
        offset = fieldInfo.getOffset();
        length = fieldInfo.getLength();
        byte[] byteValue = new byte[length];
        System.arraycopy(buffer, offset, byteValue, 0, length);     //Copy data
        ISimpleField field = (ISimpleField)this.getField(i);
        field.setByteArray(byteValue);
      }
    }
    else // not-contained field
    {
      // The buffer is copied, so later changes by the caller do not affect this field.
      m_bytes = buffer.clone();
    }
  }

  /**
   * Each slot can be filled only once. Putting a field into a slot that is already occupied throws
   * JRfcIllegalStateException.
   */
  public void setField(int index, IField field) throws JRfcNullPointerException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException
  {
    if (field == null)
    {
      throw new JRfcNullPointerException(new StringBuffer().append(this.getClass().getName()).append(" setField(int, IField)").toString());
    }

    if (index >= m_fields.length)
    {
      throw new JRfcIndexOutOfBoundsException(new StringBuffer().append(this.getClass().getName()).append(" setField(int, IField)").toString());
    }

    if (m_fields[index] != null)
    {
      throw new JRfcIllegalStateException(new StringBuffer().append(this.getClass().getName()).append(" setField(int, IField)").toString());
    }
    else
    {
      m_fields[index] = field;
    }
  }

  /**
   * Allowed only while no field array exists. The array is stored as given, not copied.
   */
  public void setFields(IField[] fields) throws JRfcNullPointerException, JRfcIllegalStateException
  {
    if (fields == null)
    {
      throw new JRfcNullPointerException(new StringBuffer().append(this.getClass().getName()).append(" setFields(IField[])").toString());
    }

    if (m_fields != null)
    {
      throw new JRfcIllegalStateException(new StringBuffer().append(this.getClass().getName()).append(" setFields(IField[])").toString());
    }

    m_fields = fields;
  }

  public String toString()
  {
    StringBuffer out = new StringBuffer();
    out.append("Internal fields:\n");
    if (m_fields != null)
    {
      for (int i=0; i<m_fields.length; i++)
      {
        // This cast assumes every field is a JContainedSimpleField, which holds only for arrays
        // built by createDataBuffer.
        JContainedSimpleField x = (JContainedSimpleField)m_fields[i];
        out.append(new StringBuffer().append(x.toString()).append("\n").toString());
      }
    }
    else
    {
      out.append("null\n");
    }
    out.append("Intenal temp buffer:");
    if (m_bytes != null)
    {
      out.append("0x");
      for (int i=0; i<m_bytes.length; i++)
      {
        // The mask gives the unsigned byte value, so bytes are printed as 0 to ff without a sign.
        // Single digits are not zero-padded.
        int c = m_bytes[i] & 0xFF;
        out.append(new StringBuffer().append(Integer.toHexString(c)).append(" ").toString());
      }
    }
    else
    {
      out.append("null");
    }
    return out.toString();
  }
}
