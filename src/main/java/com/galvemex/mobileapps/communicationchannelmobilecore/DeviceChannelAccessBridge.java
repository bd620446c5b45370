package com.galvemex.mobileapps.communicationchannelmobilecore;

/**
 * File-level access to a device; writeFile reports failure through its return value.
 */
public abstract class DeviceChannelAccessBridge {
  /**
   * Read a file from the device.
   * @param fileId This is the unique representation of a particular
   * file.
   */
  public abstract FileReadResultBridge readFile(int fileId);

  /**
   * Write a file to the device.
   * @param fileId This is the unique representation of a particular
   * file.
   */
  public abstract CommunicationFailureErrorBridge writeFile(int fileId, byte[] data);

  /**
   * Logger for file access messages.
   */
  public abstract BridgeLogger getLogger();
}
