package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.ArrayList;

/**
 * Connection to a paired device; open takes the objects to request during opening and returns the
 * result instead of throwing.
 */
public abstract class ConnectionBridge {
  /**
   * Gets the current connection state.
   */
  public abstract ConnectionStateBridge getConnectionState();

  /**
   * Gets the disconnect reason of the current connection.
   */
  public abstract ConnectionDisconnectReasonBridge getDisconnectReason();

  /**
   * Opens the connection.
   */
  public abstract OpenResultBridge open(OpenOptionsBridge options, ArrayList<ObjectRequest> ConnectionObjects);

  /**
   * Closes the connection.
   */
  public abstract void close();

  /**
   * Register a new Observer, which is alerted whenever the connection state
   * changes.
   */
  public abstract void registerObserver(ConnectionObserverBridge observer);

  /**
   * Unregister a registered observer.
   */
  public abstract void unregisterObserver(ConnectionObserverBridge observer);

  /**
   * Starts the unpairing process.
   */
  public abstract void startUnpairing();

  /**
   * Gets the paired device handle of this connection.
   */
  public abstract PairedDeviceHandleBridge getPairedDeviceHandle();

  /**
   * Gets the device descriptor.
   */
  public abstract DeviceDescriptorBridge getDeviceDescriptor();

  /**
   * Logger used for messages about this connection.
   */
  public abstract BridgeLogger getLogger();
}
