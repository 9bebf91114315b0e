package com.sap.rfc.module;

import com.sap.rfc.IImpExpParam;
import com.sap.rfc.ITable;

/**
 * A template for an RFC-module.
 */
public interface IModuleTemplate
{
	/**
	 * Gets the RFC name of the function module described by this template.
	 *
	 * @return the name of the function module
	 */
	String getName();

	/**
	 * Gets a zero-length array if no imports are defined in this module.
	 *
	 * @return the import parameters defined in this module template, or a zero-length array
	 */
	IImpExpParam[] getImportParameters();

	/**
	 * Gets a zero-length array if no exports are defined in this module.
	 *
	 * @return the export parameters defined in this module template, or a zero-length array
	 */
	IImpExpParam[] getExportParameters();

	/**
	 * Gets a zero-length array if no tables are defined in this module.
	 *
	 * @return the table parameters defined in this module template, or a zero-length array
	 */
	ITable[] getTableParameters();
}
