/*
 * Creates a listener for a server application and adapter id.
 */
package com.sap.rfc.util;

import com.sap.rfc.ServerApp;

public interface IListenerFactory {
  public IListener createListener(final ServerApp serverApp, final Long adapterId);
}
