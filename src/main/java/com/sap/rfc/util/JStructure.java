package com.sap.rfc.util;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IField;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IStructure;
import com.sap.rfc.exception.JRfcIllegalArgumentException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcNullPointerException;

/**
 * <p>Implementation of the <code>IStructure</code> interface.</p>
 * <br/><br/><br/><br/><br/>
 */

    public class JStructure extends JComplexField implements IStructure {
//----------------------------------------
// Static Variables

    /**
     * Debug flag.
     */
    private static final boolean DEBUG = false;

//----------------------------------------
// Instance Variables

    /**
     * Variable set to default value of null.
     */
    protected String      _paramName   = null;

    /**
     * Variable set to default value of null.
     */
    protected ComplexInfo _complexInfo = null;

//----------------------------------------
// Constructors

    /**
     * Standard constructor.
     */
    public JStructure() {
        super();
    }

//----------------------------------------

    /**
     * Constructor.
     * @param newType The type of the object to be generated.
     * @exception JRfcNullPointerException is thrown when any of
     * the parameter is null.
     */
    public JStructure(ComplexInfo newType) throws JRfcNullPointerException {
        // setComplexInfo also creates the data buffer for the given type.
        this();
        setComplexInfo(newType);
    }

//----

    /**
     * Constructor.
     * @param newType The type of the object.
     * @param newName The name of the object.
     * @exception JRfcNullPointerException is thrown when any of
     * the parameter is null.
     */
    public JStructure(ComplexInfo newType, String newName) throws JRfcNullPointerException {
        this(newType);
        setParameterName(newName);
    }

//----

    /**
     * Constructor.
     * @param newName name of structure
     * @param numFields number of fields of the structure
     * @exception JRfcNullPointerException is thrown when any of
     * the parameter is null.
     */
    public JStructure(String newName, int numFields) throws JRfcNullPointerException {
        // Builds a fresh ComplexInfo sized for numFields and then sets the name; a null name
        // throws.
        this(new ComplexInfo(numFields), newName);
    }

//----------------------------------------

    public Object clone() throws CloneNotSupportedException {
        JStructure klon = (JStructure) super.clone();
        // The clone gets its own ComplexInfo, obtained through clone(), instead of sharing this
        // one. A structure without type information is cloned without one.
        if (this._complexInfo != null) {
            klon._complexInfo = (ComplexInfo) this._complexInfo.clone();
        } // end if
        return klon;
    }

//----------------------------------------

    public ComplexInfo getComplexInfo() {
        return _complexInfo;
    }

//----------------------------------------

    public IFieldInfo getFieldInfo() {
        return _complexInfo;
    }

//----------------------------------------

    public String getFieldName() {
        // Throws NullPointerException while no complex info is set.
        return _complexInfo.getFieldName();
    }

//----------------------------------------

    /**
     * return the name of the structure
     * @return the structures name
     */
    public String getParameterName() {
        return _paramName;
    }

//----------------------------------------

    private ComplexInfo getType(IField[] aFields) {
        // Builds a type from the fields' own type information, in array order and with a null
        // name; an empty array yields a type with no fields.
        int _fieldCount = aFields.length;
        IFieldInfo[] _fieldInfo = new IFieldInfo[_fieldCount];

        for (int i = 0; i < _fieldCount; i++) {
            _fieldInfo[i] = aFields[i].getFieldInfo();
        }

        return new ComplexInfo(_fieldInfo, null);
    }

//----------------------------------------

    public boolean isShareable() {
        return false;
    }

//----------------------------------------

    /**
     * Used to set the type of this <code>JStructure</code> object.
     * @param newType New type for this object.
     * @exception JRfcNullPointerException Thrown if <code>newType</code> was
     * null.
     */
    public void setComplexInfo(ComplexInfo newType) throws JRfcNullPointerException, JRfcIllegalStateException {
        // Type information can be set only once, through this method or setFieldInfo.
        if(newType == null) {
            throw new JRfcNullPointerException("Null complexInfo.");
        } else if (_complexInfo != null) {
            throw new JRfcIllegalStateException("complex info already set.");
        } else {
            this._complexInfo = newType;
        }
        // Reached only after the type is stored, so the buffer is always created for a known type.
        super.createDataBuffer();
    }

//----------------------------------------

    /**
     * <p>Sets the type information of this structure.</p>
     * <br/>
     * @param aFieldInfo the <code>ComplexInfo</code> object containing the type
     *    information.
     * @exception JRfcNullPointerException Thrown if <code>aFieldInfo</code> was
     *    null.
     */
    public void setFieldInfo(IFieldInfo aFieldInfo) throws JRfcNullPointerException, JRfcIllegalStateException, JRfcIllegalArgumentException {
        if(aFieldInfo == null) {
            throw new JRfcNullPointerException("Null fieldInfo.");
        } else if(_complexInfo != null) {
            throw new JRfcIllegalStateException("fieldInfo already set.");
        } else if(aFieldInfo instanceof ComplexInfo) {
            this._complexInfo = (ComplexInfo)aFieldInfo;
        } else {
            throw new JRfcIllegalArgumentException("ComplexInfo needed in setFieldInfo.");
        }
        // As in setComplexInfo, the buffer is created only after a type was accepted.
        super.createDataBuffer();
    }

//----------------------------------------

    public void setFields(IField[] newFields) throws JRfcNullPointerException, JRfcIllegalStateException {
        if (newFields == null)
            throw new JRfcNullPointerException(getClass().getName() + ".setFields(IField[]): parameter is null");
        // When type information already exists, the derived type must equal it, or the fields are
        // rejected before anything is stored.
        ComplexInfo t = getType(newFields);
        ComplexInfo myInfo = getComplexInfo();

        // Without type information yet, the type is derived from the fields.
        if (myInfo == null)
            _complexInfo = t;
        else if (!t.equals(myInfo))
            throw new JRfcIllegalStateException(getClass().getName() + ".setFields(IField[]): " + "fields parameter is of the wrong type.");


        super.setFields(newFields);
    }

//----------------------------------------

    /**
     * Used to set the name of the structure.
     * @param newName Name of structure.
     * @exception JRfcNullPointerException Thrown if <code>newName</code> was
     *    null.
     */
    public void setParameterName (String newName) throws JRfcNullPointerException {
        if(newName == null) {
            throw new JRfcNullPointerException();
        } else {
            _paramName = newName;
        }
    }

//----------------------------------------

    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("Parameter Name:").append(this._paramName).append("\n");
        // Requires complex info; without it this throws NullPointerException.
        sb.append("Complex Info:\n").append(this._complexInfo.toString()).append("\n");
        sb.append(super.toString());
        return sb.toString();
     }

//----------------------------------------
}
