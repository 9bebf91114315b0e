/*
 * Carries one message string as a CORBA user exception; AutoCreateErrHelper marshals it as the
 * repository id followed by strMsg.
 */
package com.sap.rfc.orbix.generated;

/**
 * Generated from IDL exception "AutoCreateErr".
 *
 */

public final class AutoCreateErr
    extends org.omg.CORBA.UserException
    implements Cloneable
{
    public String strMsg;
    
    //------------------------------------------------------------------------------
    // AutoCreateErr :: default constructor
    public AutoCreateErr() {
    }
    
    //------------------------------------------------------------------------------
    // AutoCreateErr :: explicit constructor
    public AutoCreateErr(String _strMsg)
    {
        strMsg = _strMsg;
    }
    
    public Object clone() {
        try {
            AutoCreateErr copy = (AutoCreateErr) super.clone();
            // The copy receives a separate String object for a non-null message, and a null
            // message stays null.
            if (this.strMsg != null) copy.strMsg = new String(this.strMsg);
            return copy;
        } catch (CloneNotSupportedException ex) {
            // Because the class implements Cloneable, this is not expected to happen; wrapping it
            // in an Error keeps clone() free of checked exceptions.
            throw new java.lang.Error(ex.getMessage());
        }
    }
}
