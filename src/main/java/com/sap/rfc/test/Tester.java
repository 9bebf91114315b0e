/*
 * Runs named test classes from the command line and reports each one's result through the shared
 * TraceManager, which prints to standard output during the run. main treats every argument as a
 * simple class name in com.sap.rfc.test, and getResult loads that class by reflection,
 * instantiates it as a Testable and asks it for its TestResult. The private onTest* helpers
 * exercise SessionInfo property parsing, clone and equals on the info objects, SessionManager open
 * and close around a remote call, and Utilities.equals, printing what they see directly to
 * System.out.
 */
package com.sap.rfc.test;

import com.sap.rfc.ConnectInfo;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.ITable;
import com.sap.rfc.MiddlewareInfo;
import com.sap.rfc.SessionInfo;
import com.sap.rfc.SessionManager;
import com.sap.rfc.UserInfo;
import com.sap.rfc.exception.JRfcRemoteAutoCreateException;
import com.sap.rfc.exception.JRfcRemoteServerException;
import com.sap.rfc.exception.JRfcRfcAbapException;
import com.sap.rfc.exception.JRfcRfcConnectionException;
import com.sap.rfc.util.Priority;
import com.sap.rfc.util.TraceManager;
import com.sap.rfc.util.Utilities;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

/**
 *  The test application.
 *  @see Testable
 *  @see TestResult
 */
public class Tester
{
  /**
   * The name is prefixed with the package, so "Foo" loads com.sap.rfc.test.Foo, which needs an
   * accessible no-argument constructor and must implement Testable. Every failure is printed and
   * turned into FAILED instead of being thrown, so one broken test never stops main's loop over
   * the remaining arguments.
   */
  private static TestResult getResult(String testName)
  {
    try
    {
      Testable testable = (Testable) Class.forName("com.sap.rfc.test." + testName).newInstance();
      return testable.getResult();
    }
    catch (ClassNotFoundException e)
    {
      System.err.println("Error: Tester could not find the desired test");
      e.printStackTrace();
    }
    catch (InstantiationException e)
    {
      System.err.println("Error: Tester could not instantiate the desired test");
      e.printStackTrace();
    }
    catch (IllegalAccessException e)
    {
      System.err.println("Error: Tester could not access the constructor for the desired test");
      e.printStackTrace();
    }
    catch (Exception e)
    {
      // This clause catches a failed cast to Testable and anything thrown by the test's own
      // getResult, and reports it through the trace manager at MEDIUM, the priority main sets as
      // the threshold.
      TraceManager tm = TraceManager.getInstance();
      tm.println("Test " + testName + " failed because of " + e, Priority.MEDIUM);
      e.printStackTrace();
    }
    return TestResult.FAILED;
  }

  /**
   * Tests run one after another in argument order; for example "A B" runs com.sap.rfc.test.A and
   * then B. With no arguments only the usage line is traced, and the loop does nothing.
   */
  public static void main(String[] args)
  {
    TraceManager tm = TraceManager.getInstance();

    // The writer wraps System.out and buffers its output, which is why it must be flushed before
    // it is removed from the trace manager at the end.
    PrintWriter pw = new PrintWriter(System.out);
    int argCount = args.length;
    tm.addPrintWriter(pw);
    // Every message this class traces uses MEDIUM, the same priority set here as the threshold.
    tm.setThresholdPriority(Priority.MEDIUM);
    if (args.length < 1)
    {
      tm.println("Usage: JRfcTester <className> [classArgs]", Priority.MEDIUM);
    }

    String testName;
    TestResult result;
    for (int i = 0; i < argCount; i++)
    {
      testName = args[i];
      tm.println("============= Running " + testName, Priority.MEDIUM);
      result = getResult(testName);
      tm.println(testName + " result = " + result, Priority.MEDIUM);
    }
    // Flushing must come first; once the writer is removed from the singleton, text still held in
    // its buffer would no longer be written out.
    pw.flush();
    tm.removePrintWriter(pw);
  }

  /**
   * Blocks until System.in delivers one byte; a read error is printed and ignored, so the method
   * always returns.
   */
  private static void onPause()
  {
    try
    {
      System.out.println("Press any key to continue.");
      System.in.read();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }

  /**
   *  Test the <code>ConnectInfo</code> class.
   */
  private final static void onTestConnectInfo()
  {
    SessionInfo connInfo = new SessionInfo();
    Properties props = new Properties();

    // Test the null connection properties case
    connInfo.setProperties(null);
    // The null input is passed first to check that setProperties accepts it; the empty Properties
    // then gives the baseline value printed as "old".
    connInfo.setProperties(props);
    System.out.println("old connectInfo = " + connInfo.getConnectInfo());
    props.put("jrfc.connection.host.name", "joeServer");
    props.put("jrfc.connection.system.name", "joeSystem");
    props.put("jrfc.connection.system.number", "84");
    props.put("jrfc.connection.mode", "1");
    props.put("jrfc.connection.destination", "joeDestination");
    props.put("jrfc.connection.isLoadBalancing", "false");
    props.put("jrfc.connection.isCheckingAuthorization", "false");

    // The same Properties object is passed again after it is filled, so the "new" value reflects
    // this second call.
    connInfo.setProperties(props);
    System.out.println("new connectInfo = " + connInfo.getConnectInfo());

    ConnectInfo origInfo = connInfo.getConnectInfo();
    // clone returns Object, so the checks below go through equals, covering an equal copy,
    // reflexivity, an object of another type, and null.
    Object cloneInfo = origInfo.clone();

    System.out.println("Connect info clone = " + cloneInfo);
    // test various forms of equals...
    System.out.println("clone == original: " + cloneInfo.equals(origInfo));
    System.out.println("clone == clone   : " + cloneInfo.equals(cloneInfo));
    System.out.println("clone == props   : " + cloneInfo.equals(props));
    System.out.println("clone == null    : " + cloneInfo.equals(null));
  }

  /**
   *  Test the <code>MiddlewareInfo</code> class.
   */
  private static void onTestMiddlewareInfo()
  {
    SessionInfo connInfo = new SessionInfo();
    Properties props = new Properties();
    String orbServerName;
    orbServerName = "radon";

    // Test the null MiddlewareInfo properties case
    connInfo.setProperties(props);
    // The order here is the reverse of the other helpers: null is passed last, so the "old" value
    // printed is the state left after a null input.
    connInfo.setProperties(null);
    System.out.println("old middlewareInfo = " + connInfo.getMiddlewareInfo());
    props.put("jrfc.middleware.type", "1");
    props.put("jrfc.middleware.orbServer.name", orbServerName);

    connInfo.setProperties(props);
    System.out.println("new middlewareInfo = " + connInfo.getMiddlewareInfo());

    MiddlewareInfo origInfo = connInfo.getMiddlewareInfo();
    Object cloneInfo = origInfo.clone();

    System.out.println("Middleware info clone = " + cloneInfo);
    // test various forms of equals...
    System.out.println("clone == original: " + cloneInfo.equals(origInfo));
    System.out.println("clone == null    : " + cloneInfo.equals(null));
  }

  /**
   *  Test the <code>SessionManager</code> class.
   */
  private static void onTestSessionManager()
  {
    try
    {
      String funcName = "RFC_CUSTOMER_GET";
      String importParam1Name = "KUNNR";
      String importParam2Name = "NAME1";
      String exportParamName = "CUSTOMER_T";
      String importParam1Value = "*";
      String importParam2Value = "A*";

      // Keep the existing session info so it can be restored after the
      // induced exception.
      SessionManager sessionMgr = SessionManager.getInstance();
      // Saved before the failure is induced; its properties are used afterwards to restore a
      // working configuration.
      SessionInfo connInfo = sessionMgr.getSessionInfo();
      try
      {
        System.out.println("*** Inducing an exception.");
        // An empty SessionInfo and then two null inputs are set before open, so that open is
        // expected to throw; any Exception is caught and printed.
        sessionMgr.setSessionInfo(new SessionInfo());
        sessionMgr.setSessionInfo((Properties) null);
        sessionMgr.setSessionInfo((SessionInfo) null);
        sessionMgr.open();
      }
      catch (Exception e)
      {
        System.out.println("This exception is expected: " + e);
      }
      System.out.println("*** The above exception was expected.");

      // Restores from the saved session's properties, then sets the resulting SessionInfo again to
      // exercise that overload.
      sessionMgr.setSessionInfo(connInfo.getProperties());
      sessionMgr.setSessionInfo(sessionMgr.getSessionInfo());
      // open and later close are each called twice to exercise repeated calls on the singleton.
      sessionMgr.open();  // call once
      sessionMgr.open();  // call again
      System.out.println("Session manager open = " + sessionMgr.isOpen());

      // Get various helper classes
      IRfcConnection connection = sessionMgr.getDefaultConnection();
      System.out.println("RfcConnection factory = " + sessionMgr.getRfcConnectionFactory());
      System.out.println("Structure factory     = " + sessionMgr.getStructureFactory());
      System.out.println("Simple factory        = " + sessionMgr.getSimpleFactory());
      System.out.println("Table factory         = " + sessionMgr.getTableFactory());

      // The module is created from its name alone; KUNNR "*" and NAME1 "A*" are then set as the
      // two simple imports.
      IRfcModule rfcModule = sessionMgr.getRfcModuleFactory().autoCreateRfcModule(connection, funcName);

      rfcModule.getSimpleImportParam(importParam1Name).setString(importParam1Value);
      rfcModule.getSimpleImportParam(importParam2Name).setString(importParam2Value);

      int ret = rfcModule.callReceive();
      // A return code of 0 is treated as success, and only then is the CUSTOMER_T table printed.
      // Any other code is printed with the function name.
      if (ret == 0)
      {
        ITable table = rfcModule.getTableParam(exportParamName);
        System.out.println(table);
      }
      else
      {
        System.out.println(funcName + ": failed, return code = " + ret);
      }

      sessionMgr.close();  // call once
      sessionMgr.close();  // call again
      System.out.println("Session manager open = " + sessionMgr.isOpen());

    }
    catch (JRfcRfcAbapException e)
    {
      // Only these four JRfc exception types are caught here; any other exception propagates out
      // of the method.
      e.printStackTrace();
    }
    catch (JRfcRemoteAutoCreateException e)
    {
      e.printStackTrace();
    }
    catch (JRfcRemoteServerException e)
    {
      e.printStackTrace();
    }
    catch (JRfcRfcConnectionException e)
    {
      e.printStackTrace();
    }
  }

  /**
   *  Test the <code>UserInfo</code> class.
   */
  public static void onTestUserInfo()
  {
    SessionInfo connInfo = new SessionInfo();
    Properties props = new Properties();

    // Test the null UserInfo properties case
    connInfo.setProperties(null);
    connInfo.setProperties(props);
    System.out.println("old UserInfo = " + connInfo.getUserInfo());
    props.put("jrfc.user.client", "820");
    props.put("jrfc.user.name", "JoeUser");
    props.put("jrfc.user.password", "JoePassword");
    props.put("jrfc.user.language", "English");

    connInfo.setProperties(props);
    System.out.println("new UserInfo = " + connInfo.getUserInfo());

    UserInfo origInfo = connInfo.getUserInfo();
    Object cloneInfo = origInfo.clone();

    System.out.println("User info clone = " + cloneInfo);
    // test various forms of equals...
    System.out.println("clone == original: " + cloneInfo.equals(origInfo));
    System.out.println("clone == clone   : " + cloneInfo.equals(cloneInfo));
    System.out.println("clone == props   : " + cloneInfo.equals(props));
    System.out.println("clone == null    : " + cloneInfo.equals(null));
  }

  /**
   *  Test the <code>Utilities</code> class
   */
  private final static void onTestUtilities()
  {
    // obj1 ("pro") always claims equality and obj2 ("con") never does, while obj3 keeps Object's
    // identity equals. The printed headers state the expected value for each group of calls.
    Object obj1 = new Object()
    {
      public boolean equals(Object o)
      {
        return true;
      }
    };
    Object obj2 = new Object()
    {
      public boolean equals(Object o)
      {
        return false;
      }
    };
    Object obj3 = new Object();

    System.out.println("The following lines should be true");
    System.out.println("pro  == con : " + Utilities.equals(obj1, obj2));
    System.out.println("con  == pro : " + Utilities.equals(obj2, obj1));
    System.out.println("con  == con : " + Utilities.equals(obj2, obj2));
    System.out.println("pro  == null: " + Utilities.equals(obj1, null));
    System.out.println("null == pro : " + Utilities.equals(null, obj1));

    System.out.println("The following lines should be false");
    System.out.println("con  == obj : " + Utilities.equals(obj2, obj3));
    System.out.println("con  == null: " + Utilities.equals(obj2, null));
    System.out.println("null == con : " + Utilities.equals(null, obj2));
  }

}
