/*
 * Plain CORBA struct value holding a name string, two flags and a 32-bit count; PARAM_INFOHelper
 * marshals the four fields in declaration order.
 */
package com.sap.rfc.orbix.generated;

public final class PARAM_INFO
    implements java.lang.Cloneable 
{
    public PARAM_INFO()
    {
        super();
    }

    public PARAM_INFO(
                      final String _strParamName,
                      final boolean _bToAdd,
                      final boolean _bIsImport,
                      final int _nFields
                      )
    {
        super();
        strParamName = _strParamName;
        bToAdd = _bToAdd;
        bIsImport = _bIsImport;
        nFields = _nFields;
    }

    public java.lang.Object clone() {
        try {
            // Object.clone copies the boolean and int fields; strParamName then gets its own
            // String when not null.
            PARAM_INFO c = (PARAM_INFO)super.clone();
            if ( this.strParamName != null )
                c.strParamName = new String(this.strParamName);
            return c;
        } catch (java.lang.CloneNotSupportedException e) {
            throw new java.lang.Error(e.getMessage());
        }
    }

    /**
     * Left null by the no-argument constructor, while the flags default to false and nFields to 0.
     */
    public String strParamName;
    public boolean bToAdd;
    public boolean bIsImport;
    public int nFields;
}
