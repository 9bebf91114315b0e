/*
 * Carries a single message as a CORBA user exception; GeneralErrHelper marshals it as the
 * repository id followed by strMsg.
 */
package com.sap.rfc.orbix.generated;

/**
 * Generated from IDL exception "GeneralErr".
 *
 */

public final class GeneralErr
    extends org.omg.CORBA.UserException
    implements Cloneable
{
    public String strMsg;
    
    
    //------------------------------------------------------------------------------
    // GeneralErr :: default constructor
    public GeneralErr() {
    }
    
    //------------------------------------------------------------------------------
    // GeneralErr :: explicit constructor
    public GeneralErr(String _strMsg)
    {
        strMsg = _strMsg;
    }
    
    public Object clone() {
        try {
            GeneralErr copy = (GeneralErr) super.clone();
            // The copy gets its own String object for a non-null message, and a null message stays
            // null.
            if (this.strMsg != null) copy.strMsg = new String(this.strMsg);
            return copy;
        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so this is not expected; the Error keeps clone()
            // free of checked exceptions.
            throw new java.lang.Error(ex.getMessage());
        }
    }
}
