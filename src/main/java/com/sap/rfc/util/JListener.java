/*
 * Base for listener threads that holds a listener's state, handle, server app and function. The
 * state, wait limit and stop flag are guarded by the instance's monitor. shutdown only clears
 * _keepRunning, and stopping is left to the subclass's run.
 */
package com.sap.rfc.util;

import com.sap.rfc.ServerApp;

public abstract class JListener implements IListener, Runnable {
  protected static final Object _lockForListen = new Object();
  protected Long _listenerId = null;
  protected int _status = INITIAL;
  protected int _rfcHandle = 0;
  protected boolean _beingConnected = false;
  protected boolean _keepRunning = true;
  protected ServerApp _serverApp = null;
  protected int _maxWaitTime = 80000;
  protected String _functionName = null;
  protected Thread _thread = null;
  protected IServerFunction _function = null;

  public int getState() {
    synchronized (this) {
      return _status;
    }
  }

  public abstract void run();

  public void setMaximumConnectionWait(int maxWaitTime) {
    synchronized (this) {
      // Non-positive values are ignored, keeping the 80000 default or the last value set.
      if (maxWaitTime > 0) {
        _maxWaitTime = maxWaitTime;
      }
    }
  }

  public void shutdown() {
    synchronized (this) {
      _keepRunning = false;
    }
  }
}
