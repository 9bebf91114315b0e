package com.sap.rfc;

import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcNoSuchParameterException;

import java.io.Serializable;

/**
 * Objects of this type are used to handle system information
 * about a RFC connection.
 * Among other things, this can be the host, the client
 * or the system number.<br>
 * <br>
 * This information is retrieved on request during RFC calls.
 * Constants are used to access the various values requested.
 * @see IRfcConstants
 */

public class SystemInfo implements Cloneable, Serializable
{
  
/*----------------------
 * serialisation
 *--------------------*/

  /**
   * Version information for this class.
   */
   
  static final long serialVersionUID = 1100L;
  
/*----------------------
 * private data
 *--------------------*/

  private ISimple[] _systemParams = null;

/*----------------------
 * public methods
 *--------------------*/

  SystemInfo()
  {
  }

  /**
   * Creates a system information object.
   * @param systemParams An IField array containing IField objects
   *        that should describe the system parameters.
   */
  public SystemInfo( IField[] systemParams )
  {
      this();
      setInformation( systemParams );
    }

  /**
   * Creates a deep copy of the object.
   * @return Deep copy of this object.
   */
  public Object clone()
  {
    SystemInfo newObject = null;
    try
    {
      newObject = ( SystemInfo ) super.clone();
      if ( null != _systemParams )
      {
        // Deep copy: the array is copied first and then each element, so the copy shares no
        // ISimple with the original.
        newObject._systemParams = this._systemParams.clone();
        for ( int i = 0; i < this._systemParams.length; i++ )
        {
          // A null element in the array would cause a NullPointerException here.
          newObject._systemParams[ i ] = ( ISimple ) this._systemParams[ i ].clone();
        }
      }
    }
    catch ( CloneNotSupportedException cne )
    {
      System.out.println( "Clone not supported exception while cloning SystemInfo:" );
      System.out.println( cne.getMessage() );
    }
    return newObject;
  }

  /**
   * Retrieves an IField by its position.  This is analogous to
   * using <code>getFields()[ position ]</code>.
   * @param position Position of the IField in IField array.
   * @return The IField object at position <code>position</code>.
   * @throws com.sap.rfc.exception.JRfcIndexOutOfBoundsException if the index is out of bounds.
   */
  public ISimple getItem( int position )
    throws JRfcIndexOutOfBoundsException
  {
    if ( ( position < 0 )
      || ( position >= getItemCount() ) )
    {
      String errorString =
        "The given index ["
      + position
      + "] is out of bounds."
      + "\n"
      + "The exception occurred in method "
      + "getItem(int) of "
      + getClass().getName()
      + " object "
      + "<"
      + toString()
      + ">"
      + ".";
      throw new JRfcIndexOutOfBoundsException( errorString );
    }
    return _systemParams[ position ];
  }

  /**
   * Retrieves an IField by its name.
   * @param systemParameterName Name of the field to retrieve.
   * @return Named ISimple value.
   * @throws com.sap.rfc.exception.JRfcNoSuchParameterException if a parameter of the given name is not found.
   */
  public ISimple getItem( String systemParameterName )
    throws JRfcNoSuchParameterException
  {
    // The lookup ignores case and first tries parameter names, then field names; the first match
    // is returned.
    ISimple item = null;
    if ( null != systemParameterName )
    {
      for ( int i = 0; i < getItemCount(); i++ )
      {
        item = _systemParams[ i ];
        if ( systemParameterName.equalsIgnoreCase(
          item.getParameterName() ) )
        {
          return item;
        }
      }
      //if item could not be found, search via fieldname
      for ( int i = 0; i < getItemCount(); i++ )
      {
        item = _systemParams[ i ];
        if ( systemParameterName.equalsIgnoreCase(
          item.getFieldName() ) )
        {
          return item;
        }
      }
    }
    // A null name, or one that matches nothing, ends up here.
    String errorString =
      "The object does not contain a parameter with the name "
    + "<" + systemParameterName + ">.\n"
    + "The exception occurred in method "
    + "getItem(java.lang.String) of "
    + getClass().getName()
    + " object "
    + "<"
    + toString()
    + ">"
    + ".";
    throw new JRfcNoSuchParameterException( errorString );
  }

  /**
   * Retrieves the number of system variables contained in the object.
   * @return The number of system variables contained in the object.
   */
  public int getItemCount()
  {
    if ( null != _systemParams )
    {
      return _systemParams.length;
    }
    return 0;
  }
  
  /**
   * Uses the parameter name for ISimple values and the field name for any other field.
   */
  private String getName(IField param)
  {
    String name = param.getFieldName();
    if (param instanceof ISimple)
    {
      name = ((ISimple)param).getParameterName();
    }
    return name;
  }
	
	/**
	 * Copies the meta data and the string value of the field into a new ISimple made by the
	 * session's simple factory.
	 */
	private ISimple getRfctypeCharSimple(ISimpleField param)
	{
		ISimpleFactory _sf = SessionManager.getInstance().getSimpleFactory();
    ISimple newSimple = _sf.createSimple( param.getSimpleInfo(), getName( param ) );
    // The value is copied only as a string, whatever the field type is.
    newSimple.setString( param.getString() );
    
    return newSimple;
  }  
	
	private void setInformation( IField[] fields )
	{
    // A null array causes a NullPointerException here.
    ISimple[] sysParams = new ISimple[ fields.length ];
    
    ISimpleFactory _sf = SessionManager.getInstance().getSimpleFactory();
    
    // An ISimple[] is stored as given without copying, so later changes by the caller show
    // through.
    if (! (fields instanceof ISimple[]))
    {
      for ( int i = 0; i < fields.length; i ++ )
      {
        IField param = fields[i];
        if (param instanceof ISimpleField)
        {
          sysParams[ i ] = getRfctypeCharSimple( (ISimpleField)param );
        }
        else
        {
          // Fields that are not ISimpleField become empty placeholders, so positions stay aligned
          // with the input.
          sysParams[ i ] = _sf.createSimple();
        }
      }
    }
    else
    {
      sysParams = ( ISimple[] )fields;
    }
    
    _systemParams = sysParams;

	}

  /**
   * Creates a string representation of the system information.
   * @return A string representation of the system information.
   */
  public String toString()
  {
    StringBuffer retStr_stringBuffer = new StringBuffer();
    ISimple item = null;
    for ( int i = 0; i < getItemCount(); i++ )
    {
      item = _systemParams[ i ];
      // Prints one "name:<tab>value" line per parameter, followed by an extra blank line.
      retStr_stringBuffer.append( item.getParameterName() );
      retStr_stringBuffer.append(":\t");
      retStr_stringBuffer.append( item.getString() );
      retStr_stringBuffer.append("\n");
    }
    retStr_stringBuffer.append( "\n" );
    return retStr_stringBuffer.toString();
  }

}  // End Of Class
