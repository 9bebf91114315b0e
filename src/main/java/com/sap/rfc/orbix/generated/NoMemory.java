/*
 * Declares a CORBA user exception whose only payload is the message string strMsg; NoMemoryHelper
 * puts it on and takes it off the wire.
 */
package com.sap.rfc.orbix.generated;

public final class NoMemory
    extends org.omg.CORBA.UserException
    implements java.lang.Cloneable 
{
    public NoMemory()
    {
        super();
    }

    public NoMemory(
                    final String _strMsg
                    )
    {
        super();
        strMsg = _strMsg;
    }

    public java.lang.Object clone() {
        try {
            NoMemory c = (NoMemory)super.clone();
            // The copy gets its own String when a message is present, and a null message stays
            // null in the clone.
            if ( this.strMsg != null )
                c.strMsg = new String(this.strMsg);
            return c;
        } catch (java.lang.CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone does not throw here; the catch only
            // satisfies the checked exception.
            throw new java.lang.Error(e.getMessage());
        }
    }

    public String strMsg;
}
