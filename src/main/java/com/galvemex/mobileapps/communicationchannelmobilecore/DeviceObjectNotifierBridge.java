package com.galvemex.mobileapps.communicationchannelmobilecore;

import java.util.ArrayList;

/**
 * Observers are registered with the object ids they care about and are told only about those.
 */
public abstract class DeviceObjectNotifierBridge {
  /**
   * Register a new device object observer with particular data objects of
   * interest.
   */
  public abstract void registerObserver(ArrayList<Integer> objectIds, DeviceObjectObserverBridge observer);

  /**
   * Unregister a device object observer.
   */
  public abstract void unregisterObserver(DeviceObjectObserverBridge observer);

  /**
   * Logger for notifier messages.
   */
  public abstract BridgeLogger getLogger();
}
