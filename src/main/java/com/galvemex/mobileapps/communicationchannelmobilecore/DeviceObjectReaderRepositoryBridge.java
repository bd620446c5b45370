package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Maps a paired device handle to its object reader.
 */
public abstract class DeviceObjectReaderRepositoryBridge {
  /**
   * Retrieve the device object reader for a given paired device handle.
   */
  public abstract DeviceObjectReaderBridge getReader(PairedDeviceHandleBridge handle);
}
