package com.sap.rfc;

import java.util.EventListener;

/**
* ConnectionListener interface. Implementing this interface provides a way to receive
* information about connection events such as established connections or failures.
* 
**/
public interface ConnectionListener extends EventListener

{
  /**
  * Method is called if the connection was aborted.
  * 
  * @param connectionEvent connection event data
  **/
  public void aborted(ConnectionEvent connectionEvent);
  /**
  * Method is called if a connection was newly established.
  * 
  * @param connectionEvent connection event data
  **/
  public void connected(ConnectionEvent connectionEvent);
  /**
  * Method is called if the connection was closed.
  * 
  * @param connectionEvent connection event data
  **/
  public void disconnected(ConnectionEvent connectionEvent);
  /**
  * Method is called if there was a connection failure.
  * 
  * @param connectionEvent connection event data
  **/
  public void failed(ConnectionEvent connectionEvent);
}
