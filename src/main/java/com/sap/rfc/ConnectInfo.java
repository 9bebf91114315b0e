package com.sap.rfc;

import com.sap.rfc.util.Utilities;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Properties;

/**
* ConnectInfo class. This class contains information used to establish
* a connection to an R/3 system. This class can be serialized.
* 
**/
public class ConnectInfo implements Cloneable, Serializable

{
  /**
   * Fixed serialization id; changing it makes objects serialized with the current value unreadable
   * by the new class.
   */
  static final long serialVersionUID = 1000L;
  /** constant representing R/3 only mode */
  public static final int RFC_MODE_R3ONLY     = 0;
  /** constant representing CPIC protocol */
  public static final int RFC_MODE_CPIC       = 1;
  /** constant representing R/3 mode V3.0 */
  public static final int RFC_MODE_VERSION_3  = 3;
  /** constant representing R/3 mode with parameters in the RFC_CONNECT structure*/
  public static final int RFC_MODE_PARAMETER  = 4;

  /** PropertyChangeSupport object */
  protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

  /** message server mode or gateway mode */
  private int    rfcMode            = RFC_MODE_VERSION_3;
  /** destination */
  private String destination        = new String();
  /** endpoints */
  private String hostName           = new String();
  /** name of the gateway service */
  private String gatewayService     = new String();
  /** R/3 system number */
  private int    systemNo           = -1;
  /** destination host */
  private String gatewayHost        = new String();
  /** system name */
  private String systemName         = new String();
  /** message server */
  private String msgServer          = new String();
  /** group name */
  private String groupName          = new String();
  /** load balancing flag */
  private boolean loadBalancing     = false;
  /** check authorization flag */
  private boolean checkAuthorization= true;

  /**
  * ConnectInfo constructor. The specified parameters refer to
  * the RFC_CONNECT structure. This structure is necessary to
  * connect to an R/3 system.
  * This class can be used as a wrapper for information about
  * to be created or created connections.
  * 
  * @param rfcMode RFC mode; must be one of the following constants:
  *                RFC_MODE_CPIC, RFC_MODE_VERSION_3, RFC_MODE_PARAMETER
  * @param destination endpoint
  * @param hostName endpoint
  * @param systemNo R/3 system number
  * @param gatewayHost destination host
  * @param gatewayService name of gateway service
  * @param systemName system's name
  * @param groupName group name
  * @param messageServer message server
  * @param loadBalancing load balancing flag
  * @param checkAuthorization check authorization flag
  *
  * @see #RFC_MODE_CPIC
  * @see #RFC_MODE_VERSION_3
  * @see #RFC_MODE_PARAMETER
  **/
  public ConnectInfo(int     rfcMode,      String destination, String hostName,  int    systemNo,
                     String  gatewayHost,  String gatewayService,
                     String  systemName,   String groupName,
                     String  messageServer,
                     boolean loadBalancing,boolean checkAuthorization)

  {   
    super();

    // Each setter fires a property event, but no listener can be registered yet, so none is
    // delivered. The mode is not checked against the RFC_MODE constants.
    this.setRfcMode(rfcMode);
    this.setDestination(destination);
    this.setHostName(hostName);
    this.setSystemNo(systemNo);
    this.setGatewayHost(gatewayHost);
    this.setGatewayService(gatewayService);
    this.setSystemName(systemName);
    this.setGroupName(groupName);
    this.setMsgServer(messageServer);
    // The flags are assigned directly and fire no events.
    this.loadBalancing = loadBalancing;
    this.checkAuthorization = checkAuthorization;
  }
  /**
  * ConnectInfo constructor. When useing this constructor, a RFC_CONNECT
  * structure must be used in order to establish a connection to an
  * R/3 system.
  * This class can be used as a wrapper for information about
  * to be created or created connections.
  * 
  **/
  public ConnectInfo()

  {
    // Keeps the field defaults: mode RFC_MODE_VERSION_3, system number -1, checkAuthorization
    // true, and empty strings.
    super();
  }
  /**
  * Method adds a new PropertyChangeListener to this object.
  *
  * @param listener PropertyChangeListener to be added to this object
  **/
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener)

  {
    // Listener add and remove are synchronized on this object.
    this.propertyChange.addPropertyChangeListener(listener);
  }
  /**
   * @see Cloneable#clone()
   */
  public Object clone()

  {
    ConnectInfo ci = null;
    try {
		// super.clone also copies the propertyChange reference.
		ci = (ConnectInfo)super.clone();
		// A fresh support object means the clone shares no listeners with the original and names
		// itself as the event source. The clone starts with no listeners.
		ci.propertyChange = new PropertyChangeSupport(ci);
    } catch (CloneNotSupportedException ex) {
    	System.out.println("Clone not supported exception while cloning " +
    											 "ConnectInfo:");
    	System.out.println(ex.getMessage());
    }
    
	// null is returned if cloning failed.
	return ci;
  }
  /**
  * Method returns true if the attributes of this object and the
  * given object are equal.
  *
  * @return returns true if all attributes are equal
  **/
  public boolean equals(Object object)

  {
    if (object == null || !(object instanceof ConnectInfo)) return false;

    ConnectInfo con = (ConnectInfo)object;

    // Listeners are not compared; only connection attributes count.
    if (this.loadBalancing       != con.loadBalancing)       return false;
    if (this.checkAuthorization  != con.checkAuthorization)  return false;
    if (this.rfcMode             != con.rfcMode)             return false;
    if (this.systemNo            != con.systemNo)            return false;

    if (!Utilities.equals(this.destination,     con.destination))     return false;
    if (!Utilities.equals(this.hostName,        con.hostName))        return false;
    if (!Utilities.equals(this.gatewayHost,     con.gatewayHost))     return false;
    if (!Utilities.equals(this.gatewayService,  con.gatewayService))  return false;
    if (!Utilities.equals(this.systemName,      con.systemName))      return false;
    if (!Utilities.equals(this.msgServer,       con.msgServer))       return false;
    if (!Utilities.equals(this.groupName,       con.groupName))       return false;

    return true;
  }
  /**
  * Method returns a hash code consistent with equals.
  *
  * @return returns a hash code built from the attributes compared in equals
  **/
  public int hashCode()

  {
    // Only the primitive attributes are used, so the result agrees with equals
    // however Utilities.equals compares the string attributes.
    int result = 17;
    result = 31 * result + (this.loadBalancing ? 1 : 0);
    result = 31 * result + (this.checkAuthorization ? 1 : 0);
    result = 31 * result + this.rfcMode;
    result = 31 * result + this.systemNo;
    return result;
  }
  /**
  * Method fires a property change event with the specified propertyName and
  * the value old and new value as parameters.
  * This method should be called if a property was set. In thi way, all appropriate
  * listeners are notified about the change.
  * 
  * @param propertyName String identifying the property
  * @param oldValue old property value
  * @param newValue new property value
  **/
  private void firePropertyChange(String propertyName, Object oldValue, Object newValue)

  {
    // PropertyChangeSupport fires nothing when old and new values are equal and non-null. Setting
    // the same value is therefore silent, but null to null still fires.
    this.propertyChange.firePropertyChange(propertyName, oldValue, newValue);
  }
  /**
  * Method returns the check authorization flag
  * 
  * @return returns the check authorization flag
  */
  public boolean getCheckAuthorization()

  {
    return this.checkAuthorization;
  }
  /**
  * Method returns the destination name.
  * 
  * @return returns the destination of this object
  **/
  public String getDestination()

  {
    return this.destination;
  }
  /**
  * Method returns the host.
  * 
  * @return returns the host of this object
  **/
  public String getGatewayHost()

  {
    return this.gatewayHost;
  }
  /**
  * Method returns the gateway service name.
  * 
  * @return returns the gateway service name of this object
  **/
  public String getGatewayService()

  {
    return this.gatewayService;
  }
  /**
  * Method returns the group name.
  * 
  * @return returns the group name of this object
  **/
  public String getGroupName()

  {
    return this.groupName;
  }
  /**
  * Method returns the hostname.
  * 
  * @return returns the hostname of this object
  **/
  public String getHostName()

  {
    return this.hostName;
  }
  /**
  * Method returns the load balancing flag.
  * 
  * @return returns the load balancing flag of this object
  **/
  public boolean getLoadBalancing()

  {
    return this.loadBalancing;
  }
  /**
  * Method returns the message server.
  * 
  * @return returns the message server of this object
  **/
  public String getMsgServer()

  {
    return this.msgServer;
  }
  /**
  * Method returns the RFC mode.
  * 
  * @return returns the RFC mode of this object
  **/
  public int getRfcMode()

  {
    return this.rfcMode;
  }
  /**
  * Method returns the system name.
  * 
  * @return returns the system name of this object
  **/
  public String getSystemName()

  {
    return this.systemName;
  }
  /**
  * Method returns the system number (e.g. 00) of the specific
  * R/3 system.
  * 
  * @return returns the system number of the R/3 of this object
  **/
  public int getSystemNo()

  {
    return this.systemNo;
  }
  /**
  * Method sets the properties of the object with the given property values.
  * 
  * @param props object containing property values and associated names
  **/
  void properties(Properties props)

  {
    // A null Properties object leaves every setting unchanged.
    if (props == null) return;

    // Each key defaults to the current value, so absent keys keep their setting. Every setter
    // still runs and may fire an event.
    this.setGatewayHost     (props.getProperty("jrfc.connection.gateway.host",    this.getGatewayHost()));
    this.setGatewayService  (props.getProperty("jrfc.connection.gateway.service", this.getGatewayService()));
    this.setHostName        (props.getProperty("jrfc.connection.host.name",       this.getHostName()));
    this.setSystemName      (props.getProperty("jrfc.connection.system.name",     this.getSystemName()));
    this.setDestination     (props.getProperty("jrfc.connection.destination",     this.getDestination()));
    // parseInt throws NumberFormatException on non-numeric text. Settings applied above remain,
    // and those below are not applied.
    this.setSystemNo        (Integer.parseInt(props.getProperty("jrfc.connection.system.number", String.valueOf(this.getSystemNo()))));
    this.setRfcMode         (Integer.parseInt(props.getProperty("jrfc.connection.mode", String.valueOf(this.getRfcMode()))));
    // Boolean.valueOf yields true only for "true" in any letter case; any other text becomes
    // false.
    this.setLoadBalancing   (Boolean.valueOf(props.getProperty("jrfc.connection.isLoadBalancing", String.valueOf(this.getLoadBalancing()))).booleanValue());
    this.setGroupName       (props.getProperty("jrfc.connection.group.name",      this.getGroupName()));
    this.setMsgServer       (props.getProperty("jrfc.connection.messageServer",   this.getMsgServer()));
    this.setCheckAuthorization(Boolean.valueOf(props.getProperty("jrfc.connection.isCheckingAuthorization", String.valueOf(this.getCheckAuthorization()))).booleanValue());
  }
  /**
  * Method reads this object from the stream and instantiates a new PropertyChangeSupport object.
  * 
  * @param in object input stream of this object
  * @exception IOException signals that an I/O exception has occurred
  * @exception ClassNotFoundException thrown if no definition of this object's or the super class's class could be found
  **/
  private void readObject(ObjectInputStream in)
    throws IOException,
           ClassNotFoundException

  {
    // Instantiate object normally.

    in.defaultReadObject();

    // Create new PropertyChangeSupport because after de-serialization
    // it is null. (PropertyChangeListeners are not serializable and
    // therefore transient!).

    this.propertyChange = new PropertyChangeSupport(this);
  }
  /**
  * Method removes the given PropertyChangeListener object from this object.
  *
  * @param listener PropertyChangeListener to be removed from this object
  **/
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener)

  {
    this.propertyChange.removePropertyChangeListener(listener);
  }
  /**
  * Method sets the check authorization attribute.
  * 
  * @param checkAuthorization The check authorization to set.
  */
  public void setCheckAuthorization(boolean checkAuthorization)

  {
    // Old and new are compared with equals, so assigning the current value fires no event.
    final Boolean OLD_VALUE = new Boolean(this.checkAuthorization);
    this.checkAuthorization = checkAuthorization;

    this.firePropertyChange("checkAuthorization", OLD_VALUE, new Boolean(this.checkAuthorization));
  }
  /**
  * Method sets the destination attribute.
  * 
  * @param destination name of destination
  **/
  public void setDestination(String destination)

  {
    final String OLD_VALUE = this.destination;
    this.destination   = destination;

    this.firePropertyChange("destination", OLD_VALUE, this.destination);
  }
  /**
  * Method sets the gateway host attribute.
  * 
  * @param host host name
  **/
  public void setGatewayHost(String host)

  {
    final String OLD_VALUE = this.gatewayHost;
    this.gatewayHost   = host;

    this.firePropertyChange("gatewayHost", OLD_VALUE, this.gatewayHost);
  }
  /**
  * Method sets the gateway service name.
  * 
  * @param gatewayService gateway service name
  **/
  public void setGatewayService(String gatewayService)

  {
    final String OLD_VALUE = this.gatewayService;
    this.gatewayService    = gatewayService;

    this.firePropertyChange("gatewayService", OLD_VALUE, this.gatewayService);
  }
  /**
  * Method sets the group name.
  * 
  * @param groupName group name
  **/
  public void setGroupName(String groupName)

  {
    final String OLD_VALUE = this.groupName;
    this.groupName     = groupName;

    this.firePropertyChange("groupName", OLD_VALUE, this.groupName);
  }
  /**
  * Method sets the host name attribute.
  * 
  * @param hostName host name
  **/
  public void setHostName(String hostName)

  {
    final String OLD_VALUE = this.hostName;
    this.hostName      = hostName;

    this.firePropertyChange("hostName", OLD_VALUE, this.hostName);
  }
  /**
  * Method sets the load balancing attribute.
  * 
  * @param loadBalancing load balancing
  **/
  public void setLoadBalancing(boolean loadBalancing)

  {
    final Boolean OLD_VALUE = new Boolean(this.loadBalancing);
    this.loadBalancing = loadBalancing;

    this.firePropertyChange("loadBalancing", OLD_VALUE, new Boolean(this.loadBalancing));
  }
  /**
  * Method sets the message server attribute.
  * 
  * @param msgServer name of message server for logon
  **/
  public void setMsgServer(String msgServer)

  {
    final String OLD_VALUE = this.msgServer;
    this.msgServer     = msgServer;

    this.firePropertyChange("msgServer", OLD_VALUE, this.msgServer);
  }
  /**
  * Method sets the RFC mode.
  * 
  * @param rfcMode RFC mode
  * @see #RFC_MODE_CPIC
  * @see #RFC_MODE_VERSION_3
  * @see #RFC_MODE_PARAMETER
  **/
  public void setRfcMode(int rfcMode)

  {
    final int OLD_VALUE = this.rfcMode;
    this.rfcMode   = rfcMode;

    // Integer wrappers are compared with equals, so an unchanged mode fires no event.
    this.firePropertyChange("rfcMode", new Integer(OLD_VALUE), new Integer(this.rfcMode));
  }
  /**
  * Method sets the system name attribute.
  * 
  * @param systemName system name
  **/
  public void setSystemName(String systemName)

  {
    final String OLD_VALUE = this.systemName;
    this.systemName    = systemName;

    this.firePropertyChange("systemName", OLD_VALUE, this.systemName);
  }
  /**
  * Method sets the system number of the R/3 system to which a
  * connection must be established.
  * 
  * @param systemNo R/3 system no. (e.g. 00)
  **/
  public void setSystemNo(int systemNo)

  {
    final int OLD_VALUE = this.systemNo;
    // No range check is made; -1 is the unset default, and any int is accepted.
    this.systemNo   = systemNo;

    this.firePropertyChange("systemNo", new Integer(OLD_VALUE), new Integer(this.systemNo));
  }
  /**
  * Method returns a string representation about connection information.
  * 
  * @return returns a string containing all information about this object
  **/
  public String toString()

  {
    // Create a string buffer in order to prevent producing
    // a lot of unused objects.
    // (Objects involved by concatenating strings!).

    // Fill buffer with string values.

    StringBuffer ret = new StringBuffer(super.toString()               + "\n" +
                               "Rfc mode        " + this.getRfcMode()     + "\n" +
                               "Destination     " + this.getDestination() + "\n" +
                               "Hostname        " + this.getHostName()    + "\n" +
                               "System no       " + this.getSystemNo()    + "\n" +
                               "Gateway host    " + this.getGatewayHost() + "\n" +
                               "Gateway service " + this.getGatewayService() + "\n" +
                               "System name     " + this.getSystemName() + "\n" +
                               "Group name      " + this.getGroupName()   + "\n" +
                               "Message server  " + this.getMsgServer());

    // Convert string buffer into a string and return
    // this string.

    return ret.toString();
  }
}
