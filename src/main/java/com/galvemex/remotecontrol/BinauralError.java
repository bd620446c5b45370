/*
 * Immutable holder of up to three RemoteControlError values; the constructor keeps them as given,
 * so the either-side-or-both rule is kept by whoever builds the object, and any field may be null.
 */
package com.galvemex.remotecontrol;

/**
 * Last error per side, or one error that concerns both sides (then both side errors are null).
 */
public final class BinauralError {

    /*package*/ final RemoteControlError leftError;

    /*package*/ final RemoteControlError rightError;

    /*package*/ final RemoteControlError sideIndependentError;

    public BinauralError(
            RemoteControlError leftError,
            RemoteControlError rightError,
            RemoteControlError sideIndependentError) {
        this.leftError = leftError;
        this.rightError = rightError;
        this.sideIndependentError = sideIndependentError;
    }

    public RemoteControlError getLeftError() {
        return leftError;
    }

    public RemoteControlError getRightError() {
        return rightError;
    }

    public RemoteControlError getSideIndependentError() {
        return sideIndependentError;
    }

    @Override
    public String toString() {
        // For a side-independent error the output reads
        // leftError=null,rightError=null,sideIndependentError= followed by the error's own
        // toString text.
        return "BinauralError{" +
                "leftError=" + leftError +
                "," + "rightError=" + rightError +
                "," + "sideIndependentError=" + sideIndependentError +
                "}";
    }

}
