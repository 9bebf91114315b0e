package com.sap.rfc;

import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcNullPointerException;

import java.io.Serializable;

/**
 * Simple field meta data.<br>
 * <br>
 * The RFC specification defines various simple types.
 * The simple type information object stores information for a
 * simple type, i.e. a RFCTYPE_CHAR, RFCTYPE_INT, etc.
 * The information the object stores is the name, the type
 * of the field and the length.
 */

public class SimpleInfo implements IFieldInfo, Cloneable, Serializable
{
  
/*----------------------
 * serialisation
 *--------------------*/
 
  /**
   * Serial version unique id. 
   */  
  static final long serialVersionUID = 1001L;   

/*----------------------
 * private data
 *--------------------*/

  /**
   * Name of the field.
   */
   
  private String       fieldName   = "";
  
  /**
   * Index of the field -- position in the containing structure or table.<br>
   * <br>
   * If this value is set to -1 it means the field is not a member of a
   * structure or table.  It should be treated especially in this respect.
   */
   
  private int          fieldIndex  = -1;
  
  /**
   * Type of the field specified by one of the RFCTYPE_* constants
   * listed in the <code>IFieldInfo</code> interface.
   */
   
  private int          type        = -1;
  
  /**
   * Offset (in bytes) of the field within a structure or table.
   */
   
  private int          offset      = -1;
  
  /**
   * Contains the length of the simple field.
   */
   
  private int          length      = -1;
  
  /**
   * Contains the number of decimal positions in the simple field.
   */
  
  private int          decimals    = -1;

/*----------------------
 * public methods
 *--------------------*/

  /**
   * Creates a new empty SimpleInfo object.
   */
  public SimpleInfo()
  {
    // Every field stays at -1 until setSimpleInfo is called, so isFilled returns false.
    super();
  }

  /**
   * Creates and initializes a new SimpleInfo object.
   * @param fieldName The name of the field this meta information is about.
   * @param type The type of the field.
   * @param length The length of the field.
   * @param decimals The number of decimal positions of the field.
   * @throws com.sap.rfc.exception.JRfcIllegalArgumentException if an invalid parameter is given.
   * @throws com.sap.rfc.exception.JRfcNullPointerException if a null pointer was given.
   */
  public SimpleInfo(String fieldName, int type, int length, int decimals)
    throws JRfcIllegalArgumentException
         , JRfcNullPointerException
  {
    // This constructor can also throw JRfcIllegalStateException, but only on a second fill, which
    // cannot happen on a new object.
    setSimpleInfo(fieldName, type, length, decimals);
  }
  
  /**
   * Creates and returns a copy of this object.
   * This method overwrites the generated Clone method.
   * @return Clone of this object instance.
   */
  public Object clone()
  {
    SimpleInfo newObject = null;
    try
    {
      // A shallow copy is enough because every field is a primitive or an immutable String.
      newObject = ( SimpleInfo ) super.clone();
    }
    catch ( CloneNotSupportedException cne )
    {
      System.out.println( "Clone not supported exception while cloning ConnectInfo:" );
      System.out.println( cne.getMessage() );
    }
    // Returns null only if super.clone fails, which cannot happen because the class implements
    // Cloneable.
    return newObject;
  }

  /**
   * Returns true only if this object (<code>this</code>) and the o-object have
   * the same values set to the data of the objects. 
   * @param o object, that will be compared with this SimpleInfo object (<code>this</code>)
   * @return true, if the two objects have identical values set to their data; otherwise false
   */
  public boolean equals( Object o )
  {
    if ( ( null == o ) || ! ( o instanceof SimpleInfo ) )
    {
      return false;
    }
    SimpleInfo si = ( SimpleInfo ) o;
    // Field names are compared ignoring case, so "Abc" and "ABC" count as equal; a null name
    // equals only another null name.
    if ( null != fieldName )
    {
      if ( null == si.fieldName )
      {
        return false;
      }
      else if ( !fieldName.equalsIgnoreCase( si.fieldName ) )
      {
        return false;
      }
    }
    else
    {
      if ( null != si.fieldName )
      {
        return false;
      }
    }
    // fieldIndex is not compared, so fields at different positions with the same values are equal.
    if ( type != si.type )
    {
      return false;
    }
    if ( length != si.length )
    {
      return false;
    }
    if ( offset != si.offset )
    {
      return false;
    }
    if ( decimals != si.decimals )
    {
      return false;
    }
    return true;
  }

  /**
   * Returns a hash code that is consistent with <code>equals</code>.
   * @return hash code of this SimpleInfo object
   */
  public int hashCode()
  {
    // The field name is left out because equals compares it ignoring case.
    int result = type;
    result = 31 * result + length;
    result = 31 * result + offset;
    result = 31 * result + decimals;
    return result;
  }

  /**
   * Provides the number of decimals of a field.
   * @return Number of decimals of the field.
   */
  public int getDecimals()
  {
    return decimals;
  }

  /**
   * Returns the name of the field.
   * @return Name of the field.
   */  
  public String getFieldName()
  {
    return fieldName;
  }

  /**
   * Provides the length of a field.
   * @return Length of the field.
   */
  public int getLength()
  {
    return length;
  }

  /**
   * Returns the offset of a field within a structure or table.
   * @return The offset of the field within the structure or table the field
   * belongs to.
   */
  public int getOffset()
  {
    return offset;
  }

  /**
   * Returns the type of the field. 
   * For availible field types, see the constants in this interface.
   * @return Type of the field.
   */
  public int getType()
  {
    return type;
  }

  /**
   * Returns if the SimpleInfo object is filled or not
   * @return true, if the SimpleInfo-object is filled with data; otherwise false
   */
  public boolean isFilled()
  {
    // The length is the fill marker; a successful fill always leaves it at 1 or more.
    return length != -1;
  }
  
  /**
   * Sets the offset for this field.
   * @param offset Offset of the field.
   */
  public void setOffset( int offset )
  {
    this.offset = offset;
  }

  /**
   * Initializes the simple type information object.
   * @param fieldName name of the field
   * @param type field type specified by one of the RFCTYPE_* constants listed in the IFieldInfo interface
   * @param length length of the field
   * @param decimals the number of decimal positions of the field
   * @throws com.sap.rfc.exception.JRfcIllegalArgumentException if the method is called with invalid arguments (General Exception)
   * @throws com.sap.rfc.exception.JRfcIllegalStateException if the Object is already filled with data (General Exception)
   * @throws com.sap.rfc.exception.JRfcNullPointerException if the method is called with the null value, where null is not allowed (General Exception)
   */
  public void setSimpleInfo(String fieldName, int type, int length, int decimals)
    throws JRfcIllegalArgumentException
         , JRfcIllegalStateException
         , JRfcNullPointerException
  {
    // The info can be set only once; a second call throws JRfcIllegalStateException.
    if (!isFilled())
    {
      this.fieldName = fieldName;

      switch (type)
      {
        case 0:
          this.length = length;
          this.decimals = 0;
          break;

        case 1:
          // Types 1, 3, 7, 8, 9 and 10 ignore the given length and use a fixed size: 8, 6, 8, 4, 2
          // and 1.
          this.length = 8;
          this.decimals = 0;
          break;

        case 2:
          this.length = length;
          // Types 2 and 7 are the only ones that keep the given decimals; all other types force
          // them to 0.
          this.decimals = decimals;
          break;

        case 3:
          this.length = 6;
          this.decimals = 0;
          break;

        case 4:
          this.length = length;
          this.decimals = 0;
          break;

        // Type 5 is rejected here as RFCTYPE_ITAB.
        case 5:
        {
          String errorString = "The type <IFieldInfo.RFCTYPE_ITAB> is not a valid type for this class."
                             + "\n"
                             + "The exception occurred in method "
                             + "setSimpleInfo(java.lang.String, int, int, int) "
                             + "of "
                             + getClass().getName() + " object "
                             + "<" + toString() + ">"
                             + ".";
          throw new JRfcIllegalArgumentException( errorString );
        }

        case 6:
          this.length = length;
          this.decimals = 0;
          break;

        case 7:
          this.length = 8;
          this.decimals = decimals;
          break;

        case 8:
          this.length = 4;
          this.decimals = 0;
          break;

        case 9:
          this.length = 2;
          this.decimals = 0;
          break;

        case 10:
          this.length = 1;
          this.decimals = 0;
          break;

        // Type 17 is rejected here as RFCTYPE_STRUCTURE, and so is any value not listed in this
        // switch.
        case 17:
        {
          String errorString = "The type <IFieldInfo.RFCTYPE_STRUCTURE> is not a valid type for this class."
                             + "\n"
                             + "The exception occurred in method "
                             + "setSimpleInfo(java.lang.String, int, int, int) "
                             + "of "
                             + getClass().getName() + " object "
                             + "<" + toString() + ">"
                             + ".";
          throw new JRfcIllegalArgumentException( errorString );
        }

        case 18:
          this.length = length;
          this.decimals = 0;
          break;

        default:
        {
          String errorString = "The type <IFieldInfo.INVALID_TYPE " + type + "> is not a "
                             + "valid type for this class." + "\n"
                             + "The exception occurred in method "
                             + "setSimpleInfo(java.lang.String, int, int, int) "
                             + "of "
                             + getClass().getName() + " object "
                             + "<" + toString() + ">"
                             + ".";
          throw new JRfcIllegalArgumentException( errorString );
        }
      }
      // The name, length and decimals are already stored at this point, so the checks below can
      // throw after the object is partly filled.
      this.type = type;

      // For example, type 0 with length 0 throws here, but only after this.length has been set to
      // 0.
      if (this.length < 1)
      {
        String errorString = "The given length of "
                           + "<" + length
                           + ">" + " is invalid."
                           + "\n"
                           + "The exception occurred in method "
                           + "setSimpleInfo(java.lang.String, int, int, int) "
                           + "of "
                           + getClass().getName() + " object "
                           + "<" + toString() + ">"
                           + ".";
        // A failed check after a valid length leaves length at 1 or more, so isFilled returns true
        // and any later fill is refused.
        throw new JRfcIllegalArgumentException( errorString );
      }

      // Only the decimals of types 2 and 7 can be negative at this point.
      if (this.decimals < 0)
      {
        String errorString = "The given decimal value of "
                           + "<" + decimals
                           + ">" + " is invalid."
                           + "\n"
                           + "The exception occurred in method "
                           + "setSimpleInfo(java.lang.String, int, int, int) "
                           + "of "
                           + getClass().getName() + " object "
                           + "<" + toString() + ">"
                           + ".";
        throw new JRfcIllegalArgumentException( errorString );
      }
    }
    else
    {
      String errorString = "The previously set data of the object must not be changed."
                         + "\n"
                         + "The exception occurred in method "
                         + "setSimpleInfo(java.lang.String, int, int, int) "
                         + "of "
                         + getClass().getName() + " object "
                         + "<" + toString() + ">"
                         + ".";
      throw new JRfcIllegalStateException( errorString );
    }
  }
  
  /**
   * Provides a string-representation of the simple type information object.
   * @return string-representation of the simple type information
   */
  public String toString()
  {
    // The format is name|type|offset|length|decimals|, for example "F1|0|-1|10|0|" for a field
    // with no offset set.
    StringBuffer result = new StringBuffer( String.valueOf( getFieldName() ) );
    result.append( "|" );
    result.append( getType() );
    result.append( "|" );
    result.append( getOffset() );
    result.append( "|" );
    result.append( getLength() );
    result.append( "|" );
    result.append( getDecimals() );
    result.append( "|" );
    return result.toString();
  }
}
