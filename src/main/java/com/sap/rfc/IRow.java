package com.sap.rfc;

/**
 * A row is just a structure with a reference to its parent,
 * i.e. the table containing it.
 *
 */
public interface IRow extends IComplexField
{
	/**
	 * @return the parent table, or null, if this row is not a
	 *   member of a table, i.e. a simple RFC structure
	 */
	public ITable getTable();
}
