/*
 * Declares access to the child fields of a composite field, by index or by name. Typed variants
 * narrow a child to a complex or simple field and throw JRfcClassCastException on a mismatch.
 * Replacing children through setField or setFields can be refused with JRfcIllegalStateException.
 */
package com.sap.rfc;

import com.sap.rfc.exception.JRfcClassCastException;
import com.sap.rfc.exception.JRfcComplexDataNoSuchFieldException;
import com.sap.rfc.exception.JRfcIllegalStateException;
import com.sap.rfc.exception.JRfcIndexOutOfBoundsException;
import com.sap.rfc.exception.JRfcNullPointerException;

public interface IComplexField extends IField {

	public abstract IComplexField getComplexField(int index) throws JRfcIndexOutOfBoundsException, JRfcClassCastException;

	public abstract IComplexField getComplexField(String name) throws JRfcComplexDataNoSuchFieldException, JRfcClassCastException;	

	public abstract ComplexInfo getComplexInfo();

	public abstract IField getField(int index) throws JRfcIndexOutOfBoundsException;

	public abstract IField getField(String name) throws JRfcComplexDataNoSuchFieldException;
	
	/**
	 * Bounds the index accepted by the index-based accessors, which report other indexes with
	 * JRfcIndexOutOfBoundsException.
	 */
	public abstract int getFieldCount();	

	public abstract IField[] getFields();

	public abstract ISimpleField getSimpleField(int index) throws JRfcIndexOutOfBoundsException, JRfcClassCastException;
	
	public abstract ISimpleField getSimpleField(String name) throws JRfcComplexDataNoSuchFieldException, JRfcClassCastException;
	
	public abstract boolean isEmpty();

	public abstract void  setField(int index, IField field) throws JRfcNullPointerException, JRfcIndexOutOfBoundsException, JRfcIllegalStateException;

	public abstract void  setFields(IField[] fields) throws JRfcNullPointerException, JRfcIllegalStateException;
}
