/*
 * Keeps a row index into an ITable and moves it forward, backward or to either end, fetching the
 * row at the new index from the table. Moving past either end returns null instead of throwing.
 * Stepping forward past the last row wraps the index back to 0, while stepping back before the
 * first row holds it at 0. A table must be supplied through the two-argument constructor before
 * any row method is used, because the default constructor leaves it null.
 */
package com.sap.rfc.util;

import com.sap.rfc.ICursor;
import com.sap.rfc.IRow;
import com.sap.rfc.ITable;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcMiddlewareException;
import com.sap.rfc.exception.JRfcRemoteServerException;

public class JRfcCursor
	implements
	
	ICursor
{

	static final int UNINITIALIZED = -1;
	
	/* Reference to parent table */
	protected ITable m_parentTable	=		null;
	
	/* Current cursor position in the table */
	protected int m_nPosition	=			0;

/*********JRfcCursor       *********/
public JRfcCursor()
{	
	super();
}

/*********JRfcCursor       *********/
public JRfcCursor(
	ITable table,
	int initialPosition)
{
	super();
	
	m_parentTable = table;

	// The initial position is not checked against the row count here; getCurrentRow validates it
	// later.
	m_nPosition = initialPosition;
}

/*********getCurrentRow       *********/
public IRow getCurrentRow()
	throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcIllegalStateException {

	IRow row = null;
	try {
		// Re-validates the stored index against the current row count; if the table has shrunk, or
		// the index was never valid, the result is null rather than an exception.
		setPosition( m_nPosition );
	}
	catch( JRfcIndexOutOfBoundsException e ) {
		return null;
	}

	row = m_parentTable.getRow( m_nPosition );

	return row;
}

/*********getFirstRow       *********/
public IRow getFirstRow()
	throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcIllegalStateException {

	// The position resets to 0 even for an empty table, where null is returned.
	m_nPosition = 0;

	if( m_parentTable.getRowCount()==0)
		return null;
	else
		return m_parentTable.getRow(0);
}

/*********getLastRow       *********/
public IRow getLastRow()
	throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcIllegalStateException {

	// For an empty table the position is left unchanged; otherwise, with 5 rows, it becomes 4.
	if( m_parentTable.getRowCount()==0)
		return null;

	m_nPosition = m_parentTable.getRowCount()-1;

	return m_parentTable.getRow( m_nPosition );
}

/*********getNextRow       *********/
public IRow getNextRow()
	throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcIllegalStateException {

	// Example with 3 rows at position 2: the index becomes 3, which is not below the count, so it
	// returns to 0 and null is returned. The next call then yields row 1, not row 0.
	m_nPosition++;

	if( m_nPosition >= m_parentTable.getRowCount()){
		m_nPosition = 0; // Wrap around
		return null;
	}

	return m_parentTable.getRow( m_nPosition );	
}

/*********getPosition       *********/
public int getPosition()
{
	return this.m_nPosition;
}

/*********getPreviousRow       *********/
public IRow getPreviousRow()
	throws JRfcRemoteServerException, JRfcMiddlewareException, JRfcIllegalStateException {

	// At position 0 the index drops to -1 and is put back to 0 with null returned, so repeated
	// calls keep returning null.
	m_nPosition--;

	if( m_nPosition < 0 ) {
		m_nPosition = 0; // Stay on the first row
		return null;
	}

	return m_parentTable.getRow( m_nPosition );
}

/*********getTable       *********/
public ITable getTable()
{
	return m_parentTable;
}

/*********setPosition       *********/
public void setPosition(int position)
	throws JRfcRemoteServerException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException {


	int tblRowCount = m_parentTable.getRowCount();

	// Valid positions run from 0 to rowCount-1, so an empty table rejects every position.
	if( position < 0 || position >= tblRowCount )
		throw new JRfcIndexOutOfBoundsException( getClass().getName() + " setPosition" );
		
	m_nPosition = position;
}

/*********toString       *********/
public String toString()
{
	return	super.toString() + "\n"
			+ "CursorPosition:" + getPosition() + "\n"
			+ "Refering table:" + getTable();
}
}
