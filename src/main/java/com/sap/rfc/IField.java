/*
 * Declares a named, cloneable, serializable field that carries its IFieldInfo.
 */
package com.sap.rfc;

import java.io.Serializable;

public interface IField extends Cloneable, Serializable {

	public void clear();
  	public Object clone()throws CloneNotSupportedException;
  	public IFieldInfo getFieldInfo();
  	public String getFieldName();
}
