package com.sap.rfc.util;

import com.sap.rfc.IParameter;
import com.sap.rfc.ISimple;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;
import com.sap.rfc.exception.JRfcClassCastException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcNoSuchParameterException;
import com.sap.rfc.exception.JRfcNullPointerException;

import java.text.MessageFormat;
import java.util.Vector;

/**
 * This class is an internal helper class for
 * managing tables of RFC parameter objects.
 * Typically, this class instantiated, 
 * then parameters are added an removed,
 * and eventually a list of parameters is returned
 * as {@link IParameter} objects using the get methods.
 * <br>
 * <br>
 */
public class JParameterManager {
    /**
     *  Used to signify we are not holding any parameters.
     */
    private static final IParameter[] EMPTY_PARAMS = null;

    /**
     *  Initial capacity of the vector.
     */
    private static final int DEFAULT_CAPACITY = 0;
    
    /**
     *  Incremental capacity of the vector.
     */
    private static final int CAPACITY_INCREMENT = 5;

    /**
     *  Field name for parameter is not found.
     */
    private static final int NON_EXISTENT_INDEX = -1;

    /*
     * String constants for error conditions.
     */

    /**
     * Error message for null {@link IParameter} argument.
     *
     */
    private static final String ERROR_NULL_PARAMETER =
        "The parameter cannot be null.";

    /**
     * Error message for null {@link IParameter} name argument.
     *
     */
    private static final String ERROR_NULL_PARAMETER_NAME =
        "The argument cannot be null.";

    /**
     * Error message for parameter object cast errors.
     *
     */
    private static final String ERROR_PARAMETER_CAST =
        "The parameter has an unexpected type.";

    /**
     * Error message for parameter not found.
     *
     */
    private static final String ERROR_NO_SUCH_PARAMETER =
        "Cannot find parameter \"{0}\"";

    /**
     * Error message for metadata mismatch.
     *
     */
    private static final String ERROR_UNEXPECTED_METADATA =
        "Parameter \"{0}\"has unexpected field information.";

    /**
     * Reference to the {@link Vector} that holds the parameters.
     *
     * @see Vector
     */
    private Vector _parameters = new Vector(DEFAULT_CAPACITY, CAPACITY_INCREMENT);

    /**
     * Adds a specified parameter to the parameter table.
     *
     * @param      parameter  reference to {@link IParameter}
     * @throws     JRfcNullPointerException if
     *             the specified {@link IParameter} object is
     *             null.
     */
    public void add(IParameter parameter)
        throws JRfcNullPointerException {          

        if (parameter == null) {
            throw new JRfcNullPointerException(ERROR_NULL_PARAMETER);
        }

        // Names are matched ignoring case, so a parameter whose name differs only in case from one
        // already held counts as a duplicate. A duplicate is dropped without error and the first
        // one added stays in place. The name is handed to the lookup, which calls equalsIgnoreCase
        // on it once the table holds any entry.
        if (getIndexOrErrorCode(parameter.getParameterName()) ==
                NON_EXISTENT_INDEX) {
            // Parameters keep their insertion order, which is what the int-based getters and
            // remove(int) index into.
            _parameters.addElement(parameter);
        }
    }

    /**
     * Returns the parameter at the specified index.
     *
     * @param      index  the index of the parameter.
     * @return     an {@link IParameter} reference.
     * @throws     JRfcIndexOutOfBoundsException if
     *             the specified index is not valid.
     */
    public IParameter get(int index) throws JRfcIndexOutOfBoundsException {
        try {
            // Vector.elementAt throws ArrayIndexOutOfBoundsException for a negative index or one
            // at or past getCount(); it is caught here as its superclass.
            return (IParameter) _parameters.elementAt(index);
        } catch (IndexOutOfBoundsException e) {
            // The library exception's toString, including its index text, becomes the message of
            // the RFC exception.
            throw new JRfcIndexOutOfBoundsException(e + "");
        }
    }

    /**
     * Returns the parameter with the specified name.
     *
     * @param      fieldName  the requested parameter's name.
     * @return     an {@link IParameter} reference.
     * @throws     JRfcNoSuchParameterException if
     *             the requested parameter does not exist.
     */
    public IParameter get(String fieldName)
        throws JRfcNoSuchParameterException {
        // getIndex throws when the name is absent, so the -1 marker never reaches get(int).
        return get(getIndex(fieldName));
    }

    /**
     * Returns the number of parameters.
     *
     * @return     the number of parameters.
     */    
    public int getCount() {
        return _parameters.size();
    }

    /**
     * Returns the index of the parameter specified by the given name.
     * 
     * @return     integer value
     * @throws     JRfcNoSuchParameterException if the requested parameter is
     *             not found.
     */
    private int getIndex(String fieldName)
        throws JRfcNoSuchParameterException {
        int index = getIndexOrErrorCode(fieldName);

        if (index == NON_EXISTENT_INDEX) {
            String[] args = { fieldName };

            // MessageFormat fills {0} with the name, so a missing "X" gives the message Cannot
            // find parameter "X".
            throw new JRfcNoSuchParameterException(MessageFormat.format(
                    ERROR_NO_SUCH_PARAMETER, args));
        }

        return index;
    }

    /**
     * Returns the index of the parameter specified by the given name,
     * compared ignoring case.
     * 
     * @return     integer value, or {@link #NON_EXISTENT_INDEX} if the
     *             requested parameter is not found.
     */
    private int getIndexOrErrorCode(String fieldName) {
        // Find the indicated parameter.

        for (int i = 0; i < _parameters.size(); i++) {
            // Linear scan, case-insensitive; the first match wins, so "ABC" and "abc" resolve to
            // the same entry. fieldName must not be null unless the table is empty.
            if (fieldName.equalsIgnoreCase(((IParameter) _parameters.elementAt(
                            i)).getParameterName())) {
                return i;
            }
        }

        return NON_EXISTENT_INDEX;
    }

    /**
     * Returns the {@link ISimple} parameter at the specified index.
     *
     * @param      offset  index of value (offset from zero)
     * @return     {@link ISimple} reference
     * @throws     JRfcIndexOutOfBoundsException if the requested
     *             parameter is not found:
     *             typically, the index is out of bounds.
     * @throws     JRfcClassCastException if the requested parameter is found
     *             but cannot be cast to 
     *             an {@link ISimple} object.
     */    
    public ISimple getSimple(int offset)
        throws JRfcIndexOutOfBoundsException, JRfcClassCastException {        
        try {
            // The cast is done here rather than in get, so a parameter of another type surfaces as
            // ClassCastException and is rewrapped below, while an index error from get passes
            // through unchanged.
            return (ISimple) get(offset);
        } catch (ClassCastException e) {
            throw new JRfcClassCastException(ERROR_PARAMETER_CAST);
        }
    }

    /**
     * Returns the {@link ISimple} parameter specified by the given name.
     *
     * @param      paramName {@link ISimple} parameter name
     * @return     {@link ISimple} reference
     * @throws     JRfcNoSuchParameterException if the requested
     *             parameter is not found.
     * @throws     JRfcClassCastException if the requested parameter is found
     *             but cannot be cast to an {@link ISimple} object.
     */       
    public ISimple getSimple(String paramName)
        throws JRfcNoSuchParameterException, JRfcClassCastException {
        // The name is resolved ignoring case, then the entry is type-checked just as in
        // getSimple(int).
        return getSimple(getIndex(paramName));
    }

    /**
     * Returns the {@link IStructure} parameter at the specified index.
     *
     * @param      index  the index of the parameter.
     * @return     an {@link IStructure} reference.
     * @throws     JRfcIndexOutOfBoundsException if the requested index
     *             is incorrect.
     * @throws     JRfcClassCastException if the requested parameter is found
     *             but cannot be cast to an 
     *             {@link IStructure} object.
     */      
    public IStructure getStructure(int index)
        throws JRfcIndexOutOfBoundsException, JRfcClassCastException {
        try {
            return (IStructure) get(index);
        } catch (ClassCastException e) {
            throw new JRfcClassCastException(ERROR_PARAMETER_CAST);
        }
    }

    /**
     * Returns the {@link IStructure} parameter with the specified name.
     *
     * @param      fieldName  the requested parameter's name.
     * @return     an {@link IStructure} reference.
     * @throws     JRfcNoSuchParameterException if
     *             the requested parameter does not exist.
     * @throws     JRfcClassCastException if the requested parameter is found
     *             but cannot be cast to an 
     *             {@link IStructure}  object.                           
     */
    public IStructure getStructure(String fieldName)
        throws JRfcNoSuchParameterException, JRfcClassCastException {
        // An unknown name fails in getIndex before any cast is tried.
        return getStructure(getIndex(fieldName));
    }

    /**
     * Returns the {@link ITable} parameter at the specified
     * index.
     * Overloaded method with index expecting a string is supported.
     *
     * @see        #getTable(String)
     * @param     offset  index of value (offset from zero)
     * @return    {@link ITable} reference
     * @throws JRfcIndexOutOfBoundsException if the requested
     *             parameter is not found;
     *             typically, the index is out of bounds.
     * @throws JRfcClassCastException if the requested parameter is found
     *             but cannot be cast to an 
     *             {@link ITable}  object.
     */
    public ITable getTable(int offset)
                            throws JRfcIndexOutOfBoundsException,
                                   JRfcClassCastException {
        try {
            return (ITable)get(offset);
        }
        catch (ClassCastException cce) {
            throw new JRfcClassCastException(ERROR_PARAMETER_CAST);
        }
    }
    
    /**
     * Returns the {@link ITable} parameter specified by the given name.
     *
     * @param     paramName  {@link ITable} parameter name
     * @return    {@link ITable} reference
     * @throws JRfcNoSuchParameterException if the requested
     *             parameter is not found.
     * @throws JRfcClassCastException if the requested parameter is found
     *             but cannot be cast to an
     *             {@link ITable}  object.
     */
    public ITable getTable(String paramName)
                            throws JRfcNoSuchParameterException,
                                   JRfcClassCastException {
        return getTable(getIndex(paramName));
    }

    /**
     * Removes the parameter at the specified index from the parameter table.
     *
     * @param      index  the index of the parameter.
     * @return     an {@link IParameter} reference.
     * @throws     JRfcIndexOutOfBoundsException if
     *             the requested parameter does not exist.
     */    
    public IParameter remove(int index) throws JRfcIndexOutOfBoundsException {
        try {
            // Read before removing so the removed element can be returned. Later elements shift
            // down by one, so any index a caller holds past this one becomes stale.
            IParameter parm = (IParameter) _parameters.elementAt(index);
            _parameters.removeElementAt(index);

            return parm;
        } catch (IndexOutOfBoundsException e) {
            throw new JRfcIndexOutOfBoundsException(e + "");
        }
    }
    
    /**
     * Removes the parameter that is the same as the given parameter
     * from the parameter table.
     *
     * @return an {@link IParameter} reference.
     * @param parameter a reference to an {@link IParameter}.
     * @throws JRfcNullPointerException if the specified
     *             {@link IParameter} is null.
     * @throws JRfcNoSuchParameterException if the requested parameter
     *             does not exist.
     */
    public IParameter remove(IParameter parameter)
        throws JRfcNullPointerException, JRfcNoSuchParameterException {
        if (parameter == null) {
            throw new JRfcNullPointerException();
        }

        // indexOf matches the object with equals, not by name, so a different object carrying the
        // same name is found only if its equals says so. A miss gives -1.
        int index = _parameters.indexOf(parameter);

        try {
            // An index of -1 makes elementAt throw, which arrives here as
            // JRfcIndexOutOfBoundsException and is reported as the parameter not existing.
            return remove(index);
        } catch (JRfcIndexOutOfBoundsException e) {
            throw new JRfcNoSuchParameterException(parameter.getParameterName());
        }
    }

    /**
     * Removes the parameter with the specified name from the parameter table.
     *
     * @param      fieldName  the requested parameter's name.
     * @return     an {@link IParameter} reference.
     * @throws     JRfcNoSuchParameterException if
     *             the requested parameter does not exist.
     * @throws     JRfcNullPointerException if the specified
     *             field name is null
     */      
    public IParameter remove(String fieldName)
        throws JRfcNoSuchParameterException, JRfcNullPointerException {
        // Checked up front because the name lookup calls equalsIgnoreCase on it.
        if (fieldName == null) {
            throw new JRfcNullPointerException(ERROR_NULL_PARAMETER_NAME);
        }

        try {
            // An unknown name already fails inside getIndex with the formatted message; the catch
            // below only maps an index error from the removal itself.
            return remove(getIndex(fieldName));
        } catch (JRfcIndexOutOfBoundsException e) {
            throw new JRfcNoSuchParameterException(fieldName);
        }
    }

    /**
     * Replaces the given parameter in the parameter table.
     *
     * @return an {@link IParameter} reference.
     * @param parameter a reference to an {@link IParameter}.
     * @throws JRfcNullPointerException if the specified
     *             {@link IParameter} is null.
     * @throws JRfcNoSuchParameterException if the requested parameter
     *             does not exist.
     */    
public IParameter replace(IParameter parameter)  
throws JRfcNullPointerException , JRfcNoSuchParameterException   {    
if (parameter == null) {    
throw new JRfcNullPointerException("Parameter can not be null");    
     }    
             
// The replacement is located by its own name, ignoring case, so it takes the place of whichever
// held entry has that name in any case.
String fieldName = parameter.getParameterName();
int index =0;
try {
index  = getIndex(fieldName);
// This second lookup by the same name resolves to the same entry as index.
IParameter originalParameter = get(fieldName);
          
// Both field infos must be equal by equals. A mismatch is reported as JRfcNoSuchParameterException
// with the metadata message, not as a cast error, and the table is left unchanged.
if (!parameter.getFieldInfo().equals(originalParameter.getFieldInfo())) {    
           String [] args = {fieldName};    
            throw new JRfcNoSuchParameterException(MessageFormat.format(ERROR_UNEXPECTED_METADATA,args));    
        }    
        else {    
            // The new object takes the old slot, so positions and getCount() stay the same; the
            // displaced object is what the caller gets back.
            _parameters.setElementAt(parameter,index);    
            return originalParameter;    
        }    
} 
catch (ArrayIndexOutOfBoundsException r) {
throw new JRfcNoSuchParameterException (fieldName);
}
}    

  
    /**
     * Prints this parameter table.
     *
     * @return     String representation
     */    
    public String toString() {
        // Object.toString supplies the class name and identity hash code.
        StringBuffer buffer = new StringBuffer(super.toString() + "\n");

        // Vector.toString lists every parameter through its own toString, in table order.
        buffer.append(_parameters.size() + " parameter(s):\n" + _parameters +
            "\n");

        return buffer.toString();
    }
}
