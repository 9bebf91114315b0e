package com.sap.rfc;

import java.io.Serializable;
import java.util.Properties;

/**  
 * This class provides a logical subdivision of all the relevant information
 * necessary for an {@link JRfc3Session} to run: connection, middleware and user data.
 * A <TT>clone()</TT> method is provided.
 */
public class SessionInfo implements Cloneable, Serializable {

	/**
	 * Whether to show debugging information.
	 * 
	 */
	private static final boolean DEBUG = false;

    
	/**
	 * These keys are the property names used by getProperties. The middleware keys must match the
	 * literal strings read in MiddlewareInfo.properties().
	 */
	public static final String PROP_KEY_CONNECTION_GATEWAY_HOST = "jrfc.connection.gateway.host";
	public static final String PROP_KEY_CONNECTION_GATEWAY_SERVICE = "jrfc.connection.gateway.service";
	public static final String PROP_KEY_CONNECTION_GROUP_NAME = "jrfc.connection.group.name";
	public static final String PROP_KEY_CONNECTION_MESSAGE_SERVER = "jrfc.connection.messageServer";
	public static final String PROP_KEY_CONNECTION_HOST_NAME = "jrfc.connection.host.name";
	public static final String PROP_KEY_CONNECTION_SYSTEM_NAME = "jrfc.connection.system.name";
	public static final String PROP_KEY_CONNECTION_SYSTEM_NO = "jrfc.connection.system.number";
    public static final String PROP_KEY_CONNECTION_MODE = "jrfc.connection.mode";
    public static final String PROP_KEY_CONNECTION_DESTINATION = "jrfc.connection.destination";
	public static final String PROP_KEY_CONNECTION_IS_LOAD_BALANCING = "jrfc.connection.isLoadBalancing";
	public static final String PROP_KEY_CONNECTION_IS_CHECKING_AUTHORIZATION = "jrfc.connection.isCheckingAuthorization";

    public static final String PROP_KEY_MIDDLEWARE_SERVER_DOMAIN = "jrfc.middleware.orbServer.domain";
    public static final String PROP_KEY_MIDDLEWARE_SERVER_NAME =  "jrfc.middleware.orbServer.name";
    public static final String PROP_KEY_MIDDLEWARE_SERVER_PORT =  "jrfc.middleware.orbServer.port";
    public static final String PROP_KEY_MIDDLEWARE_TYPE =  "jrfc.middleware.type";
    public static final String PROP_KEY_MIDDLEWARE_DIAGNOSTICS_LEVEL = "jrfc.middleware.orbServer.diagnosticsLevel";

    public static final String PROP_KEY_USER_CLIENT = "jrfc.user.client";
	public static final String PROP_KEY_USER_USER_NAME = "jrfc.user.name";
	public static final String PROP_KEY_USER_PASSWORD = "jrfc.user.password";
	public static final String PROP_KEY_USER_LANGUAGE = "jrfc.user.language";
	public static final String PROP_KEY_USER_CODE_PAGE = "jrfc.user.codePage";


    /** 
     * Holds the details for making a connection to the R/3.
     */
    private ConnectInfo _connectInfo = null;

    /** 
     * Holds the details for the middleware to use.
     */
    private MiddlewareInfo _middlewareInfo = null;

	/** 
	 * Holds the UserInfo instance with the relevant data for logging on to R/3.
	 */
    private UserInfo _userInfo = null;

	
	/**
	 * Public Standard Constructor
	 * 
	 */
    public SessionInfo() {
		super();
		// Each part starts from its own defaults, so none of the three fields is ever null after
		// construction.
		_connectInfo = new ConnectInfo();
		_middlewareInfo = new MiddlewareInfo();
		_userInfo = new UserInfo();
    }
	

	/**
	 * Return a Copy of this as a new SessionInfo object.
	 * 
	 * @return       Copy of myself.
	 * @exception    CloneNotSupportedException
	 * @exception    OutOfMemoryError
	 */
    public Object clone() throws CloneNotSupportedException, OutOfMemoryError {
    
    	try {
   			// A deep copy: each of the three parts is cloned, so the copy shares no mutable part
   			// with the original.
   			SessionInfo sessionInfo = (SessionInfo) super.clone();
		   
			sessionInfo._connectInfo = (ConnectInfo) this._connectInfo.clone();
			sessionInfo._middlewareInfo = (MiddlewareInfo) this._middlewareInfo.clone();
			sessionInfo._userInfo = (UserInfo) this._userInfo.clone();
			
			return sessionInfo;
   	
    	} catch (ClassCastException ccEx) {
			ccEx.printStackTrace();
    	}
    	
    	// Reached only after a ClassCastException, so callers can receive null.
    	return null;
    }

	
	/**
	 * Return whether the specified object is equal to this.
	 * 
	 * You should note, that all subfields are compared field by field.
	 */
	public boolean equals(Object that) {
	
		if (!(that instanceof SessionInfo)) { return false; }
		
		SessionInfo sessionInfo = (SessionInfo) that;

		// The same-instance shortcut comes after the type check. Otherwise the three parts are
		// compared field by field.
		if (this == sessionInfo) { return true; }

		if (!(this._connectInfo.equals(sessionInfo._connectInfo) && 
			  this._middlewareInfo.equals(sessionInfo._middlewareInfo) && 
			  this._userInfo.equals(sessionInfo._userInfo))
			) { 
				
			return false; 
		}

		return true;
	}


	/**
	 * Return a hash code consistent with equals, built from the three parts.
	 */
	public int hashCode() {
		int result = this._connectInfo.hashCode();
		result = 31 * result + this._middlewareInfo.hashCode();
		result = 31 * result + this._userInfo.hashCode();
		return result;
	}


	/**
	 * Return a copy of the connection information.
	 * 
	 * @return a copy of the ConnectInfo object.
	 */
	public ConnectInfo getConnectInfo() {
		// The getters return clones, so changes made to a returned object do not affect this
		// session. Use the setters to apply changes.
		return (ConnectInfo) this._connectInfo.clone();
	}
	
	
	/**
	 * Return a copy of the middleware information.
	 *
	 * @return a copy of the MiddlewareInfo object.
	 */
	public MiddlewareInfo getMiddlewareInfo() {
		return (MiddlewareInfo) this._middlewareInfo.clone();
	}


    public Properties getProperties() {

		// The map is built fresh on each call and includes the user password in plain form.
		// Properties.put of a null value, such as a null domain name, throws NullPointerException.
		Properties properties = new Properties();

		// collect information about the middleware
		properties.put(SessionInfo.PROP_KEY_MIDDLEWARE_SERVER_DOMAIN, this._middlewareInfo.getLocalDomainName() );
	    properties.put(SessionInfo.PROP_KEY_MIDDLEWARE_SERVER_NAME, this._middlewareInfo.getOrbServerName());
		properties.put(SessionInfo.PROP_KEY_MIDDLEWARE_SERVER_PORT, String.valueOf(this._middlewareInfo.getOrbDaemonPort()));
		properties.put(SessionInfo.PROP_KEY_MIDDLEWARE_TYPE, String.valueOf(this._middlewareInfo.getMiddlewareType()));
	    properties.put(SessionInfo.PROP_KEY_MIDDLEWARE_DIAGNOSTICS_LEVEL, String.valueOf(this._middlewareInfo.getOrbDiagnostics()));
		
        // collect information about the connection
		properties.put(SessionInfo.PROP_KEY_CONNECTION_GATEWAY_HOST, this._connectInfo.getGatewayHost());
		properties.put(SessionInfo.PROP_KEY_CONNECTION_GATEWAY_SERVICE, this._connectInfo.getGatewayService());
		properties.put(SessionInfo.PROP_KEY_CONNECTION_HOST_NAME, this._connectInfo.getHostName());
	    properties.put(SessionInfo.PROP_KEY_CONNECTION_SYSTEM_NAME, this._connectInfo.getSystemName());
		properties.put(SessionInfo.PROP_KEY_CONNECTION_SYSTEM_NO, String.valueOf(this._connectInfo.getSystemNo()));
		properties.put(SessionInfo.PROP_KEY_CONNECTION_MODE, String.valueOf(this._connectInfo.getRfcMode()));
		properties.put(SessionInfo.PROP_KEY_CONNECTION_DESTINATION, this._connectInfo.getDestination());
		properties.put(SessionInfo.PROP_KEY_CONNECTION_IS_LOAD_BALANCING, String.valueOf(this._connectInfo.getLoadBalancing()));
		properties.put(SessionInfo.PROP_KEY_CONNECTION_GROUP_NAME, this._connectInfo.getGroupName());
		properties.put(SessionInfo.PROP_KEY_CONNECTION_MESSAGE_SERVER, this._connectInfo.getMsgServer());
		properties.put(SessionInfo.PROP_KEY_CONNECTION_IS_CHECKING_AUTHORIZATION, String.valueOf(this._connectInfo.getCheckAuthorization()));
		
		// collect information about user
		properties.put(SessionInfo.PROP_KEY_USER_CLIENT, this._userInfo.getClient());
		properties.put(SessionInfo.PROP_KEY_USER_USER_NAME, this._userInfo.getUserName());
		properties.put(SessionInfo.PROP_KEY_USER_PASSWORD, this._userInfo.getPassword());
		properties.put(SessionInfo.PROP_KEY_USER_LANGUAGE, this._userInfo.getLanguage());
		properties.put(SessionInfo.PROP_KEY_USER_CODE_PAGE, String.valueOf(this._userInfo.getCodePage()));

		return properties;
	}

	
	public String getProperty(String key) {

		try {
			// A null key or a null field value throws NullPointerException here; this method
			// prints the trace and returns null.
			return this.getProperties().getProperty(key);

		} catch (NullPointerException npEx) {
			 npEx.printStackTrace();
		}
		
		return null;
	}


	/**
	 * Return a copy of the user information.
	 * 
	 * @return a copy of the UserInfo object with the logon data.
	 */
	public UserInfo getUserInfo() {
		return (UserInfo) this._userInfo.clone();
	}
	
	
	/**
	 * Set the ConnectInfo object for this instance.
	 * 
	 * @param    connectInfo for connection information to the R/3.
	 */
    public void setConnectInfo(ConnectInfo connectInfo) {
    
		// equals is called before the null check, but the parts' equals methods shown return false
		// for null, so a null argument is ignored and the current value kept.
		if (this._connectInfo.equals(connectInfo) || connectInfo == null) {
	    	return; 
		}
		
		// A clone is stored, so the caller's object stays independent of this session.
		this._connectInfo = (ConnectInfo) connectInfo.clone();
    }
	
	
	/**
	 * Set the MiddlewareInfo object for this instance.
	 * 
	 * @param    middlewareInfo for settings a specific middleware.
	 */
    public void setMiddlewareInfo(MiddlewareInfo middlewareInfo) {

		if (this._middlewareInfo.equals(middlewareInfo) || middlewareInfo == null) {
	    	return; 
		}

   		this._middlewareInfo = (MiddlewareInfo) middlewareInfo.clone();
    }


	/**
	 * Passes the given properties to the connection, middleware and user information.
	 *
	 * @param    properties is the hashtable defining all the values to set into this object's structure.
	 */
	public void setProperties(Properties properties) {

        // Each part picks out its own keys from the shared map. A NumberFormatException in the
        // middleware part stops the update before the user part is applied.
        this._connectInfo.properties(properties);
		this._middlewareInfo.properties(properties);
		this._userInfo.properties(properties);
	}


	/**
	 * Sets a single property by passing it on to setProperties().
	 */  
	public void setProperty(String propertyKey, String property) {

		// Routing one key through a new Properties object means every other field keeps its
		// current value. A null key or value makes put throw.
		Properties properties = new Properties();

        properties.put(propertyKey, property);
		this.setProperties(properties);
	}


	/**
	 * Set the UserInfo object for logging on into the R/3.
	 * 
	 * @param    userInfo is the main user descriptor instance information.
	 */
    public void setUserInfo(UserInfo userInfo) {
    
		if (this._userInfo.equals(userInfo) || userInfo == null) {
	    	return; 
		}
		
		this._userInfo = (UserInfo) userInfo.clone();
    }


	/** 
	 * Returns the significant information of our object's instance structure.
	 *
	 * @return String representation of this object
	 */
	public String toString() {

		return super.toString()	+
			   "\n----\n" +
			   "\nConnectInfo    = \n" + this._connectInfo + 
			   "\nMiddlewareInfo = \n" + this._middlewareInfo + 
			   "\nUserInfo       = \n" + this._userInfo + "\n";
	}

}
