package com.sap.rfc;

import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcNullPointerException;

/**
 * Interface of parameters, tables and table columns with
 * simple datatypes. Allows access to metadata information
 * of a simple parameter object.
 *
 */
public interface ISimpleParam
extends IImpExpParam
{	
	/**
	 * Returns the ISimpleInfo interface for this simple parameter.
	 *
	 * @return the <code>ISimpleInfo</code> instance
	 */
	public abstract SimpleInfo getSimpleInfo();

	/**
	 * set the field info object for this simpleparam
	 * @throws JRfcNullPointerException if aSimpleInfo is null
	 */
	public void      setSimpleInfo(SimpleInfo aSimpleInfo)
    throws JRfcNullPointerException, JRfcIllegalStateException;

}
