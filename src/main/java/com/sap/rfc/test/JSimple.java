/*
 * Subclass of the utility JSimple whose constructor gives each instance a counter-numbered
 * "<unnamed simple>" name and matching metadata.
 */
package com.sap.rfc.test;

import com.sap.rfc.SimpleInfo;

class JSimple
extends com.sap.rfc.util.JSimple
{
	//***********************LOCALS
	private static Integer _instanceCount = new Integer(0);


	//***********************PUBLIC
	public JSimple()
	{
		super();
		synchronized(_instanceCount)
		{
			String name = "<unnamed simple> " + _instanceCount;
			setParameterName(name);
			setFieldInfo(new SimpleInfo(name + " metadata", 1, 0, 0));
			_instanceCount = new Integer(_instanceCount.intValue() + 1);
		}
	}
}
