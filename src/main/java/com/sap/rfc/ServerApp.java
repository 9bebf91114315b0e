package com.sap.rfc;

import com.sap.rfc.exception.JRfcBaseRuntimeException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.util.IListener;
import com.sap.rfc.util.IListenerFactory;

import java.util.Vector;

/**
 * A singleton used to manage one single JRFC3 Server using the SAP Java RFC library
 * (singleton: There will never be the need to have more than a single instance)
 */
public class ServerApp {
    //------------------------------------------------------------------------
/** The single instance of this class. */
    protected static ServerApp _singleInstance = null;

/**
 * An instance of the singleton Factory Manager which takes care of constructing and
 * distributing objects for this application.
 */
    protected static FactoryManager _facMan = null;

/**
 * The listener factory used to create the listening threads.
 */
    protected static IListenerFactory _listenerFactory = null;

/**
 * Repository of all the functions that have been made available to the SAP system.
 */
    protected Vector _serverFunctionList = new Vector(0,5);
/**
 * The current total of all threads which have ever been started, including those
 * that are complete. The value is used to assign unique thread identifiers.
 */
    protected int _totalThreadCount = 0;

/**
 * The current number of threads blocked in RfcAccept waiting to be woken up by
 * our SAP system with a function call to process.
 */
    protected int _listeningThreadCount = 0;

/**
 * The current total of threads in the connecting state.
 */
    protected int _connectingThreadCount = 0;

/**
 * The current total of threads in the BUSY state.
 */
    protected int _busyThreadCount = 0;

/** The minimum number of idle threads to maintain. */
    protected int _minimumThreadCount = 1;

/** The maximum number of threads that may simultaneously exist.  */
    protected int _maximumThreadCount = 5;

/**
* Total time in milliseconds to wait for a new thread to go into
* LISTENING state.
*/
    protected long _maxWaitTime = 100000L;

/**
* Number of milliseconds to sleep before checking threads' state again
* when a new thread didn't get to LISTENING state.
*/
    public long _sleepTime = 100L;

/**
* Group in which we spawn our threads.
*/
    protected ThreadGroup _threadGroup = new ThreadGroup("Java RFC server using Orbix");

/**
 * Server's accept arguments.
 * @see setAcceptArgs, getAcceptArgs
 */
    protected String[] _acceptArgs = null;

/** Flag to control main Accept-loop. */
    protected boolean _keepRunning = false;

//------------------------------------------------------------------------
/**
 * Constructs the single instance of ServerApp.
 * @exception throws Exception when more than 1 instance is created.
 * Constructor is protected so we must have the static method to init the object.
 */
    protected ServerApp() throws Exception {
        // The first instance constructed registers itself as the singleton, and any later
        // construction throws.
        if (_singleInstance == null) {
            _singleInstance = this;
        } else {
            throw new Exception( "An instance of class ServerApp exists already!!!" );
        }

    }

//------------------------------------------------------------------------
/**
 * Adds a copy of the given server function and installs it with the RFC library.
 * Throws: JRfcNullPointerException
JRfcRemoteServerException
 */

    public void addServerFunction(IServerFunction serverFunction)
       throws JRfcNullPointerException, JRfcRemoteServerException
    {
        if ( serverFunction == null ) {
            throw new JRfcNullPointerException("Null function pointer.");
        }

        com.sap.rfc.util.IServerFunction currentServerFunction = null;
        try {
            // The function is cloned before it is installed and stored, so later changes to the
            // caller's object do not affect the registered copy.
            currentServerFunction = ((com.sap.rfc.util.IServerFunction) serverFunction).Clone();

        } catch (JRfcRemoteServerException andThrowAgain) {
            throw andThrowAgain;
        }

        currentServerFunction.installFunctionWithRFCLibrary();

        // No duplicate check is made. Adding the same name twice registers two entries, and
        // getServerFunction(String) returns the first one.
        _serverFunctionList.addElement(currentServerFunction);
    }

//------------------------------------------------------------------------
/**
 * Creates the listener factory matching the package of the server function factory.
 * @return the created listener factory.
 */
    protected IListenerFactory createListenerFactory()
       throws JRfcBaseRuntimeException {
        // Derives the listener factory class from the server function factory's class name. It
        // drops the first 12 characters and keeps text up to the next '.', giving
        // "com.sap.rfc.<segment>.JListenerFactory". For example "com.sap.rfc.orbix.X" gives
        // "com.sap.rfc.orbix.JListenerFactory". If no '.' follows, substring throws.
        _facMan = FactoryManager.getSingleInstance();
        String ServerFunctionFactoryName =
           _facMan.getServerFunctionFactory().getClass().getName();

        String FactoryName;
        FactoryName =
           new String("com.sap.rfc.")
           .concat(ServerFunctionFactoryName.substring(12).substring(0,
                 ServerFunctionFactoryName.substring(12).indexOf('.')));
        FactoryName = FactoryName.concat(".JListenerFactory");
        try {
            _listenerFactory = (IListenerFactory)Class.forName(FactoryName)
               .newInstance();
        } catch (Exception e) {
            // Any failure to load or instantiate the factory class is wrapped as a middleware
            // exception.
            throw new JRfcMiddlewareException(
                  new String ("Could not load implementation of Listener factory\n"
                     + "Please check MiddlewareInfo, CLASSPATH settings."), e);
        }
        return _listenerFactory;

    }

//------------------------------------------------------------------------
/**
 * Supports thread handling by keeping accurate record of BUSY threads.
 */
    synchronized public void decrementBusyThreadCount() {
        --_busyThreadCount;
    }

/**
 * Supports thread handling by keeping accurate record of CONNECTING threads.
 */
    synchronized public void decrementConnectingThreadCount() {
        --_connectingThreadCount;
    }

    synchronized public void decrementListeningThreadCount() {
        --_listeningThreadCount;
    }

//------------------------------------------------------------------------
/**
 * Does nothing.
 */
     public void exitInstance() {

    }

//------------------------------------------------------------------------
/**
 * Call cleanup for each server function in our list.
 */
     public void finalize() {
        // Calls cleanUp for each registered function, passing its name, when the instance is
        // finalized.
        com.sap.rfc.util.IServerFunction serverFunction = null;
        for ( int i = 0; i < _serverFunctionList.size(); i++ ) {
            serverFunction = (com.sap.rfc.util.IServerFunction) _serverFunctionList.elementAt(i);
            serverFunction.cleanUp(serverFunction.getFunctionName());
        }
    }

//------------------------------------------------------------------------
    /**
     * Returns the server's accept arguments.
     */

    public String[] getAcceptArgs() {
        return _acceptArgs;
    }

//------------------------------------------------------------------------
/**
 * Query for the number of threads in BUSY state.
 */
    public int getBusyThreadCount() {
        return _busyThreadCount;
    }

//------------------------------------------------------------------------
/**
 * Return the number of threads in CONNECTING state.
 */
    public int getConnectingThreadCount() {
        return _connectingThreadCount;
    }

//------------------------------------------------------------------------
/**
 * Return the number of registered server functions.
 */

    public int getFunctionCount()
    {
        return _serverFunctionList.size();
    }

//------------------------------------------------------------------------
/**
 * Get a reference to the single instance of this class, and construct it if needed.
 */
    synchronized public static ServerApp getInstance() {
        // A constructor failure is swallowed, so the existing or null instance is returned.
        try {
            if (_singleInstance == null) {
                _singleInstance = new ServerApp();
            }
        } catch (Exception failError) {
        }
        return _singleInstance;
    }

//------------------------------------------------------------------------
/**
 * Return the number of threads in state LISTENING.
 */

    public int getListeningThreadCount() {
        return _listeningThreadCount;
    }

//------------------------------------------------------------------------
/**
 * Return the maximum number of threads that may simultaneously exist.
 */

    public int getMaximumThreadCount() {
        return _maximumThreadCount;
    }

//------------------------------------------------------------------------
/**
 * Return the minimum number of idle threads to maintain.
 */

    public int getMinimumThreadCount() {
        return _minimumThreadCount;
    }

//------------------------------------------------------------------------
    public IServerFunction getServerFunction(int index) {
        // An out-of-range index makes Vector.elementAt throw ArrayIndexOutOfBoundsException.
        return (IServerFunction) _serverFunctionList.elementAt(index);
    }

//------------------------------------------------------------------------
/**
Return a copy of the server function with the given name, or null if none
is registered under that name.
*/
    public IServerFunction getServerFunction(String functionName )
    {
        com.sap.rfc.util.IServerFunction candidate = null;
        com.sap.rfc.util.IServerFunction returner = null;
        for (int i = 0; i < _serverFunctionList.size(); i++) {
            candidate = (com.sap.rfc.util.IServerFunction) _serverFunctionList.elementAt(i);
            // Matching is exact and case-sensitive. A stored function with a null name throws
            // here.
            if (candidate.getFunctionName().equals(functionName)) {
                try {
                    // If Clone fails, the exception is swallowed and null is returned even though
                    // the name matched.
                    returner = candidate.Clone();
                } catch (JRfcRemoteServerException fooCatchMe){
                }

                 return returner;
            }
        }
        return null;

    }

//------------------------------------------------------------------------

    public int getTotalThreadCount() {
        return _totalThreadCount;
    }

//------------------------------------------------------------------------
/**
 * Increase the number of threads that may be created. Non-positive values are ignored.
 */

    public void increaseMaximumThreadCount(int increaseIn) {
        // Zero and negative increases are ignored, so the maximum can only grow through this
        // method.
        if (increaseIn > 0) {
            _maximumThreadCount = _maximumThreadCount + increaseIn;
        }
    }

//------------------------------------------------------------------------
/**
 * Supports thread handling by keeping accurate record of BUSY threads.
 */

    synchronized public void incrementBusyThreadCount() {
        ++_busyThreadCount;
    }

/**
 * Supports thread handling by keeping accurate record of CONNECTING threads.
 */

    synchronized public void incrementConnectingThreadCount() {
        ++_connectingThreadCount;
    }

    synchronized public void incrementListeningThreadCount() {
        ++_listeningThreadCount;
    }

//------------------------------------------------------------------------
/**
Starts listening threads until the minimum number of listeners is reached,
within the maximum thread count.
Throws: JRfcMiddlewareException
JRfcRfcConnectionException
 */
    public void run()
        throws JRfcMiddlewareException, JRfcRfcConnectionException,
            JRfcBaseRuntimeException {
        Long threadCounterAsString;
        // Thread numbering restarts from 0 on every call to run, so names can repeat across runs.
        _totalThreadCount = 0;
        IListener currentListener = null;

        _keepRunning = true;

        while (_keepRunning)
        {
            boolean mustAddConnectingThreads = false;

            synchronized (this) {
                // A listener is added only when listeners are below the minimum and the total of
                // connecting, listening and busy threads is below the maximum. For example, with
                // min 1, max 5 and counts 0/0/5, no listener is added.
                mustAddConnectingThreads =
                        _listeningThreadCount < _minimumThreadCount
                        && _connectingThreadCount + _listeningThreadCount + _busyThreadCount < _maximumThreadCount;
            } // end of synchronized statement.

            if (mustAddConnectingThreads)
            {
                threadCounterAsString = new Long(_totalThreadCount);
                // new Long never returns null, so this and the following null check on the Thread
                // never return.
                if ( threadCounterAsString == null )
                {
                    return;
                }
                _totalThreadCount++;

                _facMan = FactoryManager.getSingleInstance();
                if ( _listenerFactory == null)
                    _listenerFactory = createListenerFactory();

                currentListener = _listenerFactory.createListener(this, threadCounterAsString);
                if ( currentListener == null )
                {
                    return;
                }

                Thread listeningThread = null;

                listeningThread = new Thread(_threadGroup, (Runnable) currentListener,
                      threadCounterAsString.toString());

                if ( listeningThread == null )
                {
                    return;
                }
                // Listener threads are daemons and do not keep the JVM alive.
                listeningThread.setDaemon(true);
                try {
                    listeningThread.start();
                } catch (JRfcBaseRuntimeException e) {

// Rethrow middleware and connection failures wrapped in the caught exception.
                    Exception innerException = e.getCausingException();
                    if (innerException instanceof JRfcMiddlewareException )
                    {
                        throw (JRfcMiddlewareException)innerException;
                    }
                    else if (innerException instanceof JRfcRfcConnectionException )
                    {
                        throw (JRfcRfcConnectionException)innerException;
                    }

                }

                long now = System.currentTimeMillis();
                long then = now;
// Wait, at most _maxWaitTime, while the new listener is still in state 0 or 1
// and the minimum number of listening threads has not been reached.
                while ( _keepRunning &&
                     then - now < _maxWaitTime
                    && (currentListener.getState() == 0
                     || currentListener.getState() == 1)
                    )
                {
                    synchronized (this) {
                        if (_listeningThreadCount >= _minimumThreadCount)
                        {
                            break;
                        }
                    } // end of synchronized statement
                    try {
                        Thread.currentThread().sleep(_sleepTime);
                    } catch (InterruptedException fooCatch) {}
                     then = System.currentTimeMillis();
                }
                // _keepRunning is never cleared in the code shown, so this return is reached only
                // if something else sets it to false.
                if ( ! _keepRunning )
                {
                    return;
                }
                int currentThreadCount = 0;
                synchronized (this) {
                    currentThreadCount =
                          _listeningThreadCount + _busyThreadCount;
                } // end of synchronized statement.

                // If no thread is listening or busy after the wait, run gives up and returns
                // instead of retrying.
                if ( currentThreadCount == 0 ) {
                    return;
                }
            }
            // When no listener is needed, the loop yields and polls again, so it spins rather than
            // blocking.
            Thread.currentThread().yield();
        } // end of outer while loop
    }
// end of run...

//------------------------------------------------------------------------
/**
 * Sets the server's accept arguments.
 */

    public void setAcceptArgs(String[] acceptArgs)
        throws IllegalArgumentException {
        if (acceptArgs == null) {
            throw new IllegalArgumentException();
        }

        _acceptArgs = acceptArgs;
    }

//------------------------------------------------------------------------
/**
 * Set the minimum value, always >= 1.
 */
    public void setMinimumThreadCount(int value) {
        // Values of 1 or less, including zero and negatives, are clamped to 1, so at least one
        // listener is always sought.
        if (value <= 1) {
            _minimumThreadCount = 1;
        } else {
            _minimumThreadCount = value;
        }
    }
//------------------------------------------------------------------------

}
