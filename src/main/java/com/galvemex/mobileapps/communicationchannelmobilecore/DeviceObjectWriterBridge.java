package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.ArrayList;

/**
 * Writes objects together; the returned error describes any failure.
 */
public abstract class DeviceObjectWriterBridge {
  /**
   * Write one or more data objects to the device.
   */
  public abstract CommunicationFailureErrorBridge write(ArrayList<ObjectMessage> objects);

  public abstract BridgeLogger getLogger();
}
