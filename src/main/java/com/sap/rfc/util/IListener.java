/*
 * Declares the lifecycle states of a server listener, with state query, connection-wait limit and
 * shutdown.
 */
package com.sap.rfc.util;

public interface IListener {
  public static final int INITIAL = 0;
  public static final int CONNECTING = 1;
  public static final int LISTENING = 2;
  public static final int BUSY = 3;
  public static final int EXITING = 4;
  
  public int getState();

  public void setMaximumConnectionWait(int maxWaitTime);

  public void shutdown();
}
