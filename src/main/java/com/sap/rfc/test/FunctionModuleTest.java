/*
 * Runs one RFC function-module call as a test (RFC_PING by default) and turns its return code into
 * a TestResult. getResult opens the process-wide SessionManager when needed and counts active
 * tests in a static counter, so concurrent tests share one session and the last to finish closes
 * it. Every counter change and the remote call are synchronized on the SessionManager instance.
 * The module is created lazily and cached, and setReturnCode logs the code through TraceManager
 * and records the result that getResult returns.
 */
package com.sap.rfc.test;

import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.SessionManager;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.util.Priority;
import com.sap.rfc.util.TraceManager;

import java.io.Serializable;

class FunctionModuleTest implements Testable, Serializable
{
  private static final String DEFAULT_MODULE = "RFC_PING";
  // Number of tests currently using the shared session; the last one to finish closes it.
  private static int _activeCount = 0;
  /**
   * Transient, so it is null after deserialization and getFunctionModule recreates it on next use.
   */
  private transient IRfcModule _module = null;
  private int _returnCode = -1;
  /**
   * Stays UNKNOWN until setReturnCode runs; if no module could be created, getResult returns it
   * unchanged.
   */
  private TestResult _testResult = TestResult.UNKNOWN;

  /**
   * Creates the module once through newFunctionModule and caches it; if creation returns null, the
   * next call tries again.
   */
  protected final IRfcModule getFunctionModule()
  {
    if(_module==null)
    {
      _module = newFunctionModule();
    }
    return _module;
  }

  public final TestResult getResult()
  {
    try
    {
      SessionManager sMgr = SessionManager.getInstance();
      synchronized(sMgr)
      {
        if(!sMgr.isOpen())
        {
          sMgr.open();
        }
        ++_activeCount;
      }
      // Created outside the counter lock; newFunctionModule locks the SessionManager only around
      // auto-creation.
      IRfcModule module = getFunctionModule();
      int rc = -1;
      synchronized(sMgr)
      {
        if(module!=null)
        {
          rc = module.callReceive();
        }
      }
      if(module!=null)
      {
        setReturnCode(rc);
      }
      synchronized(sMgr)
      {
        --_activeCount;
        if(_activeCount<=0)
        {
          sMgr.close();
        }
      }
    }
    catch(JRfcRfcAbapException e)
    {
      e.printStackTrace();
    }
    catch(JRfcRemoteServerException e)
    {
      e.printStackTrace();
    }
    catch(JRfcRfcConnectionException e)
    {
      e.printStackTrace();
    }
    return _testResult;
  }

  protected SessionManager getSessionManager()
  {
    return SessionManager.getInstance();
  }

  protected TraceManager getTraceManager()
  {
    return TraceManager.getInstance();
  }

  /**
   * Returns null when auto-creation fails, after printing the exception; getResult then skips the
   * call and the result stays UNKNOWN.
   */
  protected IRfcModule newFunctionModule()
  {
    try
    {
      SessionManager sMgr = SessionManager.getInstance();
      IRfcModuleFactory rmf = sMgr.getRfcModuleFactory();
      IRfcModule module = null;
      synchronized(sMgr)
      {
        module = rmf.autoCreateRfcModule(DEFAULT_MODULE);
      }
      return module;
    }
    catch(JRfcRemoteAutoCreateException e)
    {
      e.printStackTrace();
    }
    catch(JRfcRfcConnectionException e)
    {
      e.printStackTrace();
    }
    return null;
  }

  public final void run()
  {
    getResult();
  }

  protected void setOutput(String string)
  {
    TraceManager.getInstance().print(string,Priority.MEDIUM);
  }

  protected void setOutputLine(String string)
  {
    setOutput(string+"\n");
  }

  protected void setResult(TestResult result)
  {
    _testResult = result;
  }

  /**
   * Only RFC_OK yields PASSED; FAILURE, CLOSED, EXECUTED and any other code yield FAILED. For
   * example, an unlisted code 7 logs the function name, " return code = " and "7", then marks the
   * test FAILED.
   */
  protected void setReturnCode(int rc)
  {
    _returnCode = rc;
    setOutput(getFunctionModule().getFunctionName()+" return code = ");
    switch(_returnCode)
    {
      case IRfcModule.RFC_OK:
      {
        setOutputLine("OK");
        setResult(TestResult.PASSED);
        break;
      }
      case IRfcModule.RFC_FAILURE:
      {
        setOutputLine("FAILURE");
        setResult(TestResult.FAILED);
        break;
      }
      case IRfcModule.RFC_CLOSED:
      {
        setOutputLine("CLOSED");
        setResult(TestResult.FAILED);
        break;
      }
      case IRfcModule.RFC_EXECUTED:
      {
        setOutputLine("EXECUTED");
        setResult(TestResult.FAILED);
        break;
      }
      default:
      {
        setOutputLine(String.valueOf(_returnCode));
        setResult(TestResult.FAILED);
        break;
      }
    }
  }
}
