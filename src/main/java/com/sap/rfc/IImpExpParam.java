/*
 * Adds nothing to IParameter; IRfcFunction uses it for import and export parameters.
 */
package com.sap.rfc;

public interface IImpExpParam extends IParameter {

}
