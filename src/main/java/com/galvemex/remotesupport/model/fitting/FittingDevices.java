/*
 * Keeps a table of devices keyed by serial number, guarded by this object's monitor:
 * initializeDevices opens it, the add/change/remove callbacks keep it current, and stop() closes
 * and empties it. The callbacks call notifyAll so deviceHandles(), which may ask the connection to
 * connect all devices and then wait, can re-check its pending set. While not started, queries
 * return empty or null and callbacks are ignored.
 */
package com.galvemex.remotesupport.model.fitting;

import com.galvemex.remotesupport.common.utils.Model;
import com.galvemex.remotesupport.model.connection.Connection;
import com.galvemex.remotesupport.model.device.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FittingDevices {
    private static final String TAG = FittingDevices.class.getSimpleName();

    private final Connection connection;
    private final HashMap<String, Device> devices;
    /**
     * Set by initializeDevices and cleared by stop(); gates every method and ends any wait in
     * deviceHandles().
     */
    private boolean started;

    public FittingDevices(Connection connection) {
        this.connection = connection;
        this.devices = new HashMap<>();
    }

    /**
     * Blocks until each device that was not CONNECTED at the call has settled, then returns the
     * handles of CONNECTED devices. There is no timeout: only device callbacks or stop() wake it,
     * and stop() makes it return an empty list.
     */
    public List<Integer> deviceHandles() {
        synchronized (this) {
            List<Integer> deviceHandles = new ArrayList<>();
            if (!this.started) {
                Model.Log.w(TAG, "deviceHandles() started: " + this.started);
            } else {
                Model.Log.i(TAG, "deviceHandles()");

                // Pending set: clones of the devices not yet CONNECTED, keyed by serial number.
                Map<String, Device> devicesAux = new HashMap<>();
                for (Device device : this.devices.values()) {
                    if (device.getState() == Device.State.CONNECTED) {
                        continue;
                    }
                    devicesAux.put(device.getSerialNumber(), device.clone()); // Clone values from a not thread-safe structure.
                }
                // Only when something is pending does it ask the connection to connect all devices
                // and then wait.
                if (!devicesAux.isEmpty()) {
                    // Some devices are not connected.
                    this.connection.connectAll(true);
                    // wait() releases the monitor so the callbacks and stop() can run; the loop
                    // re-checks after every wake-up, including spurious ones and interrupts, which
                    // are only logged.
                    while (this.started && !devicesAux.isEmpty()) {
                        try {
                            wait();
                        } catch (InterruptedException e) {
                            Model.Log.e(TAG, Model.Log.getStackTraceString(e));
                        }

                        if (!this.started) {
                            continue;
                        }
                        for (Device device : new ArrayList<Device>(devicesAux.values())) { // Iterate over a copy, since the map is modified in the loop.
                            String serialNumber = device.getSerialNumber();
                            Device auxDevice = devices.get(serialNumber);
                            // A pending device is settled when it was removed, became CONNECTED,
                            // or is now DISCONNECTED after its snapshot showed another state,
                            // meaning a connect attempt ended without success.
                            if (auxDevice == null || auxDevice.getState() == Device.State.CONNECTED ||
                                (auxDevice.getState() == Device.State.DISCONNECTED &&
                                    device.getState() != Device.State.DISCONNECTED)) {
                                devicesAux.remove(serialNumber);
                            } else if (auxDevice.getState() != Device.State.DISCONNECTED &&
                                device.getState() == Device.State.DISCONNECTED) {
                                // A device DISCONNECTED in the snapshot that has since moved on
                                // replaces its snapshot, so a later DISCONNECTED counts as
                                // settled. Example: DISCONNECTED at the call, then CONNECTING
                                // updates the snapshot, then DISCONNECTED removes it.
                                devicesAux.put(serialNumber, auxDevice.clone());
                            }
                        }
                    }
                }

                // Stopped while waiting: the empty list is returned.
                if (!this.started) {
                    return deviceHandles;
                }
                for (Device device : this.devices.values()) {
                    if (device.getState() == Device.State.CONNECTED) {
                        deviceHandles.add(device.getHandle());
                    }
                }
            }

            return deviceHandles;
        }
    }

    /**
     * The first device with this handle decides: its serial number if CONNECTED, otherwise null.
     */
    public String getSerialNumber(int deviceHandle) {
        synchronized (this) {
            if (!this.started) {
                return null;
            }
            for (Device device : this.devices.values()) {
                if (device.getHandle() == deviceHandle) {
                    if (device.getState() == Device.State.CONNECTED) {
                        return device.getSerialNumber();
                    }
                    return null;
                }
            }
            return null;
        }
    }

    /**
     * Rejected while started, so stop() must come first to reload; the table is replaced with
     * clones of the list, and a repeated serial number keeps the last entry.
     */
    public boolean initializeDevices(List<Device> list) {
        synchronized (this) {
            if (this.started) {
                Model.Log.w(TAG, "initializeDevices() started: " + this.started + ", devices: " + list);
                return false;
            }
            Model.Log.i(TAG, "initializeDevices() devices: " + list);

            this.devices.clear();
            for (Device device : list) {
                this.devices.put(device.getSerialNumber(), device.clone());
            }
            this.started = true;
            return true;
        }
    }

    public void didAddDevice(Device device) {
        synchronized (this) {
            if (!this.started) {
                Model.Log.w(TAG, "didAddDevice() started: " + this.started + ", device: " + device);
                return;
            }
            Model.Log.i(TAG, "didAddDevice() device: " + device);

            this.devices.put(device.getSerialNumber(), device.clone());
            // Wakes deviceHandles() so it can re-check its pending devices.
            notifyAll();
        }
    }

    public Integer didChangeDevice(Device device, String error) {
        synchronized (this) {
            if (!this.started) {
                Model.Log.w(TAG, "didChangeDevice() started: " + this.started + ", device: " + device + ", error: " + error);
                return null;
            }
            Model.Log.i(TAG, "didChangeDevice() device: " + device + ", error: " + error);

            this.devices.put(device.getSerialNumber(), device.clone());
            Integer deviceHandle = null;
            // Returns the handle when the device is disconnecting, disconnected or reports an
            // error, otherwise null; null is also returned while not started.
            if (device.getState() == Device.State.DISCONNECTING ||
                device.getState() == Device.State.DISCONNECTED ||
                error != null) {
                deviceHandle = device.getHandle();
            }
            notifyAll();
            return deviceHandle;
        }
    }

    public Integer didRemoveDevice(Device device) {
        synchronized (this) {
            if (!this.started) {
                Model.Log.w(TAG, "didRemoveDevice() started: " + this.started + ", device: " + device);
                return null;
            }
            Model.Log.i(TAG, "didRemoveDevice() device: " + device);

            // The handle is returned on every removal while started, even for a serial number that
            // was not in the table.
            this.devices.remove(device.getSerialNumber());
            notifyAll();
            return device.getHandle();
        }
    }

    /**
     * Marks the table closed, empties it and wakes any waiting deviceHandles() call, which then
     * returns an empty list.
     */
    public void stop() {
        synchronized (this) {
            Model.Log.i(TAG, "stop()");
            this.started = false;
            this.devices.clear();
            notifyAll();
        }
    }
}
