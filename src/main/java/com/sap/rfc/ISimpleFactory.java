package com.sap.rfc;

import com.sap.rfc.exception.JRfcNullPointerException;

/**
 * Allows to create single ISimple objects.<br>
 *
 */
public interface ISimpleFactory
{
	/**
	 * Creates an empty SimpleField with name "SimpleField"
	 * and type RFCTYPE_CHAR with length 1.
	 * <br>
	 * @return a SimpleField
	 */
	public ISimple createSimple();
	/**
	 * Creates an ISimple from a FieldInfo, SimpleInfo, 
	 * or SimpleFieldInfo. The FieldInfo should not be
	 * changed or used by other RFC objects !<br>
	 * The resulting ISimple is guaranteed to have the
	 * correct parameter settings (direction),
	 * if it is either an IField or an IFieldInfo.
	 * (direction is set to RfcFlags.RFC_NOTHING)<br>
	 * <br>
	 * @param simple the FieldInfo to be used
	 * @return a SimpleField
	 * @exception JRfcNullPointerException if param is null
	 */
	public ISimple createSimple(SimpleInfo simple)
	throws JRfcNullPointerException ;
	
	/**
	 * Creates an ISimple from a FieldInfo, SimpleInfo, 
	 * or SimpleFieldInfo with the name newName.<br>
	 * The resulting ISimple is guaranteed to have the
	 * correct parameter settings (direction),
	 * if it is either an IField or an IFieldInfo.
	 * (direction is set to RfcFlags.RFC_NOTHING)<br>
	 * The FieldInfo should not be
	 * changed or used by other RFC objects (unless those
	 * other objects guarantee not to change parameter settings )!<br>
	 * <br>
	 * @param simple the FieldInfo to be used as a template
	 * @param newName the name of the field
	 * @return a SimpleField
	 * @exception JRfcNullPointerException if either param is null
	 */
	public ISimple   createSimple(SimpleInfo simple,
									String newName)
	throws JRfcNullPointerException ;
	


}
