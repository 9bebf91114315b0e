/*
 * Declares the remote operations of a connection object as a CORBA interface; callers obtain
 * instances through RfcConnectionHelper's bind, read or narrow.
 */
package com.sap.rfc.orbix.generated;

public interface RfcConnection  extends org.omg.CORBA.Object {

    void Open() 
        throws NoMemory,
               RfcErr;

    void SetTraceLevel(
        final short nLevel
    );
    short GetTraceLevel();

    void Close();
    void Clear();
    void Abort(
        final java.lang.String strMessage
    );
    boolean IsValid();

    void OpenWith(
        final CONNECT_INFO connectInfo,
        final USER_INFO userInfo
    )   throws  NoMemory,
                RfcErr;
    java.lang.String GetR3Release()
        throws NoMemory;
    /**
     * Output comes back through the two holders' value fields rather than through a return value.
     */
    void GetSystemInfo(
        final SimpleInfoSeqHolder simpleInfoSeq,
        final ByteArrayHolder byDefaultSystemInfo
    )throws NoMemory;

    java.lang.Object _deref();
}
