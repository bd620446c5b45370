/*
 * Immutable pair of PairedDevice values, one per side, stored unchecked; a null side means no
 * device, and readers must test for it.
 */
package com.galvemex.remotecontrol;

/**
 * Paired device of each side; a side without device is null.
 */
public final class BinauralOptionalPairedDevice {

    /*package*/ final PairedDevice leftValue;

    /*package*/ final PairedDevice rightValue;

    public BinauralOptionalPairedDevice(
            PairedDevice leftValue,
            PairedDevice rightValue) {
        this.leftValue = leftValue;
        this.rightValue = rightValue;
    }

    public PairedDevice getLeftValue() {
        return leftValue;
    }

    public PairedDevice getRightValue() {
        return rightValue;
    }

    @Override
    public String toString() {
        // A missing side appears as rightValue=null, since concatenation turns null into that
        // text.
        return "BinauralOptionalPairedDevice{" +
                "leftValue=" + leftValue +
                "," + "rightValue=" + rightValue +
                "}";
    }

}
