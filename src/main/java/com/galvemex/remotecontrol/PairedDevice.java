/*
 * Holds a device with its client handle and cros-side value in final fields, exposed through
 * getters and toString. The constructor stores its arguments without checks, so null references
 * are kept as given.
 */
package com.galvemex.remotecontrol;

/**
 * Wraps a {@link Device} that is currently paired to the control device.
 */
public final class PairedDevice {

    /*package*/ final Device device;

    /*package*/ final int clientHandle;

    /*package*/ final CrosSideBox crosSide;

    public PairedDevice(
            Device device,
            int clientHandle,
            CrosSideBox crosSide) {
        this.device = device;
        this.clientHandle = clientHandle;
        this.crosSide = crosSide;
    }

    @Override
    public String toString() {
        // Fields are joined with commas and no spaces, e.g.
        // PairedDevice{device=...,clientHandle=3,crosSide=...}.
        return "PairedDevice{" +
                "device=" + device +
                "," + "clientHandle=" + clientHandle +
                "," + "crosSide=" + crosSide +
                "}";
    }

    public int getClientHandle() {
        return clientHandle;
    }

    public CrosSideBox getCrosSide() {
        return crosSide;
    }

    public Device getDevice() {
        return device;
    }
}
