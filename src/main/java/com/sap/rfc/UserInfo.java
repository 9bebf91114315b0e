package com.sap.rfc;

import com.sap.rfc.util.Utilities;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Properties;

/**
 * Contains the user logon information required for a connection to an R/3 system.<br>
 * <br>
 */

public class UserInfo implements Cloneable, Serializable
{
  
/*----------------------
 * serialisation
 *--------------------*/

  /**
   * Version information for this class.
   */
   
  static final long serialVersionUID = 1000L;


/*----------------------
 * private data
 *--------------------*/

  /**
   * Used to notify listeners of changes to the properties in the object.
   */
   
  protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport( this );

  /**
   * R/3 client.
   */
  private String       client    = "";

  /**
   * R/3 user name.
   */
  private String       userName  = "";

  /**
   * R/3 password.
   */
  private String       password  = "";

  /**
   * R/3 language.
   */
  private String       language  = "";
	
	/**
	 * Code page of the connection, -1 if not set.
	 */
	private int          codePage = -1;

/*----------------------
 * public methods
 *--------------------*/

  /**
   * Creates an empty client information object.
   */
  public UserInfo()
  {
    super();
  }

  /**
   * Creates and initializes a user information object.  This does not
	 * set the code page value.  By default this value is set to -1.
   * @param userName User name.
   * @param password Password of the user.
   * @param client R/3 Client number
   * @param language Language for the session.
   * @see #setCodePage(int) setCodePage(int) for information
	 *      on setting the code page.
   */
  public UserInfo( String userName,
                   String password,
                   String client,
                   String language )
  {
    this.userName = userName;
    this.password = password;
    this.client = client;
    this.language = language;
  }

  /**
   * Creates and initializes a user information object.
   * @param userName User name.
   * @param password Password of the user.
   * @param client R/3 Client number
   * @param language Language for the session.
	 * @param codePage Code page for this connection.
   */
  public UserInfo( String userName,
                   String password,
                   String client,
                   String language,
									 int codePage)
  {
    this.userName = userName;
    this.password = password;
    this.client = client;
    this.language = language;
		this.codePage = codePage;
  }

  /**
   * Adds an object to listen for changes.
   * @param listener An object which wishes to listen for changes
   *        in this object.
   */
  public synchronized void addPropertyChangeListener( PropertyChangeListener listener )
  {
    propertyChange.addPropertyChangeListener( listener );
  }

  /**
   * Creates a copy of the object with its own listener support.
   * @return Copy of this object.
   */
  public Object clone()
  {
    UserInfo newObject = null;
    try
    {
      newObject = ( UserInfo ) super.clone();
      // A clone gets its own listener support, so listeners of the original are not told about
      // changes to the copy.
      newObject.propertyChange = new PropertyChangeSupport( newObject );
    }
    catch ( CloneNotSupportedException cne )
    {
      System.out.println( "Clone not supported exception while cloning UserInfo:" );
      System.out.println( cne.getMessage() );
    }
    return newObject;
  }

  /**
   * Returns true only if this object (<code>this</code>) and the o-object have
   * the same values set to the data of the objects. 
   * @param o object, that will be compared with this UserInfo object (<code>this</code>)
   * @return true, if the two objects have identical values set to their data; otherwise false
   */
  public boolean equals( Object o )
  {
    if ( ( null == o ) || ! ( o instanceof UserInfo ) )
    {
      return false;
    }
    UserInfo ui = ( UserInfo ) o;
    // codePage is not compared, so objects that differ only in code page are equal.
    if( Utilities.equals( this.client, ui.client )
      && Utilities.equals( this.userName, ui.userName )
      && Utilities.equals( this.password, ui.password )
      && Utilities.equals( this.language, ui.language ) )
    {
      return true;
    }
    return false;
  }

  /**
   * Returns a hash code that is consistent with equals.
   * @return Hash code built from client, user name, password and language.
   */
  public int hashCode()
  {
    int result = 17;
    result = 31 * result + ( null == client ? 0 : client.hashCode() );
    result = 31 * result + ( null == userName ? 0 : userName.hashCode() );
    result = 31 * result + ( null == password ? 0 : password.hashCode() );
    result = 31 * result + ( null == language ? 0 : language.hashCode() );
    return result;
  }

  /**
   * Sends an update message to the registered monitors.
   * @param propertyName Name of the property that is to be changed.
   * @param oldValue The old value for this property.
   * @param newValue The new value for this property.
   */
  private void firePropertyChange( String propertyName, Object oldValue, Object newValue )
  {
    propertyChange.firePropertyChange( propertyName, oldValue, newValue );
  }

  /**
   * Provides the R/3 Client name.
   * @return R/3 Client name.
   */
  public String getClient()
  {
    return client;
  }

	/**
	 * Returns the code page for this connection, or -1 if it has not been set.
	 * @return The code page for this connection.
	 */
	public int getCodePage()
	{
		return codePage;
	}

  /**
   * Provides the language of the R/3 session.
   * @return Language of the R/3 session.
   */
  public String getLanguage()
  {
    return language;
  }

  /**
   * Provides the password of the R/3 user.
   * @return The password of the R/3 user.
   */
  public String getPassword()
  {
    return password;
  }

  /**
   * Provides the user name of the R/3 user.
   * @return The user name of the R/3 user.
   */
  public String getUserName()
  {
    return userName;
  }
	
	/**
	 * Sets properties based on those from a properties object.
	 * Properties missing from the object keep their current values.
	 * @param p Properties object used to set properties.
	 */
	
	void properties(Properties p)
	{
		if (null == p)
			return;
			
		setClient( p.getProperty( "jrfc.user.client", 
															getClient() ) );
		setUserName( p.getProperty( "jrfc.user.name", 
																getUserName() ) );
		setPassword( p.getProperty( "jrfc.user.password", 
																getPassword() ) );
		setLanguage( p.getProperty( "jrfc.user.language", 
																getLanguage() ) );
		// A code page value that is not a number makes parseInt throw NumberFormatException after
		// the earlier setters have already run.
		setCodePage( 
			Integer.parseInt(
				p.getProperty( "jrfc.user.codePage",
											 String.valueOf( getCodePage() ) ) ) );
	}

	/**
	 * Reads the object and creates a new listener support for it.
	 * @param in Input stream to read this object from.
	 */
  private void readObject( ObjectInputStream in )
    throws IOException
         , ClassNotFoundException
  {
    in.defaultReadObject();
    // The listener support is transient and is not serialized, so it must be rebuilt here or
    // firePropertyChange would fail with a NullPointerException.
    propertyChange = new PropertyChangeSupport( this );
  }

  /**
   * Removes an object that listens for changes.
   * @param listener An object which wishes to listen for changes
   *        in this object.
   * @see #addPropertyChangeListener( PropertyChangeListener ) addPropertyChangeListener
   *      for information on adding listeners.
   */
  public synchronized void removePropertyChangeListener( PropertyChangeListener listener )
  {
    propertyChange.removePropertyChangeListener( listener );
  }

  /**
   * Sets the R/3 Client name.
   * @param client R/3 Client name.
   */
  public void setClient( String client )
  {
    String oldValue = this.client;
    this.client = client;
    firePropertyChange( "client", oldValue, client );
  }
	
	/**
	 * Sets the code page for this user connection.
	 * @param codePage Code page number for this connection.  The
	 *        default value is -1.
	 */
	public void setCodePage( int codePage )
	{
		int oldCodePage = this.codePage;
		this.codePage = codePage;
		
  	// PropertyChangeSupport sends no event when the old and new values are equal and non-null.
  	firePropertyChange( "codePage", new Integer( oldCodePage ), new Integer( codePage ) );
	}

  /**
   * Sets the language of the R/3 session.
   * @param nLanguage Language to set for the R/3 session.
   */
  public void setLanguage( String nLanguage )
  {
    String oldLanguage = language;
    language = nLanguage;
    firePropertyChange( "language", oldLanguage, language );
  }

  /**
   * Sets the password of the R/3 user.
   * @param password The password of the R/3 user.
   */
  public void setPassword( String password )
  {
    String oldPassword = this.password;
    this.password = password;
    firePropertyChange( "password", oldPassword, password );
  }

  /**
   * Sets the user name of the R/3 user.
   * @param username The user name of the R/3 user.
   */
  public void setUserName( String username )
  {
    String oldUserName = userName;
    userName = username;
    firePropertyChange( "userName", oldUserName, userName );
  }
  
  /**
   * Creates a string representation of the UserInfo object.
   * @return String containing the object's member fields.
   */
  public String toString()
  {
    StringBuffer retStr_stringBuffer = new StringBuffer( super.toString() );
    retStr_stringBuffer.append( "\n" );
    retStr_stringBuffer.append( "Client       " );
    retStr_stringBuffer.append( getClient() );
    retStr_stringBuffer.append( "\n" );
    retStr_stringBuffer.append( "User name    " );
    retStr_stringBuffer.append( getUserName() );
    retStr_stringBuffer.append( "\n" );
    retStr_stringBuffer.append( "Password     " );
    // The password is masked in this output.
    retStr_stringBuffer.append( "********" );
    retStr_stringBuffer.append( "\n" );
    retStr_stringBuffer.append( "Language     " );
    retStr_stringBuffer.append( getLanguage() );
    return retStr_stringBuffer.toString();
  }

	/**
	 * Writes the object out to an output stream.
	 * @param out Output stream to write this object to.
	 */
  private void writeObject( ObjectOutputStream out )
    throws IOException
  {
    out.defaultWriteObject();
  }

}
