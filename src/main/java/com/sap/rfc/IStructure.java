package com.sap.rfc;

/**
 * Interface that represents the (probably nested) RFC components
 * Structure, Table, Row, Column and Parameter.<br>
 * <br>
 *
 */
public interface IStructure
extends IComplexField, IImpExpParam, IComplexParam
{
    /**
     * Returns the complex type information of this structure; getFieldInfo() below gives the type
     * information through the IFieldInfo view.
     */
    public ComplexInfo getComplexInfo();
	/**
	* Returns a clone of this IStructure
	* @throws CloneNotSupportedException if the underlying type
	* does not support cloning (should never happen)
	*/
   public abstract Object clone() throws CloneNotSupportedException;
	/**
	 * Returns the FieldInfo, i.e. the type information for this 
	 * IStructure.<br>
	 * @return the FieldInfo
	 */
   public abstract IFieldInfo getFieldInfo();
}
