/*
 * Extends the base server function with cloning, cleanup, RFC library registration, processing and
 * RFC handle assignment.
 */
package com.sap.rfc.util;

import com.sap.rfc.exception.JRfcRemoteServerException;

public interface IServerFunction extends com.sap.rfc.IServerFunction
{
  public IServerFunction Clone() throws JRfcRemoteServerException;

  public void cleanUp(java.lang.String t);

  public void installFunctionWithRFCLibrary();

  public long process();

  public void setRfcHandle(int i);
}
