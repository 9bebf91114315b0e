package com.sap.rfc.orbix;

import com.sap.rfc.ServerApp;
import com.sap.rfc.exception.JRfcBaseRuntimeException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.orbix.generated.RfcErrEx;
import com.sap.rfc.orbix.generated.RfcGlobal;
import com.sap.rfc.util.IServerFunction;

public class JListener
    extends com.sap.rfc.util.JListener
{
public JListener(ServerApp server_app, Long listener_id)
{
	super();
    _listenerId = listener_id;
    _serverApp = server_app;
}

/**
 * Fetched lazily under the _serverApp lock the first time run() is called.
 */
protected RfcGlobal _globalServer = null;

/*
 * (non-Javadoc)
 * 
 * @see java.lang.Runnable#run()
 */
public void run()
{

    String strFuncName = null;
    IServerFunction serverFunction = null;
    long r;
    synchronized (_serverApp)
    {
        // status 1: connecting
        _status = CONNECTING;
        _serverApp.incrementConnectingThreadCount();
        if(_globalServer == null)
        {
            _globalServer =	JRfcGlobalServer.getSingleInstance().getRfcGlobal();
        }
    }
    // Try to accept a connection at the SAP-Gateway until the maximum wait time elapses
    long t1, t2;
    // Accept is retried every _sleepTime ms until _maxWaitTime ms have passed.
    t1 = System.currentTimeMillis();

	t2 = t1;
    _rfcHandle = 0;
    while ((t2 - t1) < _maxWaitTime)
    {
        synchronized (_serverApp)
        {
            if (_keepRunning == false)
            {
                // status 4: finished
                _status = EXITING;
                _serverApp.decrementConnectingThreadCount();
                break;
            }
            // Accept runs while holding the _serverApp lock, so accepts by different listeners
            // never overlap.
            _rfcHandle = _globalServer.Accept(_serverApp.getAcceptArgs());
            if (_rfcHandle != 0)
            {
                // status 2: listening
                _status = LISTENING;
                _serverApp.decrementConnectingThreadCount();
                _serverApp.incrementListeningThreadCount();
                break;
            }
        }

        try
        {
			// An interrupt only cuts the sleep short. The elapsed-time check still decides whether
			// to retry.
			Thread.currentThread().sleep(_serverApp._sleepTime);
        }
        catch (InterruptedException e)
        {
        }
        t2 = System.currentTimeMillis();
    }

    if ((_rfcHandle != 0 ) && _keepRunning)
    {
        _beingConnected = true;
        while (_beingConnected)
        {
            // If the _parent told us to go home stop listening to the
            // SAP-Gateway
            if (_keepRunning == false)
            {
                synchronized (_serverApp)
                {
                    _status = EXITING;
                    _serverApp.decrementListeningThreadCount();
                }
                break;
            }
    
            // Wait for incoming requests and handle them; only one thread
            // listens and fetches a function name at a time.
			synchronized (com.sap.rfc.util.JListener._lockForListen)
            {
                // Repeatedly listen to SAP-Gateway until the main thread
                // tells us to stop or a request is received
                while (true)
                {
                    if (_keepRunning == false)
                    {
                        synchronized (_serverApp)
                        {
                            _status = EXITING;
                            _serverApp.decrementListeningThreadCount();
                        }
                        return;
                    }
    
                    try
                    {
    					// An RfcErrEx from Listen leaves run() as an unchecked
    					// JRfcBaseRuntimeException.
    					r = _globalServer.Listen(_rfcHandle);
                    }
                    catch (RfcErrEx ex)
                    {
                        synchronized (_serverApp)
                        {
                            _status = EXITING;
                            _serverApp.decrementListeningThreadCount();
                        }
                        throw new JRfcBaseRuntimeException(new String(""),
                                new JRfcRfcConnectionException(ex.nErrorGroup, ex.strKey, ex.strMessage));
                    }
                    if (r == 0)
                    {
                        break;
                    }
                    // 7: listen timed out, wait and listen again
                    if (r == 7)
                    {
                        try
                        {
							// This sleep holds _lockForListen, so other listeners wait until this
							// one gets a request or stops.
							Thread.currentThread().sleep(_serverApp._sleepTime);
                        }
                        catch (InterruptedException e)
                        {
                        }
                    }
                    else
                    {
                        // Any result other than 0 or 7 stops this listener for good.
                        _keepRunning = false;
                    }
                } // while(true)
    
                if (_keepRunning == false)
                {
                    synchronized (_serverApp)
                    {
                        _status = EXITING;
                        _serverApp.decrementListeningThreadCount();
                    }
                    return;
                }
                strFuncName = _globalServer.GetFunctionName(_rfcHandle);
            } // synchronized(_lockForListen)
    
            // Now that we've got our request check if the functionName is valid
            // If it is process it and reply to the requesting SAP system
    
            synchronized (_serverApp)
            {
                if (_keepRunning == false)
                {
                    _status = EXITING;
                    _serverApp.decrementListeningThreadCount();
                    return;
                }
                if (strFuncName == null)
                {
                    _status = EXITING;
                    _serverApp.decrementListeningThreadCount();
                    return;
                }
                // status 3: busy
                _status = BUSY;
                _serverApp.decrementListeningThreadCount();
                _serverApp.incrementBusyThreadCount();
            }
            // get the coresponding serverFunction
    
            
            serverFunction = (IServerFunction) _serverApp.getServerFunction(strFuncName);
            // The handle accepted above is passed to the function so it can answer on the same
            // connection.
            serverFunction.setRfcHandle(_rfcHandle);
    
            r = serverFunction.process();
    
            serverFunction = null;
    
            Runtime.getRuntime().gc();
            // Back into the pool we go
    
            synchronized (_serverApp)
            {
                // A non-zero result from process ends this thread instead of sending it back to
                // listen.
                if (r != 0)
                {
                    _status = EXITING;
                    _serverApp.decrementBusyThreadCount();
                    break; // get out of outer while.
                }
                // The pool shrinks here. This thread is still counted as busy, so with a maximum
                // of 5, 3 listening and 3 busy gives 6 > 5 and the thread exits.
                if ((_keepRunning == false)
                        || ((_serverApp.getListeningThreadCount() + _serverApp
                                .getBusyThreadCount()) > _serverApp.getMaximumThreadCount()))
                {
                    _status = EXITING;
                    _serverApp.decrementBusyThreadCount();
                    break; // get out of outer while.
                }
                _status = LISTENING;
                _serverApp.decrementBusyThreadCount();
                _serverApp.incrementListeningThreadCount();
            } // synchronized(_serverApp)
        } // while(_beingConnected)
    }
    else // ((_rfcHandle == 0) || (_keepRunning == false))
    {
        // Also reached when the listener was stopped; only an Accept that returned no handle
        // within _maxWaitTime, while the thread still counts as connecting, is an error.
        synchronized (_serverApp)
        {
            if (_rfcHandle != 0)
            {
                _status = EXITING;
                _serverApp.decrementListeningThreadCount();
                return;
            }
            if (_status == EXITING)
            {
                return;
            }
            _status = EXITING;
            _serverApp.decrementConnectingThreadCount();
        }
        throw new JRfcMiddlewareException(new String(
                "Server unable to register at SAP Gateway,\nPlease see file 'dev_rfc.trc'!!!"));
    }

}
}
