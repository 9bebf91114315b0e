/*
 * Declares a movable position over the rows of an ITable. Rows are fetched at the current
 * position, next to it or at either end. Each fetch and setPosition can throw
 * JRfcRemoteServerException or JRfcIllegalStateException.
 */
package com.sap.rfc;

import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcRemoteServerException;

public interface ICursor {

	public abstract IRow getCurrentRow()
		throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcIllegalStateException;

	public abstract IRow getFirstRow()
		throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcIllegalStateException;

	public abstract IRow getLastRow()
		throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcIllegalStateException;

	public abstract IRow getNextRow()
		throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcIllegalStateException;

	public abstract int getPosition();

	public abstract IRow getPreviousRow()
		throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcIllegalStateException;

	public abstract ITable getTable();

	/**
	 * Out-of-range positions are reported with JRfcIndexOutOfBoundsException.
	 */
	public abstract void setPosition(int position)
		throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException;
		
	public abstract String toString();
}
