package com.sap.rfc.test;

import com.sap.rfc.ConnectInfo;
import com.sap.rfc.FactoryManager;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.IRfcConnectionFactory;
import com.sap.rfc.IRfcModule;
import com.sap.rfc.IRfcModuleFactory;
import com.sap.rfc.MiddlewareInfo;
import com.sap.rfc.UserInfo;

/**
 * Test harness that opens one RFC connection and pings it; each thread started by main gets the
 * shared connection and pings it once.
 */
public class JboTest implements Runnable{

    private IRfcConnection mConnection = null;

    /**
     * Synchronized so concurrent callers share one cached connection; a failed open returns null
     * and is not cached, so the next call tries again.
     */
    public synchronized IRfcConnection getConnection(){

        if(mConnection != null) return mConnection;

        System.out.println(Thread.currentThread().toString() + "Getting new connection");

        IRfcConnection rfcConnection = getNewConnection("400", "RFCUSER",
                "<password>", "E", "sap-gateway.example", (short) 0, "127.0.0.1",
                "PMD");

        mConnection = rfcConnection;

        return rfcConnection;
    }

    /**
     * Returns an opened connection, or null if the factory gives none or any step throws; on a
     * throw, a connection already created is closed first.
     */
    public IRfcConnection getNewConnection(String client, String user
            , String pass, String language, String host
            , short systemNumber, String orbServer, String destination){

        IRfcConnectionFactory rfcConnectionFactory = null;
        IRfcModuleFactory rfcModuleFactory = null;
        IRfcConnection rfcConnection = null;

        UserInfo userInfo = new UserInfo();
        userInfo.setClient(client);
        userInfo.setUserName(user);
        userInfo.setPassword(pass);
        userInfo.setLanguage(language);

        ConnectInfo connectInfo = new ConnectInfo();

        // Specify the RFC mode
        connectInfo.setRfcMode(3);

        // Specify the name of the RFC destination
        connectInfo.setDestination(destination);

        connectInfo.setHostName(host);
        connectInfo.setSystemNo(systemNumber);

        connectInfo.setLoadBalancing(false);
        connectInfo.setCheckAuthorization(false);

        try {
            MiddlewareInfo mwInfo = new MiddlewareInfo();

            // Specify the middleware
            mwInfo.setMiddlewareType(1);

            // Specify the proxy address
            mwInfo.setOrbServerName(orbServer);

            // Initialize the FactoryManager with the MiddlewareInfo object
            FactoryManager facMgr = FactoryManager.getSingleInstance();
            // The middleware is set on the process-wide FactoryManager singleton, so every factory
            // obtained from it afterwards uses this proxy.
            facMgr.setMiddlewareInfo(mwInfo);

            rfcConnectionFactory = facMgr.getRfcConnectionFactory();

            // create the rfc connection using the connect info
            rfcConnection = rfcConnectionFactory.createRfcConnection(
                    connectInfo, userInfo);

            if(rfcConnection == null){
                System.out.println("NULL connection");
                return null;
            }

            // Open has to succeed before isValid is read; a failing open throws and lands in the
            // catch below.
            rfcConnection.open();


            // Validate the new connection
            System.out.println("Valid (new) connection: "+ rfcConnection.isValid());

            // if open fails an exception would be thrown


        } catch (Exception e) {
            e.printStackTrace();
            // The connection may exist but be unopened here; it is closed so a failed open does
            // not leave it behind.
            if(rfcConnection != null) rfcConnection.close();
            return null;
        }

        return rfcConnection;
    }

    public static void main(String[] args) {

        JboTest test = null;

        int THREADS = 1;

        for(int i = 0; i < THREADS; i++){
            new Thread(new JboTest()).start();
        }

    }

    /**
     * Right-pads with spaces to aTargetLen, or truncates longer input, e.g. ("AB", 4) gives "AB  "
     * and ("ABCDE", 3) gives "ABC"; null counts as empty.
     */
    private String padChar(String aPaddee, int aTargetLen){

        if(aPaddee == null) aPaddee = "";
        int add = aTargetLen - aPaddee.length();

        if(add < 0){
            System.out.println("Truncated '" + aPaddee + "' to '" + aPaddee.substring(0, aTargetLen) + "'");
            return aPaddee.substring(0, aTargetLen);
        }

        String padChar = "";

        for(int i = 0; i < add; i++)
            padChar += " ";

        return aPaddee + padChar;
    }

    /**
     * Left-pads with zeros, e.g. ("42", 5) gives "00042"; a longer value keeps its leading
     * characters, so ("12345", 3) gives "123"; null counts as "0".
     */
    private String padNum(String aPaddee, int aTargetLen){

        if(aPaddee == null) aPaddee = "0";
        int add = aTargetLen - aPaddee.length();

        if(add < 0) return aPaddee.substring(0, aTargetLen);

        String padChar = "";

        for(int i = 0; i < add; i++)
            padChar += "0";

        return padChar + aPaddee;
    }

    /**
     * Ping the specified IRfcConnection.
     * @return True if the conection responds to ping, false otherwise.
     */
    public boolean ping(IRfcConnection aConnection){
        try{
            // Create a module object using the connection.
            IRfcModuleFactory rfcModuleFactory = FactoryManager.getSingleInstance().getRfcModuleFactory();
            // Success means only that callReceive threw nothing; no result of RFC_PING is read.
            IRfcModule rfcModule = rfcModuleFactory.createRfcModule(aConnection, "RFC_PING");
            rfcModule.callReceive();
            // No exception.
            return true;
        }
        catch(Exception e){
            System.err.println("Unable to ping server");
            return false;
        }
    }

    public void run() {
        IRfcConnection connection = getConnection();
        if(connection != null && ping(connection))
            System.out.println("Ping succeeded");
        }
}
