/*
 * Callbacks Connection makes to observers; initializeDevices gets the current devices and its
 * result decides acceptance.
 */
package com.galvemex.remotesupport.model.connection;

import com.galvemex.remotesupport.model.device.Device;

import java.util.List;

public interface ConnectionObserver {
    void didAddDevice(Device device);

    void didRemoveDevice(Device device);

    void didChangeDevice(Device device, String errorMessage);

    boolean initializeDevices(List<Device> devices);
}
