package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Implementations wrap the platform Bluetooth adapter; enable and disable are only meaningful when
 * isStateChangePossible returns true.
 */
public abstract class BluetoothAdapterBridge {
  /**
   * Activates the bluetooth hardware adapter Note: only available as opt-in
   * to set this flag during initialization
   */
  public abstract void enable();

  /**
   * Deactivates the bluetooth hardware adapter Note: only available as opt-in
   * to set this flag during initialization
   */
  public abstract void disable();

  /**
   * Gets the state of the bluetooth hardware adapter.
   */
  public abstract BluetoothAdapterStateBridge getCurrentState();

  /**
   * Returns true, if changing the status of the bluetooth hardware adapter
   * programatically is allowed, otherwise false.
   */
  public abstract boolean isStateChangePossible();

  /**
   * Registers a bluetooth adapter observer.
   */
  public abstract void registerObserver(BluetoothAdapterObserverBridge observer);

  /**
   * Unregisters a bluetooth adapter observer.
   */
  public abstract void unregisterObserver(BluetoothAdapterObserverBridge observer);

  /**
   * Logger handed to the bridge so messages from this adapter end up in the host log.
   */
  public abstract BridgeLogger getLogger();
}
