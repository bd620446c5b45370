package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.ArrayList;

/**
 * Reads objects in a single request; failure is reported inside the returned result.
 */
public abstract class DeviceObjectReaderBridge {
  /**
   * Reads one or more data objects from the device.
   */
  public abstract ReadResultBridge read(ArrayList<ObjectRequest> ConnectionObjects);

  /**
   * Logger for reader messages.
   */
  public abstract BridgeLogger getLogger();
}
