/*
 * Describes a field's name, length and RFC type code, with the codes as integer constants for
 * getType.
 */
package com.sap.rfc;

import java.io.Serializable;

public interface IFieldInfo extends Cloneable, Serializable {
 
  /**
   * UNINITIALIZED and INVALID_TYPE share -1, so a -1 result cannot tell an unset value from an
   * invalid type.
   */
  public static final int UNINITIALIZED = -1;
  public static final int INVALID_TYPE = -1;

  // 
  // RFC data types:
  //
  public static final int RFCTYPE_CHAR      = 0;
  public static final int RFCTYPE_DATE      = 1;
  public static final int RFCTYPE_BCD       = 2;
  public static final int RFCTYPE_TIME      = 3;
  public static final int RFCTYPE_BYTE      = 4;
  public static final int RFCTYPE_ITAB      = 5;
  public static final int RFCTYPE_NUM       = 6;
  public static final int RFCTYPE_FLOAT     = 7;
  public static final int RFCTYPE_INT       = 8;
  public static final int RFCTYPE_INT2      = 9;
  public static final int RFCTYPE_INT1      = 10;
  /**
   * Codes jump from 10 to 12 and no constant uses 11, so checks on the type must not assume a
   * dense range.
   */
  public static final int RFCTYPE_DATE_1    = 12;
  public static final int RFCTYPE_DATE_2    = 13;
  public static final int RFCTYPE_NULL      = 14;
  public static final int RFCTYPE_WIDE_2    = 15; // 2-byte wide character nul, 0xFF 0xFF invalid
  public static final int RFCTYPE_WIDE_4    = 16; // 4-byte wide character, nul invalid
  public static final int RFCTYPE_STRUCTURE = 17; // Only used for Abap Objects
  public static final int RFCTYPE_ABAP4OBJECT   = 18;
  public static final int RFCTYPE_IUNKNOWN  = 19;
  public static final int RFCTYPE_WSTRING   = 20; // Sizeof(TSapChar), 0xFFFFFFFF invalid
  public static final int RFCTYPE_SAPAUTOMATION = 21;
  public static final int RFCTYPE_STUB      = 22; // Only used for Abap Objects
  public static final int RFCTYPE_WCHAR     = 23; 
  
  
  /**
   * Overrides clone without the checked exception, unlike IField.clone, so callers need no try
   * block.
   */
  public Object clone();
  public String getFieldName();
  public int    getLength();
  public int    getType();
  public boolean isFilled();

}
