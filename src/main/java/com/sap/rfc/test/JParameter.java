/*
 * Implements IParameter as a placeholder parameter: each constructed instance takes a numbered
 * "<unnamed parameter>" name from a static counter, along with metadata named after it. Field info
 * is cloned when it is stored, returned or the parameter is cloned, so no two holders share one
 * IFieldInfo object.
 */
package com.sap.rfc.test;

import com.sap.rfc.IFieldInfo;
import com.sap.rfc.IParameter;
import com.sap.rfc.SimpleInfo;

class JParameter
implements IParameter
{
	//*************************LOCALS
	private IFieldInfo _fieldInfo = null;
	private String _name = null;
	private static Integer _instanceCount = new Integer(0);


	//*************************PUBLIC
	public JParameter()
	{
		synchronized(_instanceCount)
		{
			_name = "<unnamed parameter> " + _instanceCount;
			_fieldInfo = new SimpleInfo(_name + " metadata", 1, 0, 0);
			_instanceCount = new Integer(_instanceCount.intValue() + 1);
		}
	}
	public Object clone() throws CloneNotSupportedException
	{
		// super.clone copies the field references, so the field info is then cloned again to keep
		// the copy independent.
		JParameter newparam = (JParameter)super.clone();
		if( _fieldInfo != null )
			newparam._fieldInfo = (IFieldInfo)_fieldInfo.clone();
		return newparam;
	}
	public IFieldInfo getFieldInfo()
	{
		if( _fieldInfo == null )
			return null;
		return (IFieldInfo)_fieldInfo.clone();
	}
	public String getParameterName()
	{
		return _name;
	}
	public boolean isShareable()
	{
		return false;
	}
	/**
	 * A null argument clears the field info, and getFieldInfo then returns null.
	 */
	public void setFieldInfo(IFieldInfo param)
	{
		if( param == null )
			_fieldInfo = null;
		else
			_fieldInfo = (IFieldInfo)param.clone();
	}
	public void setParameterName(String argName)
	{
		_name = argName;
	}
}
