package com.sap.rfc;

/**
 * Interface that the three objects ISimpleField, ISimpleParam,
 * and IFieldInfo have in common. Because these three are
 * very similar it is logical to provide a common clone()-method.
 * (In ITable, for example we have a lot of methods that need
 * this abstration.)
 *
 */
public interface ISimple extends ISimpleField, ISimpleParam
{
	/**
	* Returns a clone of this ISimple (either an ISimpleField,
	* an ISimpleParam, or an IFieldInfo).
	* @return a clone of this ISimple
	* @throws CloneNotSupportedException if the underlying type
	* does not support cloning (should never happen)
	*/
   public abstract Object clone() throws CloneNotSupportedException;

   /**
    * Returns the IFieldInfo, i.e. the type information for this 
    * ISimple.<br>
    * @return the FieldInfo object
    */
   public abstract IFieldInfo getFieldInfo();

}
