/*
 * Exposes the underlying implementation object behind a wrapper.
 */
package com.sap.rfc.util;

public interface IPhysicalImplementorReachable
{
  Object getPhysicalImplementor();
}
