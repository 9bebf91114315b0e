package com.sap.rfc.test;

import com.sap.rfc.ComplexInfo;

import java.io.Serializable;

/**
 * Holds a ComplexInfo with its table name; both fields may be null and setters replace them
 * without checks.
 */
public class TableInfo implements java.io.Serializable {
    
    /**
     * Serializing this object also serializes this field, so ComplexInfo must be serializable.
     */
    private ComplexInfo complexInfo;
    private String tableName;
    
    /** Creates a new instance of TableInfo */
    public TableInfo(ComplexInfo ci, String name) {
        complexInfo = ci;
        tableName = name;
    }
    
    /** Getter for property complexInfo.
     * @return Value of property complexInfo.
     *
     */
    public ComplexInfo getComplexInfo() {
        return complexInfo;
    }
    
    /** Getter for property tableName.
     * @return Value of property tableName.
     *
     */
    public String getTableName() {
        return tableName;
    }
    
    /** Setter for property complexInfo.
     * @param complexInfo New value of property complexInfo.
     *
     */
    public void setComplexInfo(ComplexInfo complexInfo) {
        this.complexInfo = complexInfo;
    }
    
    /** Setter for property tableName.
     * @param tableName New value of property tableName.
     *
     */
    public void setTableName(java.lang.String tableName) {
        this.tableName = tableName;
    }
    
}
