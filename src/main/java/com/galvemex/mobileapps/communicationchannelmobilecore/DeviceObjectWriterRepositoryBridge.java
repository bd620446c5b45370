package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Maps a paired device handle to its object writer.
 */
public abstract class DeviceObjectWriterRepositoryBridge {
  /**
   * Retrieve the device object writer for a given paired device handle.
   */
  public abstract DeviceObjectWriterBridge getWriter(PairedDeviceHandleBridge handle);
}
