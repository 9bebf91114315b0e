package com.sap.rfc;

import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.util.Utilities;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The session manager is a singleton used to store and use application-wide information regarding
 * the connection and authentication to an SAP R/3 system.
 * <p>
 * The task of the session manager is to be a central storage place for all the presentation layers
 * and removing the storage complexity from the presentation logic.  The session manager provides
 * its connection information to a connection factory.
 * </p>
 * <p>
 * In addition the session manager also contains single instances of other useful data.  In
 * particular it gives access to the various factories used in the JRFC API.  Using the provided
 * factories, the java programmer can easily create objects for the JRFC API without having to
 * interact with the low-level specifics of the DLL library of the SAPRFC library.
 * </p>
 */
public class SessionManager
{

/*----------------------
 * debugging
 *--------------------*/
  
  /**
   * A flag to indicate the object is not in debug mode.
   */
  private static final boolean DEBUG = false;
    
  /**
   * A flag to indicate that the JDK1.2 is being used
   * in which case the output has to be different.
   */
  
  private static final boolean JDK12 = false;

/*----------------------
 * private data
 *--------------------*/

  private IRfcConnection _connection = null;
  
  /**
   * Holds connection information which will be saved as properties in
   * a local file so that when the SE launches the next time it can bootstrap
   * off this information.
   */
  
  private SessionInfo _sessionInfo = null;
  
  /**
   * A flag to show if the session is opened or not.
   */
   
  private boolean _isOpen = false;

  /**
   * Holds the file object of the file used to write and read
   * system properties from.
   */  
  
  private File _propertiesFile = null;   

/*----------------------
 * private constants
 *
 *--------------------*/

	private static final String PROP_NAME_FILE_SEPARATOR  = "file.separator";
	/**
	 * Read from the system properties to build the per-user path of the session properties file.
	 */
	private static final String PROP_NAME_USER_HOME       = "user.home";
	private static final String PROP_NAME_USER_NAME       = "user.name";
  
  /**
   * Final name of the file under [user.home]/sap/[user.name]; it is both read on construction and
   * written after a successful open.
   */
  private static final String PROPERTIES_FILE_NAME      = "r3_connection.props";
  private static final String SAP_FOLDER_NAME           = "sap";
  private static final String PROPERTIES_FILE_HEADER    = "SAP R/3 Java RFC Session Properties";
  /**
   * Written in place of the password before the session properties are saved, so the file never
   * holds the real password.
   */
  private static final String FAKE_PASSWORD             = "<omitted>";
  
  /**
   * Message template with a {0} placeholder for the properties file path.
   */
  private static final String ERROR_CONNECTION_OPEN =   
    "The session manager could not open a connection because the session\n" + 
    "information was incorrect or incomplete.  Please ensure the entries\n" + 
    "in file \"{0}\" are correct.\n" +
    "Refer to com.sap.rfc.SessionManager.setSessionInfo() for more details.\n";
    
  private static final String ERROR_SESSION_INFO_SAVE =
    "The session manager could not save session information.";
    
  private static final String WARNING_OPENING_AN_OPEN_SESSION =
    "Warning: JRFC ignored an attempt to open an open session";

  private static final String WARNING_CLOSING_A_CLOSED_SESSION =
    "Warning: JRFC ignored an attempt to close a closed session";

    
/*----------------------
 * private methods
 *--------------------*/
  
  /**
   * Initializes the session manager.
   */
  
  private SessionManager()
  {
    // initialize the information required
    _sessionInfo = new SessionInfo();
    
    // store properties in the system properties object by default
    // since without them specified it is impossible to login anyway?
    Properties p = new Properties( System.getProperties() );
    
    // determine properties file to read from
    File file = sessionPropertiesFile();
    
    // read the properties from the file and
    // set them on the session info.
    
    try
    {
      // read into the properties object
      p.load( new BufferedInputStream( new FileInputStream( file ) ) );
    } catch ( FileNotFoundException ex )
    {
      // don't worry, this is ok in this context
      // it just means that the session manager
      // has not been run on this machine before.   
      
    } catch ( IOException ex )
    {
      // A read failure other than a missing file is printed and then ignored; construction goes on
      // with the system properties alone.
      ex.printStackTrace();
    } catch ( Exception ex )
    {
      // catch any exceptions thrown
      // you never know
      ex.printStackTrace();
    }
    
    // put properties in system
    System.setProperties( p );
    
    // set properties on session
    
    _sessionInfo.setProperties( System.getProperties() );

  }

  /**
   * Refuses cloning so the singleton cannot be duplicated.
   */
  protected Object clone() throws CloneNotSupportedException, OutOfMemoryError
  {
    throw new CloneNotSupportedException();
  }
  
  /**
   * Closes the session.
   */
  
  public synchronized void close()
  {
    // Closing a closed session, or one with no connection, does nothing and does not throw.
    if ( !isOpen() || null == _connection )
    {
      return;
    }
    else
    {
      _connection.close();
      // The connection reference is kept after closing, so getDefaultConnection still returns the
      // closed connection.
      _isOpen = false;      
    }
  }
  
  /**
   * Returns a factory manager
   * @return FactoryManager object.
   */
  
  private FactoryManager factoryManager()
  {
    return FactoryManager.getSingleInstance();
  }
  
  /**
   * Returns the current IRfcConnection object being used as default.
   * @return The default IRfcConnection being used.
   */
  
  public IRfcConnection getDefaultConnection()
  {
    return _connection;
  }

  /**
   * Returns the single static SessionManager instance.
   * @return The single static instance of the session manager.
   */
  
  public static synchronized SessionManager getInstance()
  {
    // Lazy creation under the class lock; the constructor reads the properties file and replaces
    // the system properties, so it must run only once.
    if ( _instance == null )
      _instance = new SessionManager();
      
    return _instance;
  }
  
  /**
   * Returns the connection factory stored in the manager.
   * @return The connection factory stored in the manager.
   */
  
  public IRfcConnectionFactory getRfcConnectionFactory()
  {
    return factoryManager().getRfcConnectionFactory();
  }
  
  /**
   * Returns the module factory stored in the manager.<br>
   * <br>
   * The module factory is responsible for providing RFC
   * executable modules.  These modules provide the execution
   * by connecting the local side and the remote side interfaces.<br>
   * <br>
   * The module factory in the general case holds the cache
   * mechanism for RFC executable modules.
   * @return The module factory stored in the manager.
   */
  
  public IRfcModuleFactory getRfcModuleFactory()
  {
    return factoryManager().getRfcModuleFactory();
  }
  
  /**
   * Returns the server factory stored in the manager.<br>
   * <br>
   */
  
  public IServerFunctionFactory getServerFunctionFactory()
  {
    return factoryManager().getServerFunctionFactory();
  }

  /**
   * Returns the session information object.
   * @return The session information object.
   */
  
  public SessionInfo getSessionInfo()
  {
    try
    {
      // Hands out a copy so that callers cannot change the session state in place; use
      // setSessionInfo to change it.
      return (SessionInfo)_sessionInfo.clone();
    } catch ( CloneNotSupportedException ex )
    {
      ex.printStackTrace();
      // Callers must handle null, which is returned only if the copy fails.
      return null;
    }
  }
  
  /**
   * Returns the class which implements the simple factory
   * stored in the manager.
   * @return The class which implements the simple factory.
   */
  
  public ISimpleFactory getSimpleFactory() {
    return factoryManager().getSimpleFactory();
  }
  
  /**
   * Returns the class which implements the structure factory
   * stored in the manager.
   * @return The class which implements the structure factory.
   */
  
  public IStructureFactory getStructureFactory()
  {
    return factoryManager().getStructureFactory();
  }

  /**
   * Returns the class which implements the table factory
   * stored in the manager.
   * @return The class which implements the table factory.
   */
  
  public ITableFactory getTableFactory() {
    return factoryManager().getTableFactory();
  }

  /**
   * Returns true if the session is open.
   * @return True if the session is open.
   */
  
  public boolean isOpen()
  {
    // Not synchronized, so a reader may briefly see a stale value while open or close runs on
    // another thread.
    return _isOpen;
  }
  
  /**
   * Returns a new file object which is
   * where session properties are kept: [user.home]\sap\[user.name]\...
   * @return A new file object which is where session properties are kept:
   *         [user.home]\sap\[user.name]\...
   */
  
  private File newSessionPropertiesFile()
  {
    // retrieve the values needed from the system
    // so that we can build the file object
    
    Properties p = System.getProperties();
    // If any of these properties is unset, String.valueOf and append insert the text "null" into
    // the path.
    String fs = p.getProperty( PROP_NAME_FILE_SEPARATOR );
    String home = p.getProperty( PROP_NAME_USER_HOME );
    String user = p.getProperty( PROP_NAME_USER_NAME );    
    
    // create the file object

    File f = new File( new StringBuffer( String.valueOf( home ) ).append( fs )
                                               .append( SAP_FOLDER_NAME ).append( fs )
                                               .append( user ).append( fs )
                                               .append( PROPERTIES_FILE_NAME )
                                               .toString() );
    
    // A new File object is built on every call; sessionPropertiesFile caches it.
    return f;
  }
  
  /**
   * Processes any processing neccessary
   * once a session has opened.  This includes writing
   * the session information to a file so that the session
   * settings can be persisted in a file.
   */
  
  private void onSessionOpened()
  {
    // Runs only after the connection has opened, so only settings that logged in successfully are
    // saved.
    try
    {
      // determine properties file to read from
      File file = sessionPropertiesFile();
      
      // get the properties from the session
      // information object 
      
      Properties p = _sessionInfo.getProperties();
      
      // replace the password with <omitted>
      
      p.put( "jrfc.user.password", FAKE_PASSWORD );
      
      // save properties to the file!!
      
      OutputStream os = null;
      
      // create any folders in the path that don't exist
      // the SAP folder and user are the ones that may need
      // creating.
      
      String parent = file.getParent();
      // getParent never returns null here, because the built path always contains separators.
      File filep = new File( parent );
      
      // mkdirs creates both the sap folder and the user folder when they do not exist yet.
      if ( !filep.exists() ) {
        
        // create the directories in the path which don't exist
        
        filep.mkdirs();
        
      }
      
      // write the properties to the file
      
      p.save( new FileOutputStream( file ), PROPERTIES_FILE_HEADER );      
      
    }
    catch ( IOException ex )
    {
      // can't write to the file
      // end of the line and never get shown to user.
      return;
    }
    
  }
  

  
  /**
   * Creates and opens an R/3 dialog connection using the session information.
   * This method may take a few seconds to execute depending on the speed of the
   * network and the remote system.
   * @throws com.sap.rfc.exception.JRfcRfcConnectionException if the connection cannot be opened.
   */
  
  public synchronized void open() throws JRfcRfcConnectionException
  {
    
    // Opening an open session is silently ignored and keeps the existing connection.
    if ( _isOpen )
    {
      return;
    }

    // get a reference to the factory manager
    FactoryManager fm = factoryManager();
    
    // The middleware info must be set on the factory manager before it creates the connection
    // factory.
    try {
      // set this information on the factory manager
      // then we can create a connection factory
      
      fm.setMiddlewareInfo( _sessionInfo.getMiddlewareInfo() );
      
      // create a connection
      
      _connection = fm.getRfcConnectionFactory().createRfcConnection( _sessionInfo.getConnectInfo(), 
                                                                      _sessionInfo.getUserInfo() );
      
      // try and open it!
      
      _connection.open();
      
      // Set only after open() succeeds; if it throws, the session stays closed and nothing is
      // saved.
      _isOpen = true;
      
      // go through the formal process of opening the session
      
      onSessionOpened();      
      
    }
    catch ( JRfcRfcConnectionException ex ) {
      // Rethrown unchanged; nothing is rolled back, so _connection may still refer to the
      // connection that failed to open.
      throw ex;
    }
    
  } // open()
  
  /**
   * Returns the properties file object used to store the system parameters
   * in the form of a java properties file.
   * @return The properties file object used to store the system parameters.
   */
  
  private File sessionPropertiesFile()
  {
    // Cached on first use, so the path is fixed by the system properties at that moment.
    if ( null == _propertiesFile )
      _propertiesFile = newSessionPropertiesFile();
      
    return _propertiesFile;
  }
  
  /**
   * Sets the default IRfcConnection being used by the session manager.
   * The session manager will manage this connection and be responsible
   * for closing it at the end of the sessions existence.
   * @param connection The default IRfcConnection being used by the session manager.
   */
  public synchronized void setDefaultConnection( IRfcConnection connection)
  {
    // Replaces the connection without closing the previous one.
    _connection = connection;
  }
  
  /**
   * Sets the session information.
   * @param info Session information.
   */
  public synchronized void setSessionInfo( SessionInfo info )
  {
    // if the objects equal then do nothing
    
    if ( Utilities.equals( _sessionInfo, info ) ) {
      // Setting equal info does nothing, which also covers null when no session info is held.
      return;
    }
    
    // special case
    
    if ( null == info ) {
      // Null resets to a new, empty SessionInfo rather than storing null, so _sessionInfo is never
      // null.
      _sessionInfo = new SessionInfo();
      return;
    }
    
    // clone info and replace my local instance with it
    
    try
    {
      // Stores a copy, so later changes by the caller do not reach the session.
      _sessionInfo = (SessionInfo)info.clone();
    } catch ( CloneNotSupportedException ex )
    {
      // If the copy fails, the previous session info is kept unchanged.
      ex.printStackTrace();
      // do nothing basically!
    }

  }
 
  /**
   * Sets the properties used by this session to connect to the SAP R/3 system.
   * @param p Properties object with the session properties in it.
   */
  
  public final synchronized void setSessionInfo( Properties p )
  {
    // Merges into the existing session info instead of replacing it.
    _sessionInfo.setProperties( p );
  }
  
  
/*----------------------
 * private static data
 *--------------------*/  
  
  /**
   * Contains the single instance of the session manager.
   */
  private static SessionManager _instance = null;

}
