package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * Maps a paired device handle to its file access channel.
 */
public abstract class DeviceChannelAccessRepositoryBridge {
  /**
   * Retrieve the device channel for a given device handle.
   */
  public abstract DeviceChannelAccessBridge getDeviceChannelAccessRepositoryBridge(PairedDeviceHandleBridge handle);
}
