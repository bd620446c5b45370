/*
 * Looks up the connection belonging to a paired device handle.
 */
package com.galvemex.mobileapps.communicationchannelmobilecore;

public abstract class ConnectionRepositoryBridge {
  public abstract ConnectionBridge getConnection(PairedDeviceHandleBridge handle);
}
