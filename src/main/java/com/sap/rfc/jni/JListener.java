package com.sap.rfc.jni;

import com.sap.rfc.ServerApp;
import com.sap.rfc.exception.JRfcMiddlewareException;

/**
 * The class represents a RFCServer Listener. Listener has a RFCHANDLE. The handle is the
 * connection to the RFCSERVER.
 */
public class JListener extends com.sap.rfc.util.JListener {
    /**
     * The listener id and server app are stored in fields inherited from the base listener.
     */
    public JListener(ServerApp serverApp, Long _listenerId) {
        this._listenerId = _listenerId;
        this._serverApp = serverApp;
    }

    /**
     * Returns the ServerApp.
     *
     * @return ServerApp
     */
    protected ServerApp getServerApp() {
        return _serverApp;
    }

    /**
     * Accepts method.
     *
     * @param args The accept arguments of the server application
     * @return int Handle
     */
    protected native int nAccept(String[] args);

    /**
     * Executes dispatch method.
     *
     * @param handle The RFC handle
     */
    protected native void nDispatch(int handle);

    /**
     * Executes listen.
     *
     * @param _rfcHandle The RFC handle
     * @return int Return code
     */
    protected native int nListen(int _rfcHandle);

    /**
     * <P>The method run() tries to connect until the MaxWaitTime is exceeded.</P>
     * <P>If the listener is stopped, the server application
     * will be finished before the maxWaitTime value which represents
     * the maximum of connecting time.</P>
     * <UL>
     *      <LI>A duration needed to build the connection (up to the time out)</LI>
     *      <LI>A duration until the connection breaks</LI>
     * </UL>
     */
    @Override
    public void run() {
        // Status codes follow the counters: 1 connecting, 2 listening, 3 dispatching, 4 stopped.
        synchronized (_serverApp) {
            this._status = CONNECTING;
            this._serverApp.incrementConnectingThreadCount();
        }

        /*
         * Builds the connection to the RFCSERVER until the exit of
         * the applicationlistener
         */
        long lCentSeconds = System.currentTimeMillis();
        long lCentSeconds2 = lCentSeconds;
        this._rfcHandle = 0;

        // nAccept is retried every _sleepTime ms until _maxWaitTime ms have passed. An interrupted
        // sleep just moves on to the next attempt.
        while (lCentSeconds2 - lCentSeconds < this._maxWaitTime) {

            synchronized (_serverApp) {
                if (_keepRunning == false) {
                    this._status = EXITING;
                    this._serverApp.decrementConnectingThreadCount();
                    break;
                }

                /* builds the connection to the RFCSERVER */
                _rfcHandle = this.nAccept(this._serverApp.getAcceptArgs());

                /* if connection is successful exit the while loop */
                if (_rfcHandle != 0) {
                    // The thread moves from connecting to listening in one locked block, so the
                    // counters never show it in both.
                    this._status = LISTENING;
                    this._serverApp.decrementConnectingThreadCount();
                    this._serverApp.incrementListeningThreadCount();
                    break;
                }
            }
            try {
                // The sleep happens outside the lock so other listeners of the same app can try to
                // accept meanwhile.
                Thread.currentThread().sleep(this._serverApp._sleepTime);
            } catch (java.lang.InterruptedException e) {
            }

            /* exit time (wait time == max counts) */
            lCentSeconds2 = System.currentTimeMillis();
        }

        // A timeout ends the thread with JRfcMiddlewareException thrown out of run(); a stop ends
        // it quietly, releasing the count it holds.
        if ((this._rfcHandle != 0) && _keepRunning != false) {
            /* connected */
            this._beingConnected = true;
        } else {
            synchronized (_serverApp) {
                if (this._rfcHandle != 0) {
                    this._status = EXITING;
                    this._serverApp.decrementListeningThreadCount();
                    return;
                }
                if (this._status == EXITING) {
                    return;
                }
                this._status = EXITING;
                this._serverApp.decrementConnectingThreadCount();
            }
            throw new com.sap.rfc.exception.JRfcMiddlewareException((new String(
                    "Server unable to register at SAP Gateway,\n" + "Please see file 'dev_rfc.trc'!!!")));
        }

        /*
         * Serves requests while the connection is open.
         */
        while (this._beingConnected) {

            if (_keepRunning != false) {

                /* 1. status: LISTENING */
                synchronized (com.sap.rfc.util.JListener._lockForListen) {

                    if (_keepRunning != false) {
                        /* listen(): waits until a new request arrives */
                        while (_keepRunning) {
                            // 0 means a request arrived, 7 means try again after a pause, and any
                            // other value stops this listener.
                            int listenReturn = this.nListen(_rfcHandle);
                            if (listenReturn == 0) {
                                break;
                            }
                            if (listenReturn == 7) {
                                /* retry after a pause */
                                try {
                                    Thread.currentThread().sleep(this._serverApp._sleepTime);
                                } catch (java.lang.InterruptedException e) {
                                }
                            } else {
                                _keepRunning = false;
                            }
                        }
                    }

                    if (_keepRunning == false) {
                        // release & exit.
                        synchronized (_serverApp) {
                            this._status = EXITING;
                            this._serverApp.decrementListeningThreadCount();
                        }
                        break;
                    }
                }
                /* 2. Dispatches the request */
                synchronized (_serverApp) {
                    if (_keepRunning == false) {
                        this._status = EXITING;
                        this._serverApp.decrementListeningThreadCount();
                        break;
                    }
                    // The thread moves from listening to busy before the dispatch.
                    this._status = BUSY;
                    this._serverApp.decrementListeningThreadCount();

                    this._serverApp.incrementBusyThreadCount();
                    Thread.currentThread().yield();
                    // The dispatch runs while holding the server app lock, so dispatches of all
                    // its listeners run one at a time and counter updates wait for them.
                    nDispatch(this._rfcHandle);
                }
                /* 3. Checks the maxThreadCount */
                synchronized (_serverApp) {
                    // The busy count still includes this thread here. It returns to listening only
                    // while listening plus busy stays within the maximum; otherwise it ends.
                    if (_keepRunning != false
                            && this._serverApp.getListeningThreadCount()
                            + this._serverApp.getBusyThreadCount() <= this._serverApp
                            .getMaximumThreadCount()) {
                        this._status = LISTENING;
                        this._serverApp.decrementBusyThreadCount();
                        this._serverApp.incrementListeningThreadCount();
                        /* 4. goto step 1 */
                    } else {
                        this._status = EXITING;
                        this._serverApp.decrementBusyThreadCount();
                        break;
                    }
                }
            } else {
                synchronized (_serverApp) {
                    this._status = EXITING;
                    this._serverApp.decrementListeningThreadCount();
                }
                break;
            }

        } // while _beingConnected is true

        return;
    }
}
