package com.sap.rfc;

import com.sap.rfc.exception.JRfcComplexDataNoSuchFieldException;
import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcNullPointerException;

import java.io.Serializable;

/**
* ComplexInfo class. This class contains information about complex structures
* and internal tables. In case of internal tables, the field fieldName is empty
* and the length of each line is specified. This class can be serialized.
* 
**/
public class ComplexInfo implements IFieldInfo, Cloneable, Serializable

{
  /**
   * Fixed serialization id; changing it makes objects serialized with the current value unreadable
   * by the new class.
   */
  static final long serialVersionUID = 1000L;

  /** Field contains field name. */
  private String fieldName = new String();
  /**
  * Field contains amount of bytes required to set or get parameter values of
  * this type. The value -1 means that the length is not yet specified.
  **/
  private int length = -1;
  /** Field contains information about fields of the complex type. */
  private IFieldInfo fieldInfos[] = null;

  /**
  * Constructor creates an object without field information and without length.
  **/
  public ComplexInfo()

  {
  }
  /**
  * Constructor creates an object and sets the field length with the given
  * value. The length must not be negative.
  * 
  * @param length amount of memory units
  * @exception JRfcIllegalArgumentException thrown if the given length is negative
  **/
  public ComplexInfo(int length)
    throws JRfcIllegalArgumentException

  {
    // A negative length is rejected because -1 marks "not yet specified". This constructor
    // therefore always leaves the object filled, so a later setLength or setComplexInfo call
    // throws.
    if (length < 0) {
            throw new JRfcIllegalArgumentException("" +
                    "A negative number was given as length.\n" +
                    "The exception occurred in constructor " +
                    "ComplexInfo(int)" + " of " +
                    getClass().getName() + " <" + this.toString()+ ">.");
        }

    this.length = length;
  }
  /**
  * Constructor creates an object and sets associated field infos (complex type).
  * @param fieldInfos information about fields of the complex type
  * @param fieldName field name
  * @exception JRfcNullPointerException thrown if the given field info array is null
  **/
  public ComplexInfo(IFieldInfo fieldInfos[], String fieldName)
    throws JRfcNullPointerException

  {
    // Layout and length are computed at once; see setComplexInfo for the rules on null arrays and
    // elements.
    setComplexInfo(fieldInfos, fieldName);
  }
  /**
   * @see Cloneable#clone()
   */
  public Object clone()

  {
    ComplexInfo ci = null;
    try
    {
        // super.clone copies only references. Without the steps below, the clone would share the
        // array and its elements with this object.
        ci = (ComplexInfo)super.clone();
  
        // In case of a shallow clone also clone the array
        // and its elements.
        if (this.fieldInfos != null) {
            ci.fieldInfos = this.fieldInfos.clone();
  
            for (int i=0; i<this.fieldInfos.length; i++)
            {
                    // Each element is cloned through IFieldInfo. setComplexInfo rejects null
                    // elements, so none are expected here.
                    ci.fieldInfos[i] = (IFieldInfo)this.fieldInfos[i].clone();
            }
        }
    }
    catch (CloneNotSupportedException ex)
    {
        // On failure the message is printed and null is returned. Since this class implements
        // Cloneable, super.clone is not expected to throw.
        System.out.println("Clone not supported exception while cloning " +
                                             "ComplexInfo:");
        System.out.println(ex.getMessage());
    }

    return ci;

  }

  /**
  * Method compares this object with the given one and returns true if the objects are
  * equal. Otherwise the method returns false. Both objects are equal if they have the
  * same field name, same length, same field count and equal field infos (the order is
  * important, too).
  *
  * @param object associated object
  * @return returns true if the objects are equal, otherwise false
  */
  public boolean equals(Object object)

  {
    if (object == null || !(object instanceof ComplexInfo)) return false;

    ComplexInfo other = (ComplexInfo)object;

    // Check field name.

    if (this.fieldName != null) {
            if (other.fieldName == null) return false;
            // Names are compared ignoring case, as findField does. This stays consistent with
            // hashCode, which uses only the name's length.
            if (!this.fieldName.equalsIgnoreCase(other.fieldName)) return false;
    }
    else if (other.fieldName != null) return false;

    // Check field length.

    if (this.length != other.length) return false;

    // Check field info count.

    final int FIELD_COUNT1 = this.getCount();
    final int FIELD_COUNT2 = other.getCount();

    // A null array and an empty array both give a count of 0, so they compare equal.
    if (FIELD_COUNT1 != FIELD_COUNT2) return false;

    // Check field infos.

    IFieldInfo fieldInfo1 = null;

    for (int i=0; i<FIELD_COUNT1; i++)
    {
        // With equal counts above 0, both arrays are non-null. Order matters: the same fields in a
        // different order are unequal.
        fieldInfo1 = other.fieldInfos[i];

        if (this.fieldInfos[i] != null) {
                if (fieldInfo1 == null) return false;
                if (!this.fieldInfos[i].equals(other.fieldInfos[i])) return false;
        }
        else if (fieldInfo1 != null) return false;
    }

    return true;

  }
  /**
  * Method finds an index of the field with the given name in the array of this object's
  * field infos. If this field was found, then the associated index is returned.
  * Otherwise the method throws an exception.
  * 
  * @param fieldName field name
  * @return returns index of the field
  * @exception JRfcComplexDataNoSuchFieldException thrown if the object does not contain
  *                                                a field with the given name
  **/
  public int findField(String fieldName)
    throws JRfcComplexDataNoSuchFieldException

  {
    // If the field name and the complex info array both exist,
    // then loop through the array to find the index of
    // the field with the given name.
    // Otherwise throw an exception.

    if (fieldName != null && fieldInfos != null) {
      for (int i=0; i<this.fieldInfos.length; i++) {
        // The first match ignoring case wins. A field whose name is null never matches.
        if (fieldName.equalsIgnoreCase(this.fieldInfos[i].getFieldName())) return i;
      }
    }

    // Reached for a null name, a missing array, or no matching field.
    throw new JRfcComplexDataNoSuchFieldException("" +
                "The object does not contain a field with the name <" +
                fieldName + ">.\n" +
                "The exception occurred in method " +
                "findField" + "(" +
                "java.lang.String" +
                ") of " +  getClass().getName() +
                " object <" + this.toString()+ ">.");

  }
  /**
  * Method returns the amount of this object's element information.
  * 
  * @return returns the element information count
  **/
  public int getCount()

  {
    if (this.fieldInfos != null) return this.fieldInfos.length;
    else                         return 0;
  }
  /**
  * Method returns the information about a specified field of the complex type.
  * 
  * @param index index within allowed range
  * @return returns field info of associated index
  * @exception JRfcIndexOutOfBoundsException thrown if specified index is out of allowed range
  **/
  public IFieldInfo getFieldInfo(int index)
    throws JRfcIndexOutOfBoundsException

  {
    // With no array the count is 0, so every index is rejected.
    if (index < 0 || index >= this.getCount()) {
                throw new JRfcIndexOutOfBoundsException("" +
                        "The given index [" + index + "] is out of bounds.\n" +
                        "The exception occurred in method " +
                        "getFieldInfo" + "(" + Integer.TYPE.getName() +
                        ") of " + getClass().getName() + " object <" +
                        this.toString()+ ">.");
        }

    return this.fieldInfos[index];

  }
  /**
  * Method returns the information about the field with the given name of the complex type.
  * 
  * @param fieldName field name
  * @return returns field information about field with the given name
  * @exception JRfcComplexDataNoSuchFieldException thrown if the findField method throws an exception
  **/
  public IFieldInfo getFieldInfo(String fieldName)
    throws JRfcComplexDataNoSuchFieldException

  {
    // findField throws before the array is read, so a missing array never gets dereferenced here.
    return this.fieldInfos[this.findField(fieldName)];
  }
  /**
  * Method returns the associated field information of the complex type.
  * 
  * @return returns field info of the object
  **/
  public IFieldInfo[] getFieldInfos()

  {
    // Returns the stored array, not a copy; writing into it changes this object.
    return this.fieldInfos;
  }
  /**
  * Method returns the field name.
  *
  * @return returns name of the field
  **/
  public String getFieldName()

  {
    return this.fieldName;
  }
  /**
  * Method returns the amount of bytes necessary for specified the type of fields.
  * 
  * @return returns necessary number of memory units
  **/
  public int getLength()

  {
    return this.length;
  }
  /**
  * Method always returns the field declaration type of complex types (17).
  * 
  * @return returns the type code 17
  **/
  public int getType()

  {
    return 17;
  }
  /**
  * Method returns an integer representation of this structure information object.
  * 
  * @return returns hash code for associated structure information
  **/
  public int hashCode()

  {
    // Uses only the length and the name's length, so names differing only in case hash alike, as
    // equals requires. Example: length 12 and name "ABC" give 12 + 3000 = 3012.
    if (this.fieldName == null) return this.length;
    else                        return this.length + 1000 * this.fieldName.length();
  }
  /**
  * Method returns true if the length was already specified using setLength() or
  * setComplexInfo() method. It returns false if the length is not yet specified
  * (i.e. its value is -1).
  *
  * @return returns true if the length value is already specified
  **/
  public boolean isFilled()

  {
    // -1 is the only unset marker. The int constructor, setLength and setComplexInfo all leave a
    // value of 0 or more.
    return this.length != -1;
  }
  /**
  * Method sets the complex access data object for an internal table in RFC fashion.
  * The length is calculated from the field infos. This is only allowed as long as
  * the length is not yet specified.
  * 
  * @param fieldInfos information about fields of the complex type, elements of
  *                   the array must not be null
  * @param fieldName field name
  * @exception JRfcIllegalStateException thrown if field length is already set to a value !=-1
  * @exception JRfcNullPointerException thrown if the given field info array is null
  *            or contains a null reference
  **/
  public void setComplexInfo(IFieldInfo fieldInfos[], String fieldName)
    throws JRfcIllegalStateException,
           JRfcNullPointerException

  {
    // If the given array is null, then throw an exception.

    if (fieldInfos == null) {
                throw new JRfcNullPointerException("" +
                        "A null-pointer was given instead of a " +
                        "com.sap.rfc.IFieldInfo[]" + " object.\n" +
                        "The exception occurred in method " +
                        "setComplexInfo" + "(" +
                        "java.lang.String" + ", " +
                        "com.sap.rfc.IFieldInfo[]" + ") of " +
                        this.getClass().getName() + " <" + this.toString() + ">.");
        }

    // If the field was already determined, then throw an exception.

    if (this.isFilled()) {
                // Also thrown after setLength or the int constructor, since both fill the length.
                throw new JRfcIllegalStateException("" +
                        "The previously set data of the object must not be changed.\n" +
                        "The exception occurred in method " +
                        "setComplexInfo" + "(" + "java.lang.String" +
                        ", " + "com.sap.rfc.IFieldInfo[]" + ") of " +
                        getClass().getName() + " <" + this.toString() + ">.");
        }

    // Worked layout: a field of default type with length 1, then type 8 with length 4, then type 9
    // with length 2. Their offsets are 0, 4 and 8, position ends at 10, maxAlign is 4, and the
    // final length is padded to 12.
    int maxAlign  = 0;  // max byte alignment of the contained fields
    int position  = 0;
    // Name and array are stored before elements are checked. If a null element throws below, they
    // stay stored with length 0, and the object then counts as filled.
    this.fieldName  = fieldName;
    this.fieldInfos = fieldInfos;
    this.length=0;

    if (this.fieldInfos != null)
    {
        for (int i=0; i< this.fieldInfos.length; i++)
        {
            IFieldInfo fi = this.fieldInfos[i];

            if (fi == null) {
                                throw new JRfcNullPointerException("" +
                                        "A null-pointer was contained in a " +
                                        "com.sap.rfc.IFieldInfo[]" + " object.\n" +
                                        "The exception occurred in method " +
                                        "setComplexInfo" + "(" +
                                        "java.lang.String" + ", " +
                                        "com.sap.rfc.IFieldInfo[]" + ") of " +
                                        this.getClass().getName() + " <" +
                                        this.toString() + ">.");
                        }

                        // Set correct alignment and calculate position
                        // according to the alignment.

                        switch (fi.getType())
                        {
                                // A type 9 field starts on a 2-byte boundary, e.g. position 5
                                // becomes 6.
                                case 9 : if (position % 2 != 0) position++;
                                         if (maxAlign < 2)      maxAlign = 2;
                                         break;

                                // A type 8 field starts on a multiple of 4, e.g. position 5
                                // becomes 8.
                                case 8 : int rem = position % 4;
                                         if (rem != 0) position = position + (4 - rem);
                                         if (maxAlign < 4) maxAlign = 4;
                                         break;

                                // A type 7 field starts on a multiple of 8, e.g. 5 becomes 8 and 9
                                // becomes 16.
                                case 7 : int rem8 = position % 8;
                                         if (rem8 != 0) position = position + (8 - rem8);
                                         if (maxAlign < 8) maxAlign = 8;
                                         break;

                                // All other types, including nested complex infos (type 17), get
                                // no padding and do not raise maxAlign.
                                default: break;
        }

        // Set offsets.
        if (this.fieldInfos[i] instanceof SimpleInfo)
          ((SimpleInfo)(this.fieldInfos[i])).setOffset(position);

        // Only SimpleInfo elements have their offset written. Others only advance the position, so
        // a nested element's length must be set before this call.
        position = position + this.fieldInfos[i].getLength();
      }

      // Resolve byte alignment at the end.

      if (maxAlign > 0) {
                        // The total is padded to a multiple of the largest alignment seen. If no
                        // aligned type occurs, maxAlign stays 0 and no padding is added.
                        int rem = position % maxAlign;
                        if (rem != 0) position = position + (maxAlign - rem);
                }
    }

     // Set this object's length.
   this.length = position;
  }
  /**
  * Method sets the amont of memory units that is required to set or get parameter values
  * of this complex type. The length must not be negative.
  * 
  * @param length amount of memory units
  * @exception JRfcIllegalArgumentException thrown if the given length is negative
  * @exception JRfcIllegalStateException thrown if the length was already set
  **/
  public void setLength(int length)
    throws JRfcIllegalArgumentException,
           JRfcIllegalStateException

  {
    // The argument check runs first, so a negative length raises the argument exception even when
    // the length is already set.
    if (length < 0) {
                throw new JRfcIllegalArgumentException("" +
                        "A negative number was given for the ComplexInfo length.\n" +
                        "The exception occurred in method " + "setLength" +
                        "(" + Integer.TYPE.getName() + ") of " +
                        getClass().getName() + " <" + this.toString()+ ">.");
        }

        // If the length was already determined before, then throw an exception.

        if (this.length != -1) {
                throw new JRfcIllegalStateException("" +
                        "The previously set length of the object must not be changed.\n" +
                        "The exception occurred in method " +
                        "setLength" + "(" + Integer.TYPE.getName() + ") of " + 
                        getClass().getName() + " <" + this.toString()+ ">.");
        }

        this.length = length;
  }
  /**
  * Method returns a string representation about complex information.
  * 
  * @return returns a string containing all information about this object
  **/
  public String toString()

  {
    // Create a string buffer in order to prevent producing
    // a lot of unused objects.
    // (Objects involved by concatenating strings!).

    IFieldInfo fi  = null;
    int        max = 0;

    // Fill buffer with string values.

    StringBuffer buffer = new StringBuffer(super.toString() + "\n" +
                                            this.getFieldName()   + "|" +
                                            this.getType()        + "|" +
                                            this.getLength()      + "|\n" +
                                            "{");

    // Loops only over existing indexes, so getFieldInfo never throws here.
    max = this.getCount();

    for (int i=0;
         i<max; i++) {
      fi  = this.getFieldInfo(i);

      if (i > 0) buffer.append(",\n ");

      buffer.append(i + ": (");

      if (fi != null) buffer.append(fi.toString());
      else            buffer.append("null");

      buffer.append(")");
    }

    buffer.append("}");

    // Convert string buffer into a string and return
    // this string.

    return buffer.toString();

  }
}
