package com.sap.rfc;

import com.sap.rfc.exception.JRfcRfcConnectionException;

/**
 * Server application that waits for synchronous
 * and transactional function calls from R/3 system.
 * The logic of waiting for transactional calls is implemented in the 
 * method "spawnThreadForTRFCCallback()" which can be overridden.
 */
public  class TransApp extends ServerApp
{
  /**
   * Set through setTransIDManager; it stays null until a caller sets it.
   */
  protected ITransIDManager _transIDManager = null;
  
  /*----------------------------
   * Constructors
   *--------------------------*/

  protected TransApp() throws Exception
  {
    // Enforces one instance through the _singleInstance field; a second construction throws.
    // ServerApp() has already registered this object there.
    if ( null == _singleInstance || this == _singleInstance )
      _singleInstance = this;
    else 
      throw( new Exception ("An instance of class com.sap.rfc.TransApp exists already!!!") );
  }
  
  /*----------------------------
   * Public Methods
   *--------------------------*/

  public static synchronized ServerApp getInstance()
  {
    try
    {
      if ( null == _singleInstance )
        _singleInstance = new TransApp();
    } catch ( Exception ex )
    {
      // not reached: the instance is only created when none exists yet
    }
    // May return an instance of another class if _singleInstance was already set through that
    // field elsewhere.
    return _singleInstance;
  }

  /**
   * Run the Application
   */
	public void run() throws JRfcRfcConnectionException
	{
    // The callback thread is started before super.run, which may block while serving calls.
    spawnThreadForTRFCCallback();
    super.run();
	}
   /**
   * Sets the transaction ID manager
   */
  public void setTransIDManager( ITransIDManager manager )
  {
    _transIDManager = manager;
  }

  /*-----------------------------
   * Protected Methods
   *---------------------------*/
  /**
   *  Should be implemented by the user to create a new thread.
   *  In this thread the implementation should process the calls from R/3 system.
   */
  protected void spawnThreadForTRFCCallback()
  {
  }
}
