package com.sap.rfc;

/** 
 * The IServerSideTransIDManager has to be set in the accepting RfcServer object
 * used by a Repository to receive incoming function calls.<br><br>
 * 
 */
public interface ITransIDManager
{
   
    
    /**
     * This event handler is called by the IRepository during function execution
     * to signal the developer that (s)he have to store the TransactionID for a
     * a successfully saved, but not yet confirmed TID. After the client finally confirmed 
     * or finally rolled back the delivery, the IServerSideTransactionManager has to 
     * update its internal TID storage accordingly. The next time, when the event handler
     * method onCheckTransId() is called, the findFct has to return 0 for confirmed Transaction
     * TransactionIDs and 1024 for TIDs that are rolled back in order to signal the
     * SAP host that it can safely confirm already processed, but unconfirmed calls.<br>
     * Check the documentation of the <code>raise()</code> method for information 
     * about return values and their semantics<br>
     * <br><br>
     * @param tid the server side TID object
     * @return RFC_OK, if this Transaction ID was already called before, else the iRfcCode of the raise method
     */
    public int onCheckTID(TransactionID tid);    


    /**
     * This event handler is called by the IRepository when a successfully saved and 
     * already confirmed TID is committed. The next time, when the event handler
     * method onCheckTransId() is called, the findFct has to return RFC_OK
     * in order to signal the SAP host that it can safely remove its internal tidtable.
     * <br>
     *  
     * @param tid the server side TID object which is to commit
     */    
    public void onCommit(TransactionID tid);


    /**
     * This event handler is called by the IRepository when a successfully saved, but not cosniedered
     * as a confirmed and thus definitive transaction. The next time when the event handler
     * method onCheckTransId() is called, the findFct has to return 1024 
     * in order to signal the SAP host that rollback has been performed.
     * <br>
     *  
     * @param tid the server side TID object which is to confirm
     */    
    public void onConfirm(TransactionID tid);


    /**
     * This event handler is called by the IRepository when a successfully saved, but rolled back TID for
	 * which no confirmation was received yet.
	 * The next time, when the event handler
     * method onCheckTransId() is called, the findFct has to return 1024 
     * in order to signal the SAP host that rollback has been performed.
     * <br>
	 *  
     * @param tid the server side TID object which is to roll back
     */    
    public void onRollback(TransactionID tid);

}
