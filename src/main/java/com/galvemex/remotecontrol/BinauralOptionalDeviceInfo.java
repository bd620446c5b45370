/*
 * Immutable pair of DeviceInfo values, one per side; nothing is checked, so either side may be
 * null and callers must test it before use.
 */
package com.galvemex.remotecontrol;

/**
 * Device info of the left and right device; a side without device is null.
 */
public final class BinauralOptionalDeviceInfo {

    /*package*/ final DeviceInfo leftValue;

    /*package*/ final DeviceInfo rightValue;

    public BinauralOptionalDeviceInfo(
            DeviceInfo leftValue,
            DeviceInfo rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public DeviceInfo getLeftValue() {
        return leftValue;
    }

    public DeviceInfo getRightValue() {
        return rightValue;
    }

    @Override
    public String toString() {
        // With only the left device present, the output ends in rightValue=null, while the left
        // side uses DeviceInfo's own text.
        return "BinauralOptionalDeviceInfo{" +
                "leftValue=" + leftValue +
                "," + "rightValue=" + rightValue +
                "}";
    }

}
