/*
 * CORBA user exception carrying four text fields: key, status, message and intstat. RfcErrHelper
 * marshals them in that order after the repository id, and RfcConnection's Open and OpenWith
 * declare it.
 */
package com.sap.rfc.orbix.generated;

public final class RfcErr
    extends org.omg.CORBA.UserException
    implements java.lang.Cloneable 
{
    public RfcErr()
    {
        super();
    }

    public RfcErr(
                  final String _strKey,
                  final String _strStatus,
                  final String _strMessage,
                  final String _strIntstat
                  )
    {
        super();
        strKey = _strKey;
        strStatus = _strStatus;
        strMessage = _strMessage;
        strIntstat = _strIntstat;
    }

    public java.lang.Object clone() {
        try {
            // Each non-null string gets its own copy in the clone, and null fields stay null.
            RfcErr c = (RfcErr)super.clone();
            if ( this.strKey != null )
                c.strKey = new String(this.strKey);
            if ( this.strStatus != null )
                c.strStatus = new String(this.strStatus);
            if ( this.strMessage != null )
                c.strMessage = new String(this.strMessage);
            if ( this.strIntstat != null )
                c.strIntstat = new String(this.strIntstat);
            return c;
        } catch (java.lang.CloneNotSupportedException e) {
            throw new java.lang.Error(e.getMessage());
        }
    }

    /**
     * The no-argument constructor leaves all four strings null.
     */
    public String strKey;
    public String strStatus;
    public String strMessage;
    public String strIntstat;
}
