package com.sap.rfc.util;

import com.sap.rfc.ComplexInfo;
import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IRow;
import com.sap.rfc.ITable;

/**
 * <p>This class is the RFC implementation of <code>IRow</code>. Its type
 * information is taken from the parent table.</p><br/><br/><br/><br/>
 */

    public class JRfcRow extends JComplexField implements IRow {
//----------------------------------------
// Instance Variables

    protected ITable m_parentTable = null;

//----------------------------------------
// Constructors

    /**
     * Default constructor. Used to create an instance of JRfcRow.
     */
    public JRfcRow() {
        // Leaves m_parentTable null, so getComplexInfo, getFieldInfo and getFieldName throw
        // NullPointerException until a parent table is present.
        super();
    }
//----------------------------------------

    /**
     * Constructor which initializes the parent table and the data buffer.
     * @param aParentTable Reference to the parent table of the class.
     * @param aBuffer Initialisation data.
     */
    public JRfcRow(ITable aParentTable, byte aBuffer[])
    {
        super();
        // Assigned before the buffer is created because this row's type information, returned by
        // getComplexInfo, is read from the parent table.
        m_parentTable = aParentTable;
        super.createDataBuffer();
        // A null buffer keeps the freshly created buffer unchanged; createEmptyRow relies on this.
        if(aBuffer != null)
           super.setBytes(aBuffer);
    }

//----------------------------------------
// IRow (Meta-)Interface

    public Object clone() throws CloneNotSupportedException {
        JRfcRow klon = (JRfcRow) super.clone();
        // The clone refers to the same parent table object rather than a copy.
        klon.m_parentTable = m_parentTable;
        return klon;
    }

    /**
     * @see IComplexField#getComplexInfo()
     * 
     * @return Complex information.
     */
    public ComplexInfo getComplexInfo()
    {
        return m_parentTable.getComplexInfo();
    }

    /**
     * @see IFieldBase#getFieldInfo()
     * 
     * @return The information class for this field.
     */
    public IFieldInfo getFieldInfo() {
        return m_parentTable.getFieldInfo();
    }

    /**
     * @see IFieldBase#getFieldName()
     * @return The field name of the parent table's complex info.
     */
    public String getFieldName() {
        return m_parentTable.getComplexInfo().getFieldName();
    }

    /**
     * @see IRow#getTable()
     * @return The table containing this row.
     */
    public ITable getTable() {
        return m_parentTable;
    }

    public byte[] toByteArray() {
        return super.getBytes();
    }

    public String toString()
    {
        StringBuffer result = new StringBuffer(String.valueOf(super.toString()));
        result.append("\n");
        result.append("Refering table:" + getTable());

        return result.toString();
    }
}
