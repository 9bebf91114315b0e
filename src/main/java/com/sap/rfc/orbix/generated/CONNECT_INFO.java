/*
 * Holds the settings for one connection as a plain value struct with eleven public fields.
 * CONNECT_INFOHelper marshals it field by field in declaration order. clone() shares the primitive
 * values and gives each non-null string field its own String object.
 */
package com.sap.rfc.orbix.generated;

/**
 * Generated from IDL struct "CONNECT_INFO".
 *
 */

public final class CONNECT_INFO
    implements Cloneable
{
    /**
     * Travels as a CORBA long, which matches Java's 32-bit int.
     */
    public int rfcMode;
    public String strDestination;
    public String strHostName;
    public String strGatewayHost;
    public String strGatewayService;
    /**
     * Travels as a CORBA short, so only values from -32768 to 32767 fit.
     */
    public short nSystemNo;
    public String strSystemName;
    public String strMsgServer;
    public String strGroupName;
    /**
     * The two flags travel as CORBA booleans, after the three trailing strings.
     */
    public boolean bLoadBalancing;
    public boolean bCheckAuthorization;
    
    //------------------------------------------------------------------------------
    // CONNECT_INFO :: default constructor
    public CONNECT_INFO() {}
    
    //------------------------------------------------------------------------------
    // CONNECT_INFO :: explicit constructor
    public CONNECT_INFO(int _rfcMode, String _strDestination, String _strHostName, String _strGatewayHost, String _strGatewayService, 
                            short _nSystemNo, String _strSystemName, String _strMsgServer, String _strGroupName, boolean _bLoadBalancing, boolean _bCheckAuthorization)
    {
        // Each argument is stored directly, without copying or null checks.
        rfcMode = _rfcMode;
        strDestination = _strDestination;
        strHostName = _strHostName;
        strGatewayHost = _strGatewayHost;
        strGatewayService = _strGatewayService;
        nSystemNo = _nSystemNo;
        strSystemName = _strSystemName;
        strMsgServer = _strMsgServer;
        strGroupName = _strGroupName;
        bLoadBalancing = _bLoadBalancing;
        bCheckAuthorization = _bCheckAuthorization;
    }
    
    public Object clone() {
        try {
            // super.clone() copies every field first; the lines below then replace only the
            // non-null strings.
            CONNECT_INFO copy = (CONNECT_INFO) super.clone();
            if (this.strDestination != null) copy.strDestination = new String(this.strDestination);
            if (this.strHostName != null) copy.strHostName = new String(this.strHostName);
            if (this.strGatewayHost != null) copy.strGatewayHost = new String(this.strGatewayHost);
            if (this.strGatewayService != null) copy.strGatewayService = new String(this.strGatewayService);
            if (this.strSystemName != null) copy.strSystemName = new String(this.strSystemName);
            if (this.strMsgServer != null) copy.strMsgServer = new String(this.strMsgServer);
            if (this.strGroupName != null) copy.strGroupName = new String(this.strGroupName);
            return copy;
        } catch (CloneNotSupportedException ex) {
            // This is not expected while the class implements Cloneable; the Error keeps clone()
            // free of checked exceptions.
            throw new java.lang.Error(ex.getMessage());
        }
    }
}
