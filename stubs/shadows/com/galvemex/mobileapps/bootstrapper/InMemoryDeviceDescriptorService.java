/*
 * Stand-in for the native library OptimaCommonPackage: the descriptions of the paired devices.
 * Each paired side's device is described from the descriptor its connection reports through the
 * project's MobileCoreBridge (Bluetooth name, side, product type and version from its product id
 * "type;version", private label); in demo mode the emulated devices are described by their serial
 * numbers (the data set names nothing else). Observers get the list on registration and when the
 * devices or connections change. Test class path only.
 */
package com.galvemex.mobileapps.bootstrapper;

import com.galvemex.mobileapps.audiologicalcore.Side;
import com.galvemex.mobileapps.communicationchannelmobilecore.DeviceDescriptorBridge;
import com.galvemex.mobileapps.userinterface.DeviceDescriptorServiceObserver;
import com.galvemex.mobileapps.userinterface.DeviceInformation;

import java.util.ArrayList;

final class InMemoryDeviceDescriptorService extends com.galvemex.mobileapps.userinterface.DeviceDescriptorService {
    private final StandInCore core;

    InMemoryDeviceDescriptorService(StandInCore core) {
        this.core = core;
        Runnable notifyAll = new Runnable() {
            @Override
            public void run() {
                notifyObservers();
            }
        };
        core.onDevicesChanged(notifyAll);
        core.onConnectionsChanged(notifyAll);
    }

    ArrayList<DeviceInformation> devices() {
        ArrayList<DeviceInformation> devices = new ArrayList<>();
        StandInEmulation emulation = core.emulation();
        for (Side side : Side.values()) {
            if (emulation != null) {
                if (emulation.has(side)) devices.add(new DeviceInformation(emulation.serialNumber(side), side, "", "", ""));
                continue;
            }
            if (!InMemoryServices.isPaired(core, side)) continue;
            DeviceDescriptorBridge descriptor = core.devices.descriptor(side);
            if (descriptor == null) continue;
            String[] product = descriptor.getProductId() == null ? new String[0] : descriptor.getProductId().split(";");
            devices.add(new DeviceInformation(descriptor.getBluetoothDeviceName(), side,
                    product.length > 0 ? product[0] : "", product.length > 1 ? product[1] : "",
                    descriptor.getPrivateLabel() == null ? "" : descriptor.getPrivateLabel().name()));
        }
        return devices;
    }

    @Override
    public void registerObserverAsync(DeviceDescriptorServiceObserver observer) {
        core.register(this, "", observer);
        notify(observer, devices());
    }

    @Override
    public void unregisterObserverAsync(DeviceDescriptorServiceObserver observer) {
        core.unregister(this, "", observer);
    }

    private void notifyObservers() {
        ArrayList<DeviceInformation> devices = devices();
        for (DeviceDescriptorServiceObserver observer : core.<DeviceDescriptorServiceObserver>observers(this, "")) notify(observer, devices);
    }

    private void notify(final DeviceDescriptorServiceObserver observer, final ArrayList<DeviceInformation> devices) {
        core.post(new Runnable() {
            @Override
            public void run() {
                observer.onStateChanged(new ArrayList<>(devices));
            }
        });
    }
}
