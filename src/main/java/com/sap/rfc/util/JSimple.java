package com.sap.rfc.util;

import com.sap.rfc.IFieldInfo;
import com.sap.rfc.ISimple;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcNullPointerException;

/**
 * <p>Implementation of the <code>ISimple</code> interface to provide access to
 * a atomic data type.</p><br/><br/><br/>
 * <br/>
 */
public class JSimple extends JSimpleField implements ISimple {
//----------------------------------------
// Static Variables.

    /**
     * Debug flag.
     */
    private static final boolean DEBUG = false;

//----------------------------------------
// Instance Variables.

    /**
     * Variable initialized with the default value null.
     */
    protected String paramName = null;

    /**
     * Variable initialized with the default value null.
     */
    protected SimpleInfo simpleInfo = null;

//----------------------------------------
// Constructors

    /**
     * <p>Standard constructor.</p>
     * <br/>
     */
    public JSimple() {
        super();
    }

//----

    /**
     * <p>Constructor.</p>
     * <p>The JSimple class is constructed using the given parameter
     * <code>aSimpleInfo</code>.</p>
     * <br/>
     * @param aSimpleInfo The type of the object to be generated.
     * @exception JRfcNullPointerException Thrown when any of the parameter is
     *    null.
     */
    public JSimple(SimpleInfo aSimpleInfo) throws JRfcNullPointerException {
        super();
        // setSimpleInfo also initialises the value; it throws on null.
        setSimpleInfo(aSimpleInfo);
    }

//----

    /**
     * <p>Constructor.</p>
     * <p>The JSimple class is constructed using the given parameters
     * <code>aSimpleInfo</code> and <code>aName</code>.</p>
     * <br/>
     * @param aSimpleInfo The type of the object to be generated.
     * @param aName The name of the object.
     * @exception JRfcNullPointerException Thrown when any of the parameter is
     *    null.
     */
    public JSimple(SimpleInfo aSimpleInfo, String aName) throws JRfcNullPointerException {
        super();
        setSimpleInfo(aSimpleInfo);
        // The type is set before the name; both must be non-null.
        setParameterName(aName);
    }

//----------------------------------------
// ISimple (Meta-)Interface

    public Object clone() throws CloneNotSupportedException {
        JSimple klon = (JSimple) super.clone();
        // The clone shares the same SimpleInfo object, unlike JStructure, which clones its
        // ComplexInfo.
        klon.paramName = this.paramName;
        klon.simpleInfo = this.simpleInfo;
        return klon;
    }

//----

    public IFieldInfo getFieldInfo() {
        return this.simpleInfo;
    }

//----

    public String getFieldName() {
        // Throws NullPointerException while no type information is set.
        return this.simpleInfo.getFieldName();
    }

//----

    /**
     * <p>Used to get the name of the simple object.</p>
     * <br/>
     * @return A string handle for the name.
     */
    public String getParameterName() {
        return paramName;
    }

//----

    public SimpleInfo getSimpleInfo() {
        return this.simpleInfo;
    }

//----

    public boolean isShareable() {
        return false;
    }

//----

    public void setFieldInfo(IFieldInfo aFieldInfo) throws JRfcNullPointerException, JRfcIllegalStateException, JRfcIllegalArgumentException {
        // Checks run in order: null, already set, wrong class. Type information can be set only
        // once, whether through this method or through setSimpleInfo.
        if (aFieldInfo == null) {
            throw new JRfcNullPointerException("Null fieldInfo.");
        } else if (this.simpleInfo != null) {
            throw new JRfcIllegalStateException("fieldInfo already set.");
        } else if (aFieldInfo instanceof SimpleInfo) {
            this.simpleInfo = (SimpleInfo) aFieldInfo;
        } else {
            throw new JRfcIllegalArgumentException("SimpleInfo needed in setFieldInfo.");
        }
        // Reached only after the type was stored, since every other branch throws.
        super.initValue();
    }

//----

    /**
     * <p>Used to set a name for the simple object.</p>
     * <br/>
     * @param aName the name of the object.
     * @exception JRfcNullPointerException Thrown if <code>aName</code> was
     *    null.
     */
    public void setParameterName(String aName) throws JRfcNullPointerException {
        if (aName == null) {
            throw new JRfcNullPointerException();
        } else {
            paramName = aName;
        }
    }

//----

    /**
     * <p>Sets the type information of this simple object.</p>
     * <br/>
     * @param aSimpleInfo the <code>SimpleInfo</code> object containing the type
     *    information.
     * @exception JRfcNullPointerException Thrown if <code>aSimpleInfo</code>
     *    was null.
     */
    public void setSimpleInfo(SimpleInfo aSimpleInfo) throws JRfcNullPointerException, JRfcIllegalStateException {
        if (aSimpleInfo == null) {
            throw new JRfcNullPointerException("Null simpleInfo.");
        } else if (this.simpleInfo != null) {
            throw new JRfcIllegalStateException("simple info already set.");
        } else {
            this.simpleInfo = aSimpleInfo;
        } // end if-else
        // The value is initialised only after a type is in place, because its form depends on the
        // type.
        super.initValue();
    }

//----------------------------------------

    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("Parameter Name:").append(this.paramName).append("\n");
        // Requires type information; without it this throws NullPointerException.
        sb.append("SimpleInfo:").append(this.simpleInfo.toString()).append("\n");
        sb.append(super.toString());
        return sb.toString();
    }

//----------------------------------------
}
