/*
 * Declares a CORBA factory interface whose operations create connections, function modules, table
 * parameters and server functions. It also exposes handle-based calls and listen, accept and
 * callback hooks. All creation operations except CreateConnectionFromHandle declare NoMemory, and
 * the three AutoCreate operations and CreateCompleteServerFunction also declare AutoCreateErr.
 */
package com.sap.rfc.orbix.generated;

public interface RfcGlobal extends org.omg.CORBA.Object{

    RfcConnection CreateEmptyConnection()
        throws NoMemory;

    RfcConnection CreateConnection( final USER_INFO userInfo,
                                    final CONNECT_INFO connectInfo						)
	  throws NoMemory;

    /**
     * The only creation operation that declares no exception; it takes a plain int handle.
     */
    RfcConnection CreateConnectionFromHandle(
        final int nRfcHandle
    );
    RfcModule CreateEmptyFunction()
	  throws NoMemory;

    RfcModule CreateFunction(
        final RfcConnection	connection,
        final java.lang.String strName)
	  throws NoMemory;

    /**
     * Metadata is passed as plain arrays, which are in-parameters, so nothing comes back through
     * them.
     */
    RfcModule CreateFunctionWithParams(
        final RfcConnection		    connection,
        final java.lang.String      strName,
        final PARAM_INFO            paramInfoSeq[],
        final SIMPLE_INFO            simpleInfoSeq[],
        final Table                 tableParamSeq[]
    )    throws NoMemory;

    Table CreateEmptyTableParam()
        throws NoMemory;

    Table CreateTableParamWithFullInfo(
        final SIMPLE_INFO            simpleInfoSeq[],
        final java.lang.String         strTableName
    )        
	  throws NoMemory;

    Table CreateTableParamWithFieldInfo(
        final SIMPLE_INFO            simpleInfoSeq[]
    )        
	  throws NoMemory;

    Table CreateTableParamWithNameAndLength(
        final java.lang.String strTableName,
        final int wLineLenRaw
    )        
	  throws NoMemory;

    /**
     * parameterInfo and simpleInfo are holders, so metadata can be returned through their value
     * fields alongside the module.
     */
    RfcModule AutoCreateFunction(
        final RfcConnection connection,
        final java.lang.String strFunctionName,
        final ParamInfoSeqHolder parameterInfo,
        final SimpleInfoSeqHolder simpleInfo
    )
        throws NoMemory,
               AutoCreateErr;

    Table AutoCreateTableParam(
        final java.lang.String strTypeName,
        final RfcConnection		connection,
        final java.lang.String  strLanguages
    )
    throws NoMemory,
		   AutoCreateErr;

    SIMPLE_INFO[] AutoCreateStructMetadata(
        final java.lang.String strTypeName,
        final RfcConnection		connection,
        final java.lang.String  strLanguages
    )
    throws NoMemory,
		   AutoCreateErr;

    ServerFunc CreateEmptyServerFunction()
    	 throws NoMemory;

	/**
	 * Uses the same holder pair as AutoCreateFunction, so parameter and field metadata can come
	 * back through the holders.
	 */
	ServerFunc CreateCompleteServerFunction(
		final RfcConnection							cConnection,
		final java.lang.String						strRfcName,
		final ParamInfoSeqHolder	cParameterInfo,
		final SimpleInfoSeqHolder	cSimpleInfo)
    		throws NoMemory,
                   AutoCreateErr;

    void Close(
        final int nRfcHandle
    );

    java.lang.String GetFunctionName(
        final int nRfcHandle
    );

    void RegisterForTransRFCCallback();
    /**
     * tid is a holder, so its bytes come back through the value field alongside the int result.
     */
    int WaitForTransRFCCallback(
    final ByteArrayHolder  tid);
    void ReturnCheckIDResult(
        final int nErrorCode
    );
    /**
     * The only operation in this interface that declares RfcErrEx.
     */
    int Listen(final int nTimeOut)
    throws RfcErrEx;
    int Accept(
        final java.lang.String strPartners[]
    );

    java.lang.Object _deref();
}
