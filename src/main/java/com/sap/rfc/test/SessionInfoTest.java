/*
 * Exercises a SessionInfo by reading its connection, middleware and user parts, setting them to
 * null and back, changing one value in each and printing the property set. It then loads a second
 * batch of property keys, lists the properties again, reads one key back, and prints the clone and
 * its equals() results. Nothing is asserted, so the console output is the only result.
 */
package com.sap.rfc.test;

import com.sap.rfc.ConnectInfo;
import com.sap.rfc.MiddlewareInfo;
import com.sap.rfc.SessionInfo;
import com.sap.rfc.UserInfo;

import java.util.Properties;

/**
 * The test case for com.sap.rfc.SessionInfo
 */
class SessionInfoTest implements Runnable {

  /**
   * Test the methods of SessionInfo
   */
  public void run() {
    SessionInfo si = new SessionInfo();

    Properties newProps = new Properties();

    // The three parts are kept so they can be restored after the null assignments and then
    // modified.
    ConnectInfo ci = si.getConnectInfo();
    MiddlewareInfo mi = si.getMiddlewareInfo();
    UserInfo ui = si.getUserInfo();

    // Casting null fixes the argument's static type, so each call resolves to the setter that
    // takes that info type.
    si.setConnectInfo((ConnectInfo)null);
    si.setMiddlewareInfo((MiddlewareInfo)null);
    si.setUserInfo((UserInfo)null);
    
    si.setConnectInfo(ci);
    si.setMiddlewareInfo(mi);
    si.setUserInfo(ui);
    
    // Values are changed on the kept objects and then set again just below, so the first listing
    // shows them whether or not the session holds these same instances.
    ci.setMsgServer("testMsgServer1");
    mi.setOrbDiagnostics(2);
    ui.setUserName("testUser1");
    
    si.setConnectInfo(ci);
    si.setMiddlewareInfo(mi);
    si.setUserInfo(ui);
    
    System.out.println("Session info properties (first set) = ");
    si.getProperties().list(System.out);

    newProps.setProperty("jrfc.connection.destination", "testDestination");
    newProps.setProperty("jrfc.connection.gateway.host", "testGatewayHost");
    newProps.setProperty("jrfc.connection.gateway.service", "testGatewySrvce");
    newProps.setProperty("jrfc.connection.group.name", "testGroupName");
    newProps.setProperty("jrfc.connection.isCheckingAuthorization", "false");
    newProps.setProperty("jrfc.connection.isLoadBalancing", "false");
    newProps.setProperty("jrfc.connection.messageServer", "testMsgServer2");
    newProps.setProperty("jrfc.connection.mode", "3");
    newProps.setProperty("jrfc.connection.host.name", "testHostName");
    newProps.setProperty("jrfc.connection.system.name", "testSystemName");
    newProps.setProperty("jrfc.connection.system.number", "5");
    newProps.setProperty("jrfc.middleware.orbServer.domain", "testDomain");
    newProps.setProperty("jrfc.middleware.orbServer.name", "testOrbServer");
    newProps.setProperty("jrfc.middleware.orbServer.port", "7");
    newProps.setProperty("jrfc.middleware.type", "11");
    newProps.setProperty("jrfc.middleware.orbServer.diagnosticsLevel", "13");
    // The user keys go straight into si while the connection and middleware keys go into newProps,
    // so the next listing and the jrfc.user.name lookup show what setProperties does with keys
    // absent from the set it is given.
    si.setProperty("jrfc.user.client", "testClient");
    si.setProperty("jrfc.user.codePage", "17");
    si.setProperty("jrfc.user.language", "English");
    si.setProperty("jrfc.user.name", "testName");
    si.setProperty("jrfc.user.password", "testPassword");

    si.setProperties(newProps);
    
    System.out.println("Session info properties = ");
    si.getProperties().list(System.out);
    System.out.println("----");
    System.out.println("jrfc.user.name = " + si.getProperty("jrfc.user.name"));

    try {
      Object cloned = si.clone();
      System.out.println("Session info clone = " + cloned);
      // Both lines print equals() results, not reference comparisons; the second one passes null.
      System.out.println("clone == original: " + cloned.equals(si));
      System.out.println("clone == null    : " + cloned.equals(null));
    } catch (CloneNotSupportedException clex) {
      clex.printStackTrace();
    }
  } 
}
