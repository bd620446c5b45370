/*
 * Immutable holder of the two sides' DeviceModelStateBox values; the constructor accepts null for
 * either side, and the getters hand back exactly what was stored.
 */
package com.galvemex.remotecontrol;

/**
 * Model state of each side; a side without device is null.
 */
public final class BinauralDeviceModelState {

    /*package*/ final DeviceModelStateBox leftState;

    /*package*/ final DeviceModelStateBox rightState;

    public BinauralDeviceModelState(
            DeviceModelStateBox leftState,
            DeviceModelStateBox rightState) {
        this.leftState = leftState;
        this.rightState = rightState;
    }

    public DeviceModelStateBox getLeftState() {
        return leftState;
    }

    public DeviceModelStateBox getRightState() {
        return rightState;
    }

    @Override
    public String toString() {
        // A null side prints as leftState=null, because string concatenation turns null into that
        // text.
        return "BinauralDeviceModelState{" +
                "leftState=" + leftState +
                "," + "rightState=" + rightState +
                "}";
    }

}
