/*
 * Immutable pair of serial strings; the values are kept exactly as given, so an empty string and
 * null remain different cases.
 */
package com.galvemex.remotecontrol;

/**
 * Serial numbers of the left and right device; a side without device is null.
 */
public final class BinauralOptionalDeviceSerial {

    /*package*/ final String leftValue;

    /*package*/ final String rightValue;

    public BinauralOptionalDeviceSerial(
            String leftValue,
            String rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public String getLeftValue() {
        return leftValue;
    }

    public String getRightValue() {
        return rightValue;
    }

    @Override
    public String toString() {
        // With left serial A and no right device this prints
        // BinauralOptionalDeviceSerial{leftValue=A,rightValue=null}.
        return "BinauralOptionalDeviceSerial{" +
                "leftValue=" + leftValue +
                "," + "rightValue=" + rightValue +
                "}";
    }

}
