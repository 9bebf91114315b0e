package com.sap.rfc.jni;

/**
 * com.sap.rfc.jni.JStructure implementation of IStructure
 */
public class JStructure
	extends com.sap.rfc.util.JStructure
{
	// private constant
	private static final boolean DEBUG = false;

	/**
	 * Default constructor. Note that since only factories can create instances, the constructor
	 * is package protected. To fill the object, use:
	 * <ul>
	 * <li>setParameterName()
	 * <li>setComplexInfo()
	 * </ul>
	 */
	JStructure()
	{
	}

	/**
	 * Creates and returns a copy of this object.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		return super.clone();
	}

	/**
	 * Returns the TypeDesc handle.
	 */
	private int getTypeHandle()
	{
		// Looked up from the handle manager on each call rather than cached, so it follows the
		// current ComplexInfo.
		return JRfcHandleManager.getInstance().getHandle(getComplexInfo());
	}

	/**
	 * For debugging purposes.
	 */
	public String toString()
	{
		return super.toString();
	}
}
