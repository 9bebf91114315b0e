package com.sap.rfc.orbix;

import com.sap.rfc.ITransIDManager;
import com.sap.rfc.TransApp;
import com.sap.rfc.TransactionID;
import com.sap.rfc.orbix.generated.ByteArrayHolder;
import com.sap.rfc.orbix.generated.RfcGlobal;

/**
 * Task to provide background processing of transactional orbix rfc
 */
public class TRFCCallback implements Runnable {

  protected RfcGlobal _globalServer = null;
  protected TransApp  _transApp = null;
  protected ITransIDManager _transIDManager = null;
  
  /**
   * These codes must match the values WaitForTransRFCCallback returns; any other value is ignored
   * by the switch.
   */
  public static final int ON_CHECKID_CALLED = 8193;
  public static final int ON_COMMIT_CALLED = 8194;
  public static final int ON_CONFIRM_CALLED = 8195;
  public static final int ON_ROLLBACK_CALLED = 8196;
  
  // Sleep time between 2 server invocations
  public static final int SLEEP_TIME = 350;
  
  /**
   * Creates a new <code>TRFCCallback</code> instance.
   *
   * @param _transApp a <code>TransApp</code> instance.
   * @param _transIDManager the provider handling the callbacks.
   */
  public TRFCCallback(TransApp _transApp, ITransIDManager _transIDManager) {
    this._transApp = _transApp;
    this._transIDManager = _transIDManager;
  }

  /**
   * The task method:<br>
   * Waits for callbacks from the server, pausing <code>SLEEP_TIME</code> ms between
   * requests, and calls the methods on the given <code>_transIDManager</code> (provider).
   */
  public void run() {    
    ByteArrayHolder tidholder = new ByteArrayHolder();
    
    // The proxy is fetched on the worker thread, the first time run() is entered.
    if (_globalServer == null) {
      _globalServer = JRfcGlobalServer.getSingleInstance().getRfcGlobal();
    }
    
    // Registration must come before the first wait, or the server has no callbacks to deliver.
    _globalServer.RegisterForTransRFCCallback();
    
    TransactionID tid;
    int callback = 0;
	boolean running = true;
	
    // The loop never ends; running is never set to false and interrupts are swallowed, so this
    // thread lives until the process exits.
    while (running) {
      // Blocks until the server delivers a callback; the transaction ID arrives through tidholder.
      callback = _globalServer.WaitForTransRFCCallback(tidholder);
      
      tid = new TransactionID(tidholder.value);
      int transIDCheckResult;
      
      // Switch to the method of the provider of the callback
      switch (callback) {
        case ON_CHECKID_CALLED: transIDCheckResult = _transIDManager.onCheckTID(tid);
                                // Only the check callback reports a result back; the server waits
                                // for it before continuing the transaction.
                                _globalServer.ReturnCheckIDResult(transIDCheckResult);
                      		    break;
        case ON_COMMIT_CALLED:  _transIDManager.onCommit(tid);
                                break;
        case ON_CONFIRM_CALLED: _transIDManager.onConfirm(tid);
                                break;
        case ON_ROLLBACK_CALLED:_transIDManager.onRollback(tid);
        						break;
      }
      try {
        // Pauses 350 ms after every callback, so each callback waits at least that long after the
        // previous one.
        Thread.currentThread().sleep(SLEEP_TIME);
      } catch (InterruptedException ie) {
          ;  /* DO NOTHING */
      }
    }
  }  
  
}
