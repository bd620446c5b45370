/*
 * Subclasses receive, through onStateChanged, the DeviceInformation list that
 * DeviceDescriptorService delivers to its registered observers.
 */
package com.galvemex.mobileapps.userinterface;

import java.util.ArrayList;

/**
 * Observer of DeviceDescriptorService.
 */
public abstract class DeviceDescriptorServiceObserver {
    public abstract void onStateChanged(ArrayList<DeviceInformation> deviceInformation);
}
