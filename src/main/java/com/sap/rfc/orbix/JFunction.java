package com.sap.rfc.orbix;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IImpExpParam;
import com.sap.rfc.IRfcConnection;
import com.sap.rfc.ISimple;
import com.sap.rfc.IStructure;
import com.sap.rfc.ITable;
import com.sap.rfc.SimpleInfo;
import com.sap.rfc.exception.JRfcClassCastException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcNoSuchParameterException;
import com.sap.rfc.exception.JRfcNullPointerException;
import com.sap.rfc.orbix.generated.PARAM_INFO;
import com.sap.rfc.orbix.generated.SIMPLE_INFO;
import com.sap.rfc.util.JSimple;
import com.sap.rfc.util.JStructure;

import java.util.Vector;

/**
 * To use this class, you'll first call <code>setFunctionName</code> to set the name<br>
 * of the function. Then you'll use <code>addImportParam</code> and <code>addExportParam</code><br>
 * to add the import and export parameters to this function.<br>
 *
 */
public class JFunction
{
    protected IRfcConnection connection = null;
    protected String functionName = null;
    /**
     * The parameter lists start with no storage and grow five slots at a time.
     */
    protected Vector importParams = new Vector(0, 5);
    protected Vector exportParams = new Vector(0, 5);
    protected Vector tableParams = new Vector(0, 5);
    protected int tableParamCount = 0;
    /**
     * Log of adds and removes, in call order. replaceImportParam and replaceExportParam add
     * nothing to it, and neither does updateLocalMetaData.
     */
    protected Vector paramChanges = new Vector(0);

    /**
     * This class records changes made to parameter list, such as
     * adding or removing parameters.
     */
    protected class ParamChange
    {
        public IImpExpParam theParam;
        public boolean toAdd;
        public boolean isImport;
        public int fieldCount;

        public ParamChange(IImpExpParam paramChanged,boolean add, boolean imp, int count)
        {
            theParam = paramChanged;
            toAdd = add;
            isImport = imp;
            fieldCount = count;
        }
    }

    /**********************************************************************/
    /**
     * Appends the <code>exparam</code> to the end of the exported parameter
     * list.
     * @param exparam The export parameter to add.
     * @exception JRfcNullPointerException if <code>exparam</code> is <code>null</code>.
    **********************************************************************/
    public void addExportParam(IImpExpParam exparam) throws JRfcNullPointerException
    {
        if (exparam == null)
        {
            throw new JRfcNullPointerException("Null export parameter.");
        }
        // Duplicate names are not rejected. Name lookups return the first match, so a later
        // parameter with the same name (ignoring case) is hidden from them.
        exportParams.addElement(exparam);
        IFieldInfo fieldInfo = exparam.getFieldInfo();
        // type 17: structure parameter
        if (fieldInfo.getType() == 17)
        {
            // Structure field info is taken to be a ComplexInfo. Its field count is recorded so
            // the change log knows how many fields the parameter brings.
            paramChanges.addElement(new ParamChange(exparam,true,false,((ComplexInfo)fieldInfo).getCount()));
        }
        else
        {
            paramChanges.addElement(new ParamChange(exparam,true,false,1));
        }
    }

    /**********************************************************************/
    /**
     * Appends the <code>impexpparam</code> to the end of the import parameters list.
     * @param impparam The import parameter to add.
     * @exception JRfcNullPointerException if <code>impparam</code> is <code>null</code>.
    **********************************************************************/
    public void addImportParam(IImpExpParam impparam) throws JRfcNullPointerException
    {
        if (impparam == null)
        {
            throw new JRfcNullPointerException("Null import parameter.");
        }
        // Same rules as addExportParam: no duplicate check, and the first match wins on lookup by
        // name.
        importParams.addElement(impparam);
        IFieldInfo fieldInfo = impparam.getFieldInfo();
        // type 17: structure parameter
        if (fieldInfo.getType() == 17)
        {
            // Structure field info is taken to be a ComplexInfo; the change records its field
            // count.
            paramChanges.addElement(new ParamChange(impparam, true, true, ((ComplexInfo)fieldInfo).getCount()));
        }
        else
        {
            paramChanges.addElement(new ParamChange(impparam, true, true, 1));
        }
    }

    /**********************************************************************/
    /**
     * Looks for the export parameter with the specified parameter name.
     * @param strPName The name of the parameter to find.
     * @return The parameter found, or <code>null</code> if the specified
     * parameter does not exists.
    **********************************************************************/
    protected IImpExpParam findExportParam(String strPName)
    {
        int index = getExportParamIndex(strPName);
        if (index != -1)
        {
            return (IImpExpParam)exportParams.elementAt(index);
        }
        return null;
    }

    /**********************************************************************/
    /**
     * Looks for the import parameter with the specified parameter name.
     * @param strPName The name of the parameter to find.
     * @return The parameter found, or <code>null</code> if the specified
     * parameter does not exists.
    **********************************************************************/
    protected IImpExpParam findImportParam(String strPName)
    {
        int index = getImportParamIndex(strPName);
        if (index != -1)
        {
            return (IImpExpParam)importParams.elementAt(index);
        }
        return null;
    }

    /**********************************************************************/
    /**
     * Looks for the table parameter with the specified parameter name in
     * the local table parameters list.
     * @param strPName The name of the parameter to find.
     * @return The parameter found, or <code>null</code> if the specified
     * parameter does not exists.
    **********************************************************************/
    protected ITable findLocalTableParam(String strPName)
    {
        int index = getLocalTableParamIndex(strPName);
        if (index != -1)
        {
            return (ITable)tableParams.elementAt(index);
        }
        return null;
    }

    /**********************************************************************/
    /**
     * Returns the connection associated with this function.
     * @return The IRfcConnection object associated with this function.
    **********************************************************************/
    public IRfcConnection getConnection()
    {
        return connection;
    }

    /**********************************************************************/
    /**
     * Returns the export parameter at the specified index.
     * @param index The index of the export parameter to return, starting with 0.
     * @exception JRfcIndexOutOfBoundsException if <code>index</code> is out of range.
     * @return The IImpExpParam object.
    **********************************************************************/
    public IImpExpParam getExportParam(int index) throws JRfcIndexOutOfBoundsException
    {
        // Only the upper bound is checked here.
        if (index < exportParams.size())
        {
            return (IImpExpParam)exportParams.elementAt(index);
        }
        throw new JRfcIndexOutOfBoundsException(String.valueOf(index));
    }

    /**********************************************************************/
    /**
     * Returns the export parameter with the specified parameter name.
     * @param strPName The name of the parameter to return, case-insensitive.
     * @exception JRfcNoSuchParameterException if there is no such parameter in the list.
     * @return The IImpExpParam object.
    **********************************************************************/
    public IImpExpParam getExportParam(String strPName) throws JRfcNoSuchParameterException
    {
        IImpExpParam param = findExportParam(strPName);
        if (param != null)
        {
            return param;
        }
        throw new JRfcNoSuchParameterException(strPName);
    }

    /**********************************************************************/
    /**
     * Returns number of export parameters.
     * @return The number of export parameters.
    **********************************************************************/
    public int getExportParamCount()
    {
        return exportParams.size();
    }

    /**********************************************************************/
    /**
     * Looks for the export parameter with the specified name and returns its index in the
     * list.
     * @param strPName The name of the parameter to find, case-insensitive.
     * @return The index of the parameter found, starting with 0, or -1 if the specified
     * parameter does not exists.
    **********************************************************************/
    protected int getExportParamIndex(String strPName)
    {
        // Linear scan. A null name throws NullPointerException once the list is non-empty; on an
        // empty list it just returns -1.
        for (int i = 0; i < exportParams.size(); ++i)
        {
            if (strPName.equalsIgnoreCase(((IImpExpParam)exportParams.elementAt(i)).getParameterName()))
            {
                return i;
            }
        }
        return -1;
    }

    /**********************************************************************/
    /**
     * Returns the name of the function, if it is already set.
     * @return The name of the function.
    **********************************************************************/
    public String getFunctionName()
    {
        return functionName;
    }

    /**********************************************************************/
    /**
     * Returns the import parameter at the specified index.
     * @param index The index of the import parameter to return, starting with 0.
     * @exception JRfcIndexOutOfBoundsException if <code>index</code> is out of range.
     * @return The IImpExpParam object.
    **********************************************************************/
    public IImpExpParam getImportParam(int index) throws JRfcIndexOutOfBoundsException
    {
        if (index < importParams.size())
        {
            return (IImpExpParam)importParams.elementAt(index);
        }
        throw new JRfcIndexOutOfBoundsException(String.valueOf(index));
    }

    /**********************************************************************/
    /**
     * Returns the import parameter with the specified name.
     * @param strPName The name of the parameter to return, case-insensitive.
     * @exception JRfcNoSuchParameterException if there is no such parameter in the list.
     * @return The IImpExpParam object.
    **********************************************************************/
    public IImpExpParam getImportParam(String strPName) throws JRfcNoSuchParameterException
    {
        IImpExpParam param = findImportParam(strPName);
        if (param != null)
        {
            return param;
        }
        throw new JRfcNoSuchParameterException(strPName);
    }

    /**********************************************************************/
    /**
     * Returns the number of import parameters.
     * @return The number of import parameters.
    **********************************************************************/
    public int getImportParamCount()
    {
        return importParams.size();
    }

    /**********************************************************************/
    /**
     * Looks for the import parameter with the specified name.
     * @param strPName The name of the parameter to find, case-insensitive.
     * @return The index of the parameter found or -1 if the specified
     * parameter does not exists.
    **********************************************************************/
    protected int getImportParamIndex(String strPName)
    {
        // Same search as getExportParamIndex, so a null name also throws NullPointerException on a
        // non-empty list.
        for (int i = 0; i < importParams.size(); ++i)
        {
            if (strPName.equalsIgnoreCase(((IImpExpParam)importParams.elementAt(i)).getParameterName()))
            {
                return i;
            }
        }
        return -1;
    }

    /**********************************************************************/
    /**
     * Looks for the table parameter with the specified name in the local
     * table parameters list.
     * @param strPName The name of the parameter to find, case-insensitive.
     * @return The index of the parameter found or -1 if the specified
     * parameter does not exists.
    **********************************************************************/
    protected int getLocalTableParamIndex(String strPName)
    {
        // Searches only tableParams, which is filled outside the methods shown here.
        for (int i = 0; i < tableParams.size(); ++i)
        {
            if (strPName.equalsIgnoreCase(((ITable)tableParams.elementAt(i)).getParameterName()))
            {
                return i;
            }
        }
        return -1;
    }

    /**********************************************************************/
    /**
     * Returns the export parameter at the specified index.
     * @param index The index of the export parameter to return, starting with 0.
     * @exception JRfcIndexOutOfBoundsException if <code>index</code> is out of range.
     * @exception JRfcClassCastException if the specified export parameter is
     * not of type <code>JSimple</code>.
     * @return The <code>ISimple</code> Interface of the specified parameter.
    **********************************************************************/
    public ISimple getSimpleExportParam(int index) throws JRfcIndexOutOfBoundsException, JRfcClassCastException
    {
        try
        {
            // The index overload wraps only the cast failure. A bad index still comes out as
            // JRfcIndexOutOfBoundsException.
            return (ISimple)getExportParam(index);
        }
        catch (ClassCastException ce)
        {
            throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), ce);
        }
    }

    /**********************************************************************/
    /**
     * Returns the export parameter with the specified name.
     * @param strPName The name of the export parameter to return, case-insensitive.
     * @exception JRfcNoSuchParameterException if there is no such parameter in the list.
     * @exception JRfcClassCastException if the specified export parameter is
     * not of type <code>JSimple</code>.
     * @return The <code>ISimple</code> Interface of the specified parameter.
    **********************************************************************/
    public ISimple getSimpleExportParam(String strPName) throws JRfcNoSuchParameterException, JRfcClassCastException
    {
        try
        {
            return (ISimple)getExportParam(strPName);
        }
        catch (ClassCastException ce)
        {
            throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), ce);
        }
    }

    /**********************************************************************/
    /**
     * Returns the import parameter at the specified index.
     * @param index The index of the import parameter to return, starting with 0.
     * @exception JRfcIndexOutOfBoundsException if <code>index</code> is out of range.
     * @exception JRfcClassCastException if the specified import parameter is
     * not of type <code>JSimple</code>.
     * @return The <code>ISimple</code> Interface of the specified parameter.
    **********************************************************************/
    public ISimple getSimpleImportParam(int index) throws JRfcIndexOutOfBoundsException, JRfcClassCastException
    {
        try
        {
            return (ISimple)getImportParam(index);
        }
        catch (ClassCastException ce)
        {
            throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), ce);
        }
    }

    /**********************************************************************/
    /**
     * Returns the import parameter with the specified name.
     * @param strPName The name of the import parameter to return, case-insensitive.
     * @exception JRfcNoSuchParameterException if there is no such parameter in the list.
     * @exception JRfcClassCastException if the specified import parameter is
     * not of type <code>JSimple</code>.
     * @return The <code>ISimple</code> Interface of the specified parameter.
    **********************************************************************/
    public ISimple getSimpleImportParam(String strPName) throws JRfcNoSuchParameterException, JRfcClassCastException
    {
        try
        {
            return (ISimple)getImportParam(strPName);
        }
        catch (ClassCastException ce)
        {
            throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), ce);
        }
    }

    /**********************************************************************/
    /**
     * Returns the export parameter at the specified index.
     * @param index The index of the export parameter to return, starting with 0.
     * @exception JRfcIndexOutOfBoundsException if <code>index</code> is out of range.
     * @exception JRfcClassCastException if the specified parameter is
     * not of type <code>JStructure</code>.
     * @return The <code>IStructure</code> Interface of the specified parameter.
     */
    public IStructure getStructExportParam(int index) throws JRfcIndexOutOfBoundsException, JRfcClassCastException
    {
        try
        {
            return (IStructure)getExportParam(index);
        }
        catch (ClassCastException ce)
        {
            throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), ce);
        }
    }

    /**********************************************************************/
    /**
     * Returns the export parameter with the specified name.
     * @param strPName The name of the export parameter, case-insensitive.
     * @exception JRfcNoSuchParameterException if there is no such parameter in the list.
     * @exception JRfcClassCastException if the specified parameter is
     * not of type <code>JStructure</code>.
     * @return The <code>IStructure</code> Interface of the specified parameter.
    **********************************************************************/
    public IStructure getStructExportParam(String strPName) throws JRfcNoSuchParameterException, JRfcClassCastException
    {
        try
        {
            return (IStructure)getExportParam(strPName);
        }
        catch (ClassCastException ce)
        {
            throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), ce);
        }
    }

    /**********************************************************************/
    /**
     * Returns the import parameter at the specified index.
     * @param index The index of the parameter to return, starting with 0.
     * @exception JRfcIndexOutOfBoundsException if <code>index</code> is out of range.
     * @exception JRfcClassCastException if the specified parameter is
     * not of type <code>JStructure</code>.
     * @return The <code>IStructure</code> Interface of the specified parameter.
    **********************************************************************/
    public IStructure getStructImportParam(int index) throws JRfcIndexOutOfBoundsException, JRfcClassCastException
    {
        try
        {
            return (IStructure)getImportParam(index);
        }
        catch (ClassCastException ce)
        {
            throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), ce);
        }
    }

    /**********************************************************************/
    /**
     * Returns the import parameter with the specified name.
     * @param strPName The name of the import parameter, case-insensitive.
     * @exception JRfcNoSuchParameterException if there is no such parameter in the list.
     * @exception JRfcClassCastException if the specified parameter is
     * not of type <code>JStructure</code>.
     * @return The <code>IStructure</code> Interface of the specified parameter.
    **********************************************************************/
    public IStructure getStructImportParam(String strPName) throws JRfcNoSuchParameterException, JRfcClassCastException
    {
        try
        {
            return (IStructure)getImportParam(strPName);
        }
        catch (ClassCastException ce)
        {
            throw new JRfcClassCastException(new StringBuffer().append(this.getClass().getName()).append(" getField(String)").toString(), ce);
        }
    }

    /**********************************************************************/
    /**
     * Removes the export parameter at the specified index.
     * @param index The index of the parameter to remove, starting with 0.
     * @exception JRfcIndexOutOfBoundsException if <code>index</code> is out of range.
     * @return The parameter removed.
    **********************************************************************/
    public IImpExpParam removeExportParam(int index) throws JRfcIndexOutOfBoundsException
    {
        // Index -1 (a name that was not found) is rejected here. An index equal to the size passes
        // this check and is then rejected by getExportParam with the same exception type.
        if (index < 0 || index > exportParams.size())
        {
            throw new JRfcIndexOutOfBoundsException(String.valueOf(index));
        }
        IImpExpParam param = getExportParam(index);
        exportParams.removeElementAt(index);
        // The removal is logged with fieldCount 0, whatever the parameter's shape was.
        paramChanges.addElement(new ParamChange(param,false,false,0));
        return param;
    }

    /**********************************************************************/
    /**
     * Removes the specified export parameter.
     * @param param The export parameter to remove.
     * @exception JRfcNoSuchParameterException if the specified parameter
     * does not exist in the list.
     * @exception JRfcNullPointerException if <code>param</code> is <code>null</code>.
     * @return The parameter removed.
     */
    public IImpExpParam removeExportParam(IImpExpParam param) throws JRfcNullPointerException, JRfcNoSuchParameterException
    {

        if (param == null)
        {
            throw new JRfcNullPointerException();
        }
        int index = -1;
        // Matching uses equals, not the name. If nothing matches, index ends equal to the list
        // size.
        for (index = 0; index < exportParams.size()
            && !((IImpExpParam)exportParams.elementAt(index)).equals(param); ++index)
        {
        }
        try
        {
            // An index left at the size makes this call throw JRfcIndexOutOfBoundsException. The
            // catch turns that into JRfcNoSuchParameterException.
            return removeExportParam(index);
        }
        catch (JRfcIndexOutOfBoundsException e)
        {
            throw new JRfcNoSuchParameterException(param.getParameterName());
        }
    }

    /**********************************************************************/
    /**
     * Removes the export parameter with the specified name.
     * @param strPName The name of the parameter to remove, case-insensitive.
     * @exception JRfcNoSuchParameterException if the specified parameter
     * does not exist in the list.
     * @exception JRfcNullPointerException if <code>strPName</code> is <code>null</code>.
     * @return The parameter removed.
    **********************************************************************/
    public IImpExpParam removeExportParam(String strPName) throws JRfcNoSuchParameterException, JRfcNullPointerException
    {
        if(strPName == null)
        {
            throw new JRfcNullPointerException("Parameter name can not be null");
        }
        try
        {
            // A missing name gives -1, which the index overload rejects. It is then reported as
            // JRfcNoSuchParameterException.
            return removeExportParam(getExportParamIndex(strPName));
        }
        catch (JRfcIndexOutOfBoundsException e)
        {
            throw new JRfcNoSuchParameterException(strPName);
        }
    }

    /**********************************************************************/
    /**
     * Removes the import parameter at the specified index.
     * @param index The index of the parameter to remove, starting with 0.
     * @exception JRfcIndexOutOfBoundsException if <code>index</code> is out of range.
     * @return The parameter removed.
    **********************************************************************/
    public IImpExpParam removeImportParam(int index) throws JRfcIndexOutOfBoundsException
    {
        // Index -1 is rejected here. An index equal to the size passes this check and is then
        // rejected by getImportParam.
        if (index < 0 || index > importParams.size())
        {
            throw new JRfcIndexOutOfBoundsException(String.valueOf(index));
        }
        IImpExpParam param = getImportParam(index);
        importParams.removeElementAt(index);
        paramChanges.addElement(new ParamChange(param,false,true,0));
        return param;
    }

    /**********************************************************************/
    /**
     * Removes the specified import parameter.
     * @param param The import parameter to remove.
     * @exception JRfcNoSuchParameterException if there is no such parameter in the list.
     * @exception JRfcNullPointerException if <code>param</code> is <code>null</code>.
     * @return The parameter removed.
    **********************************************************************/
    public IImpExpParam removeImportParam(IImpExpParam param) throws JRfcNullPointerException, JRfcNoSuchParameterException
    {
        if (param == null)
        {
            throw new JRfcNullPointerException();
        }
        int index = -1;
        // Matching uses equals, not the name. If nothing matches, index ends equal to the list
        // size, which makes removeImportParam(int) throw.
        for (index = 0; index < importParams.size()
            && !((IImpExpParam)importParams.elementAt(index)).equals(param); ++index)
        {
        }
        try
        {
            return removeImportParam(index);
        }
        catch (JRfcIndexOutOfBoundsException e)
        {
            throw new JRfcNoSuchParameterException(param.getParameterName());
        }
    }

    /**********************************************************************/
    /**
     * Removes the import parameter with the specified name.
     * @param strPName The name of the parameter to remove, case-insensitive.
     * @exception JRfcNoSuchParameterException if there is no such parameter in the list.
     * @exception JRfcNullPointerException if <code>strPName</code> is <code>null</code>.
     * @return The parameter removed.
    **********************************************************************/
    public IImpExpParam removeImportParam(String strPName) throws JRfcNoSuchParameterException, JRfcNullPointerException
    {
        if(strPName == null)
        {
            throw new JRfcNullPointerException("Parameter name can not be null");
        }
        try
        {
            // A missing name gives -1, which the index overload rejects. It is then reported as
            // JRfcNoSuchParameterException.
            return removeImportParam(getImportParamIndex(strPName));
        }
        catch (JRfcIndexOutOfBoundsException e)
        {
            throw new JRfcNoSuchParameterException(strPName);
        }
    }

    /**********************************************************************/
    /**
     * Replace the export parameter with the same name as <code>param</code>
     * with <code>param</code>.
     * @param param The parameter for the replacement.
     * @exception JRfcNoSuchParameterException there is no parameter having the
     * same name as <code>param</code>, or IFieldInfo of <code>param</code>
     * does not match that of that one <code>param</code>will replace.
     * @exception JRfcNullPointerException if <code>param</code> is <code>null</code>.
    **********************************************************************/
    public IImpExpParam replaceExportParam(IImpExpParam param) throws JRfcNullPointerException, JRfcNoSuchParameterException
    {
        if(param == null)
        {
            throw new JRfcNullPointerException("Parameter name can not be null");
        }
        try
        {
            // A missing name gives -1, and elementAt(-1) throws ArrayIndexOutOfBoundsException,
            // which is caught below.
            int index = getExportParamIndex(param.getParameterName());
            IImpExpParam oldParam = (IImpExpParam)exportParams.elementAt(index);
            // The new parameter must have equal field info. A mismatch is reported with the same
            // exception type as a missing name.
            if (!(param.getFieldInfo().equals(oldParam.getFieldInfo())))
            {
                throw new JRfcNoSuchParameterException("New param\'s IFieldInfo does not match that of the old one!");
            }
            // The new parameter keeps the old one's position. paramChanges is not touched.
            exportParams.setElementAt(param, index);
            return oldParam;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new JRfcNoSuchParameterException(param.getParameterName());
        }
    }

    /**********************************************************************/
    /**
     * Replaces the import parameter with the same name as <code>param</code>
     * with <code>param</code>.
     * @param param The parameter to use as a replacement.
     * @exception JRfcNoSuchParameterException if there is no such parameter in the list, <br>
     * or IFieldInfo of <code>param</code> does not match that of the old one.
     * @exception JRfcNullPointerException if <code>param</code> is <code>null</code>.
    **********************************************************************/
    public IImpExpParam replaceImportParam(IImpExpParam param) throws JRfcNullPointerException, JRfcNoSuchParameterException
    {
        if(param == null)
        {
            throw new JRfcNullPointerException("Parameter name can not be null");
        }
        try
        {
            // A missing name gives -1, and elementAt(-1) throws ArrayIndexOutOfBoundsException,
            // which is caught below.
            int index = getImportParamIndex(param.getParameterName());
            IImpExpParam oldParam = (IImpExpParam)importParams.elementAt(index);
            // A field-info mismatch is reported as JRfcNoSuchParameterException, the same as a
            // missing name.
            if (!(param.getFieldInfo().equals(oldParam.getFieldInfo())))
            {
                throw new JRfcNoSuchParameterException("New param\'s IFieldInfo does not match that of the old one!");
            }
            importParams.setElementAt(param, index);
            return oldParam;
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new JRfcNoSuchParameterException(param.getParameterName());
        }
    }

    /**********************************************************************/
    /**
     * Sets the name of the function.
     * @param strFName The name of the function.
     * @exception JRfcNullPointerException if <code>strFName</code> is <code>null</code>.
     * @exception JRfcIllegalStateException the name of the function is already set.
    **********************************************************************/
    public void setFunctionName(String strFName) throws JRfcNullPointerException, JRfcIllegalStateException
    {
        if (strFName == null)
        {
            throw new JRfcNullPointerException("Null function name.");
        }
        // The name can be set only once. A second call fails even if it passes the same name.
        if (functionName != null)
        {
            throw new JRfcIllegalStateException("Function name already set.");
        }
        functionName = strFName;
    }

    /**********************************************************************/
    /**
     * Updates local meta data for this function.
     *
     * @param paramInfos An array of local meta data information on parameters.
     * @param sInfos An array of local meta data information on fields of
     *               structures or tables.
     */
    void updateLocalMetaData(PARAM_INFO[] paramInfos, SIMPLE_INFO[] sInfos)
    {
        int pCount = 0;
        Object param = null;
        SIMPLE_INFO sInfo = null;
        Vector theParams = null;
        SimpleInfo[] tempSInfo = null;

        // Parameters are appended to the existing lists and are not logged in paramChanges.
        // tableParams is left unchanged.
        for (int i = 0; i < paramInfos.length; i++)
        {
            PARAM_INFO paramInfo = paramInfos[i];
            theParams = paramInfo.bIsImport ? importParams : exportParams;
            // Any count other than 1 becomes a JStructure. A count of 0 gives a structure with no
            // fields and reads no sInfos entries.
            if (paramInfo.nFields != 1)
            {
                tempSInfo = new SimpleInfo[paramInfo.nFields];
                for (int j = 0; j < paramInfo.nFields; ++j)
                {
                    sInfo = sInfos[pCount++];
                    tempSInfo[j] = new SimpleInfo(sInfo.strName, sInfo.nType, sInfo.nLength, sInfo.nDecimals);
                }
                ComplexInfo complexInfo = new ComplexInfo(tempSInfo, null);
                param = new JStructure(complexInfo, paramInfo.strParamName);
            }
            else
            {
                // A single field becomes a JSimple and uses exactly one sInfos entry.
                sInfo = sInfos[pCount++];
                SimpleInfo simpleInfo = new SimpleInfo(sInfo.strName, sInfo.nType, sInfo.nLength, sInfo.nDecimals);
                param = new JSimple(simpleInfo, paramInfo.strParamName);
            }
            theParams.addElement(param);
        }
    }
}
