package com.sap.rfc;

/**
 * representation of a server function (the server side of a
 * remote function call)<br>
 * The SAP JCo runtime or the programmer will create an instance
 * this class, transfer it to the IServerProcess implementation.<br>
 * <br>
 */
public interface IServerFunction extends IRfcFunction
{
	/**
	 * Sets the description of the function to be processed.
	 * During processing of a server function on the client 
	 * connected to the SAP system,  a function description 
	 * can be used by the client the programmer provided.
	 * @param descr The description.
	 */
	public void setDescription(String descr);
	/**
	 * @return the IServerProcess, i.e. a remote function 
	 * call could be processed in client mode, where the
	 * SAP JCo runtime simulates a remote function call
	 * based on a local call
	 */
	public IServerProcess getServerProcess();
	/**
	 * Replaces the process whose process() method handles this function; getServerProcess()
	 * returns the value set here.
	 */
	public void setServerProcess(IServerProcess serverProcess);

	/**
	 * The programmer should return if the function was
	 * successfully   processed or not, i.e. success/failure. 
	 *<br>  
	 * @return   the RFC return code RFC_OK or RFC_FAILURE
	 */
	public int raise(String exception);
		
	/**
	 * Like raise(), takes the name of the exception to report to the caller and returns an RFC
	 * return code.
	 */
	public int raiseTables(String exception);
}
