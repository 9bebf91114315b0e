package com.sap.rfc;

import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.util.Utilities;

import java.applet.Applet;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Configuration for the middleware layer. It is Cloneable and Serializable, and it reports every
 * setter change to registered PropertyChangeListeners. The applet and the listener support are
 * transient, so clone() and readObject() must each rebuild propertyChange or later setters would
 * fail.
 */
public class MiddlewareInfo implements Cloneable, Serializable {
    //------------------------------------------------------------------------
    private static final boolean DEBUG = false;
    
    //------------------------------------------------------------------------
    static final long serialVersionUID = 1000L;

    /**
     * Identifier for the internal type 'Unknown'.
     */
    public static final int middlewareTypeUnknown = 0;
    /**
     * Identifier for the internal type 'Orbix'.
     */
    public static final int middlewareTypeOrbix = 1;
    /**
     * Identifier for the internal type 'JNI'.
     */
    public static final int middlewareTypeJNI = 2;
    /**
     * Identifier for the internal type 'SAP JNI'.
     */
    public static final int middlewareTypeSAP_JNI = 3;
    /**
     * Identifier for the internal type considered to be a custom factory.
     */
    public static final int middlewareTypeCustom = 4;

    /**
     * Identifier for the external type 'Orbix'.
     */
    public static final String middlewareTypeStringOrbix = "Orbix";
    /**
     * Identifier for the external type 'JNI'.
     */
    public static final String middlewareTypeStringJNI = "JNI";
    /**
     * Identifier for the external type 'Custom'.
     */
    public static final String middlewareTypeStringCustom = "Custom";
    /**
     * Default Argument switch for command line arguments.
     */
    public static final String argumentSwitch = "-conn";


    /**
     * Holds the applet reference.
     */
    private transient Applet applet;
    /**
     * Flags the wanted output of diagnostics.
     * @serial MiddlewareInfo
     */
    private int orbDiagnostics;
    /**
     * Defines the middleware type.
     * @serial MiddlewareInfo
     */
    private int middlewareType;
    /** 
     * Holds the local domain name.
     * @serial MiddlewareInfo
     */
    private String localDomainName;
    /**
     * Holds the ORB server name.
     * @serial MiddlewareInfo
     */
    private String orbServerName;
    /**
     * Orbix Daemon port number;
     * @serial MiddlewareInfo
     */
    private int orbDaemonPort;

    /**
     * Listeners to be notified when property value change.
     */
    protected transient PropertyChangeSupport propertyChange;
    /**
     * Not read by any code in this class. The no-argument constructor starts at
     * middlewareTypeUnknown, not at this value.
     */
    private static final int DEFAULT_MIDDLEWARE_TYPE = middlewareTypeOrbix;

    //------------------------------------------------------------------------
    /**
     * Creates a new instance of MiddlewareInfo and sets the defaults arbitrarily.
     *
     * Use the set... methods to change values outside this set.
     */
    public MiddlewareInfo() {
        super();
        // Must be created before any setter runs, because every setter fires through
        // propertyChange.
        propertyChange = new PropertyChangeSupport(this);

        // Direct field writes here fire no change events, since no listener could be registered
        // yet.
        middlewareType = middlewareTypeUnknown;
        localDomainName = "";
        orbServerName = "";
        orbDiagnostics = 0;
        // Port 1571 is the default the getter's documentation advertises. properties() falls back
        // to it when no port key is given.
        orbDaemonPort = 1571;
        applet = null;
    }

    //------------------------------------------------------------------------
    /**
     * Creates a new instance of MiddlewareInfo based upon java command line
     * arguments.
     * 
     * The argument input from java looks like this: 
     * "[command line argument] [switch argument] [argument] ... default = "".
     * Parameters for Orbix: [Orbix|JNI] [orbServer name] [Orbix domain] ... default = ""
     * Examples:
     * Java RFCApp [-conn Orbix ORBIX_LOCAL] 
     * Java RFCApp [-conn JNI] 
     *
     * @param    String[] is the command line parameter as defined above.
     * @exception JRfcIllegalArgumentException
     * @exception JRfcNullPointerException
     */
    public MiddlewareInfo(String[] args) throws JRfcIllegalArgumentException,
            JRfcNullPointerException {
        // Runs the defaults first, so a JNI configuration keeps empty domain and server names and
        // port 1571.
        this();
        String[] params = parseArguments(args);

        // params is null when no "-conn" switch followed by a value was found. It is empty when
        // that value holds only spaces.
        if (params != null && params.length > 0) {
            // Only the exact, case-sensitive strings "Orbix", "JNI" and "Custom" are recognised.
            // Anything else becomes middlewareTypeUnknown and is rejected by the default branch
            // below.
            setMiddlewareType(params[0]);
        } else {
            throw new JRfcIllegalArgumentException(
                "ERROR in MiddlewareInfo (java.lang.String[] args) :\n"
                + "Wrong kind or number of parameters");
        }

        // Depending on the middleware type there are special parameters needed 
        switch (getMiddlewareType()) {
        // Orbix takes one or two extra tokens, the server name and an optional domain. For example
        // "-conn Orbix srv dom" yields params {"Orbix","srv","dom"}.
        case MiddlewareInfo.middlewareTypeOrbix:
            if (params.length >= 2 && params.length <= 3) {
                // These are direct field writes, so no property change event is fired for the
                // server name or domain.
                orbServerName = params[1];
                if (params.length > 2) {
                    localDomainName = params[2];
                }
            } else {
                throw new JRfcIllegalArgumentException(
                    "ERROR in "
                    + "MiddlewareInfo (java.lang.String[] args) :\n"
                    + "Wrong number of parameters for middleware type '"
                    + MiddlewareInfo.middlewareTypeStringOrbix
                    + "'");
            }

            break;
        // JNI takes no further tokens. "-conn JNI" is accepted and "-conn JNI x" is not.
        case MiddlewareInfo.middlewareTypeJNI:
            if (params.length != 1) {
                throw new JRfcIllegalArgumentException(
                    "ERROR in MiddlewareInfo (java.lang.String[] args) :\n"
                    + "Wrong number of parameters for middleware type '"
                    + MiddlewareInfo.middlewareTypeStringJNI
                    + "'");
            }

            break;
        // Custom and Unknown both end here. A Custom type can therefore be set through
        // properties() or setMiddlewareType(int), but not from the command line.
        default:
            throw new JRfcIllegalArgumentException(
                "ERROR in MiddlewareInfo (java.lang.String[] args) :\n"
                + "Illegal middleware type");
        }
    }

    //------------------------------------------------------------------------
    /**
     * Adds a particular listener to the registration record of listeners for this bean
     *
     * @param   listener A particular property change listener to be added
     */
    public synchronized void addPropertyChangeListener(
        PropertyChangeListener listener) {
        propertyChange.addPropertyChangeListener(listener);
    }

    //------------------------------------------------------------------------
    /**
     * Clones a MiddlewareInfo.
     *
     * @return   A new MiddlewareInfo object.
     */
    public Object clone() {
        // Shallow copy. The strings and the applet reference are shared, but the copy gets its own
        // listener support, so listeners of the original are not notified by the clone.
        Object result = null;

        try {
            result = super.clone();
            ((MiddlewareInfo) result).propertyChange = new PropertyChangeSupport((MiddlewareInfo) result);
        } catch (CloneNotSupportedException badError) {
            // Not expected in practice, since the class implements Cloneable.
            throw new JRfcIllegalArgumentException(
                "Clone not supported exception while cloning MiddlewareInfo",
                badError);
        }

        return result;
    }

    //------------------------------------------------------------------------
    /**
     * Compares the values of the passed middleware info object with the current.
     *
     * @param   anotherObject
     * @return  true if both MiddlewareInfo objects are equal, false if not.
     */
    public boolean equals(Object anotherObject) {
        // A null argument fails the instanceof test and returns false.
        if (!(anotherObject instanceof MiddlewareInfo)) {
            return false;
        }

        MiddlewareInfo mi = (MiddlewareInfo) anotherObject;

        try {
            // The applet matches if both references are identical (including both null) or equal.
            // The string fields are compared through Utilities.equals, and the int fields
            // directly.
            return (((getApplet() == mi.getApplet())
                    || (getApplet() != null)
                    && (getApplet().equals(mi.getApplet())))
                    && Utilities.equals(getLocalDomainName(), mi.getLocalDomainName())
                    && getMiddlewareType() == mi.getMiddlewareType()
                    && getOrbDaemonPort() == mi.getOrbDaemonPort()
                    && getOrbDiagnostics() == mi.getOrbDiagnostics()
                    && Utilities.equals(getOrbServerName(), mi.getOrbServerName()));
        } catch (NullPointerException wrongError) {
            // Any NullPointerException raised during the comparison counts as "not equal" rather
            // than propagating.
            return false;
        }
    }

    //------------------------------------------------------------------------
    /**
     * Returns a hash code consistent with equals, built from the int fields it compares.
     *
     * @return  the hash code of this MiddlewareInfo object.
     */
    public int hashCode() {
        int result = getMiddlewareType();
        result = 31 * result + getOrbDaemonPort();
        result = 31 * result + getOrbDiagnostics();
        return result;
    }

    //------------------------------------------------------------------------
    /**
     * Fires a PropertyChangeEvent
     *
     * @param    name   The name of the property that changed its value
     * @param    oldValue   The former value of the changed property
     * @param    newValue   The current (latest) value of the changed property
     */
    public void firePropertyChange(String name, Object oldValue, Object newValue) {
        // PropertyChangeSupport does not fire an event when the old and new values are equal and
        // non-null.
        propertyChange.firePropertyChange(name, oldValue, newValue);
    }

    //------------------------------------------------------------------------
    /**
     * Returns the Applet object.
     *
     * @return    Applet
     */
    public Applet getApplet() {
        return applet;
    }

    //------------------------------------------------------------------------
    /**
     * Returns the local server Domain Name.
     *
     * @return    local server Domain Name.
     */
    public String getLocalDomainName() {
        return localDomainName;
    }

    //------------------------------------------------------------------------
    /**
     * Returns the currently chosen middle ware type.
     *
     * @return    middleware type.
     */
    public int getMiddlewareType() {
        return this.middlewareType;
    }

    //------------------------------------------------------------------------
    /**
     * Returns the port number for the Orbix Daemon (default 1571)
     *
     * @return    Port number for Orbix Daemon (default 1571).
     */
    public int getOrbDaemonPort() {
        return orbDaemonPort;
    }

    //------------------------------------------------------------------------
    /**
     * Returns the currently chosen ORB diagnostics level.
     * 
     * The higher the number gets, the higher the level of diagnostics status 
     * in the output. 0 means no output at all.
     *
     * @return    ORB diagnostics level (0 - ...).
     */
    public int getOrbDiagnostics() {
        return orbDiagnostics;
    }

    //------------------------------------------------------------------------
    /**
     * Returns the server name
     *
     * @return    server name
     */
    public String getOrbServerName() {
        return orbServerName;
    }

    //------------------------------------------------------------------------
    /**
     * Parses the command line arguments in java console.
     *
     * @param    args
     * @return    parameter array argument.
     */
    private String[] parseArguments(String[] args) {
        String[] result = null;

        // The bound stops one short of the end, so a trailing "-conn" with no value is ignored and
        // the result is null. The switch is matched case-insensitively, for example "-CONN".
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i] != null
                    && args[i].toLowerCase().equals(
                        MiddlewareInfo.argumentSwitch.toLowerCase())) {
                // An explicit null value after the switch is an error, while a missing value just
                // yields null.
                if (args[i + 1] != null) {
                    result = tokenizeParamString(args[i + 1]);

                    // Only the first "-conn" switch found is used.
                    break;
                } else {
                    throw new JRfcIllegalArgumentException(
                        "ERROR in MiddlewareInfo (java.lang.String[] args) :\n"
                        + "Wrong kind or number of parameters");
                }
            }
        }

        return result;
    }

    //------------------------------------------------------------------------
    /**
     * Set the properties passed to this method into this class of the function interface.
     *
     * @param   Properties
     */
    void properties(Properties rfcProperties) {
        // A null Properties object is a no-op. Each missing key keeps the current value, because
        // the current value is passed as the default.
        if (rfcProperties == null) {
            return;
        }

        setLocalDomainName(rfcProperties.getProperty("jrfc.middleware.orbServer.domain",
                getLocalDomainName()));
        setOrbServerName(rfcProperties.getProperty("jrfc.middleware.orbServer.name",
                getOrbServerName()));
        // A non-numeric value makes Integer.parseInt throw NumberFormatException, which leaves the
        // fields set before it already changed.
        setOrbDaemonPort(Integer.parseInt(rfcProperties.getProperty(
                    "jrfc.middleware.orbServer.port",
                    String.valueOf(getOrbDaemonPort()))));
        // The type is read as the numeric constant, for example "2" for JNI, not as the "JNI"
        // string. The value is stored even if it is not one of the defined constants.
        setMiddlewareType(Integer.parseInt(rfcProperties.getProperty(
                    "jrfc.middleware.type",
                    String.valueOf(getMiddlewareType()))));
        setOrbDiagnostics(Integer.parseInt(rfcProperties.getProperty(
                    "jrfc.middleware.orbServer.diagnosticsLevel",
                    String.valueOf(getOrbDiagnostics()))));
    }

    //------------------------------------------------------------------------
    /**
     * Reads the object passed into the current object structure.
     * 
     * @param    objectInputStream
     * @exception IOException
     * @exception ClassNotFoundException
     */
    private void readObject(ObjectInputStream objectInputStream)
        throws IOException, ClassNotFoundException {
        objectInputStream.defaultReadObject();
        // The transient listener support is null after deserialization and must be recreated, and
        // any listeners are dropped. The applet stays null.
        propertyChange = new PropertyChangeSupport(this);
    }

    //------------------------------------------------------------------------
    /**
     * Removes a particular listener from the registration record of listeners for this bean
     *
     * @param    PropertyChangeListener the property change listener to be removed
     */
    public synchronized void removePropertyChangeListener(
        PropertyChangeListener listener) {
        propertyChange.removePropertyChangeListener(listener);
    }

    //------------------------------------------------------------------------
    /**
     * Sets the applet object
     *
     * @param    applet
     */
    public void setApplet(Applet applet) {
        Applet oldValue = this.applet;
        this.applet = applet;
        firePropertyChange("applet", oldValue, applet);
    }

    //------------------------------------------------------------------------
    /**
     * Sets the local server domain name.
     *
     * @param    local domain name.
     */
    public void setLocalDomainName(String localDomainName) {
        String oldValue = this.localDomainName;
        this.localDomainName = localDomainName;
        firePropertyChange("localDomainName", oldValue, localDomainName);
    }

    //------------------------------------------------------------------------
    /**
     * Sets the type of middleware to use.
     *
     * Use any of the MiddlewareInfo objects' final int constants.
     *
     * @param    middlewareType
     */
    public void setMiddlewareType(int middlewareType) {
        int oldValue = this.middlewareType;
        this.middlewareType = middlewareType;
        // Wraps the ints because PropertyChangeSupport takes Objects. The same applies in the
        // other int setters.
        firePropertyChange("middlewareType", new Integer(oldValue),
            new Integer(middlewareType));
    }

    //------------------------------------------------------------------------
    /**
     * Sets the middleware type from a String.
     * 
     * String can be found in the public String constants of the MiddlewareInfo object.
     *
     * @param    middlewareType  A string middleware type.
     */
    private void setMiddlewareType(String middlewareType) {
        // A null type and any unrecognised string both map to middlewareTypeUnknown.
        if (middlewareType != null) {
            if (middlewareType.equals(
                        MiddlewareInfo.middlewareTypeStringJNI)) {
                setMiddlewareType(MiddlewareInfo.middlewareTypeJNI);
            } else if (middlewareType.equals(
                        MiddlewareInfo.middlewareTypeStringOrbix)) {
                setMiddlewareType(MiddlewareInfo.middlewareTypeOrbix);
            } else if (middlewareType.equals(
                        MiddlewareInfo.middlewareTypeStringCustom)) {
                setMiddlewareType(MiddlewareInfo.middlewareTypeCustom);
            } else {
                setMiddlewareType(MiddlewareInfo.middlewareTypeUnknown);
            }
        } else {
            setMiddlewareType(MiddlewareInfo.middlewareTypeUnknown);
        }
    }

    //------------------------------------------------------------------------
    /**
     * Sets the port number of the Orbix Daemon.
     *
     * @param    orbDaemonPort
     */
    public void setOrbDaemonPort(int orbDaemonPort) {
        int oldValue = this.orbDaemonPort;
        this.orbDaemonPort = orbDaemonPort;
        firePropertyChange("orbDaemonPort", new Integer(oldValue),
            new Integer(orbDaemonPort));
    }

    //------------------------------------------------------------------------
    /**
     * Sets the chosen ORB diagnostic level value
     *
     * @param    orbDiagnostics
     */
    public void setOrbDiagnostics(int orbDiagnostics) {
        int oldValue = this.orbDiagnostics;
        this.orbDiagnostics = orbDiagnostics;
        firePropertyChange("orbDiagnostics", new Integer(oldValue),
            new Integer(orbDiagnostics));
    }

    //------------------------------------------------------------------------
    /**
     * Sets the server name
     *
     * @param    orbServerName
     */
    public void setOrbServerName(String orbServerName) {
        String oldValue = this.orbServerName;
        this.orbServerName = orbServerName;
        firePropertyChange("orbServerName", oldValue, orbServerName);
    }

    //------------------------------------------------------------------------
    /**
     * Return the String representation of MiddleWareInfo object.
     *
     * @return    String representation of MiddleWareInfo
     */
    public String toString() {
        String stringRepresentation = super.toString() + "\n";

        stringRepresentation += "Middleware Type:" + this.middlewareType + "\n";
        stringRepresentation += "Local Domain name:" + this.localDomainName
        + "\n";
        stringRepresentation += "ORB Server Name:" + this.orbServerName + "\n";
        stringRepresentation += "ORB Diagnostics Level:" + this.orbDiagnostics
        + "\n";
        stringRepresentation += "Orbix Daemon port number:" + this.orbDaemonPort
        + "\n";
        stringRepresentation += "Applet:" + this.applet;

        return stringRepresentation;
    }

    //------------------------------------------------------------------------
    /**
     * Returns a tokenized string.
     *
     * @param    paramString
     * @return    String[]
     */
    private String[] tokenizeParamString(String paramString) {
        // Only a space separates tokens, so tabs stay inside a token. Runs of spaces yield no
        // empty tokens.
        StringTokenizer tok = new StringTokenizer(paramString, " ");
        int count = tok.countTokens();
        String[] result = new String[count];

        for (int i = 0; i < count; i++) {
            result[i] = tok.nextToken();
        }

        return result;
    }

    //------------------------------------------------------------------------
}
