package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Maps a paired device handle to its object change notifier.
 */
public abstract class DeviceObjectNotifierRepositoryBridge {
  /**
   * Retrieve the device object notifier for a given device handle.
   */
  public abstract DeviceObjectNotifierBridge getNotifier(PairedDeviceHandleBridge handle);
}
