/*
 * Carries a single message as a CORBA user exception, which ABAPErrHelper marshals as the
 * repository id followed by strMsg.
 */
package com.sap.rfc.orbix.generated;

/**
 * Generated from IDL exception "ABAPErr".
 *
 */

public final class ABAPErr
    extends org.omg.CORBA.UserException
    implements Cloneable
{
    public String strMsg;
    
    
    //------------------------------------------------------------------------------
    // ABAPErr :: default constructor
    public ABAPErr() {
    }
    
    //------------------------------------------------------------------------------
    // ABAPErr :: explicit constructor
    public ABAPErr(String _strMsg)
    {
        strMsg = _strMsg;
    }
    
    public Object clone() {
        try {
            ABAPErr copy = (ABAPErr) super.clone();
            // The copy gets its own String object, while a null message stays null in the copy.
            if (this.strMsg != null) copy.strMsg = new String(this.strMsg);
            return copy;
        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so super.clone() is not expected to throw; the
            // checked exception becomes an Error so clone() declares none.
            throw new java.lang.Error(ex.getMessage());
        }
    }
}
