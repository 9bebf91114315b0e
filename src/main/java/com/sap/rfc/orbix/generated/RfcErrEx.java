/*
 * CORBA user exception carrying a 32-bit error group plus key and message strings; RfcErrExHelper
 * marshals them after the repository id.
 */
package com.sap.rfc.orbix.generated;

public final class RfcErrEx
    extends org.omg.CORBA.UserException
    implements java.lang.Cloneable 
{
    public RfcErrEx()
    {
        super();
    }

    public RfcErrEx(
                    final int _nErrorGroup,
                    final String _strKey,
                    final String _strMessage
                    )
    {
        super();
        nErrorGroup = _nErrorGroup;
        strKey = _strKey;
        strMessage = _strMessage;
    }

    public java.lang.Object clone() {
        try {
            // The int group is copied by Object.clone, and each non-null string then gets its own
            // copy.
            RfcErrEx c = (RfcErrEx)super.clone();
            if ( this.strKey != null )
                c.strKey = new String(this.strKey);
            if ( this.strMessage != null )
                c.strMessage = new String(this.strMessage);
            return c;
        } catch (java.lang.CloneNotSupportedException e) {
            throw new java.lang.Error(e.getMessage());
        }
    }

    /**
     * Marshalled as a 32-bit CORBA long; defaults to 0.
     */
    public int nErrorGroup;
    public String strKey;
    public String strMessage;
}
