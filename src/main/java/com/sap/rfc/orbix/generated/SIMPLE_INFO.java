/*
 * Plain four-field record that SIMPLE_INFOHelper streams field by field in declaration order; the
 * three int fields appear as 32-bit CORBA longs in its type code.
 */
package com.sap.rfc.orbix.generated;

public final class SIMPLE_INFO implements Cloneable {
    
    // Instance variables
    public java.lang.String strName;
    public int nType;
    public int nLength;
    public int nDecimals;
    
    // Constructor
    public SIMPLE_INFO() {
    }
    
    // Constructor with supplied values
    public SIMPLE_INFO(java.lang.String strName, int nType, int nLength, int nDecimals) {
        this.strName = strName;
        this.nType = nType;
        this.nLength = nLength;
        this.nDecimals = nDecimals;
    }
    
    // Copy that gets its own strName string
    public java.lang.Object clone() {
        try {
            // super.clone copies all four fields; only strName is then replaced, and a null
            // strName stays null in the copy.
            SIMPLE_INFO retval = (SIMPLE_INFO) super.clone();
            if(strName != null)
                retval.strName = new String(strName);
            
            return retval;
        }
        catch(CloneNotSupportedException e) {
            throw new Error(e.getMessage());
        }
        
    }
    
}
