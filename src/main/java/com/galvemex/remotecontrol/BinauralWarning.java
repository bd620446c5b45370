/*
 * Immutable holder of up to three RemoteControlWarning values, kept as given; the constructor does
 * not enforce the either-side-or-both rule, so builders must keep it, and any field may be null.
 */
package com.galvemex.remotecontrol;

/**
 * Last warning per side, or one warning that concerns both sides (then both side warnings are null).
 */
public final class BinauralWarning {

    /*package*/ final RemoteControlWarning leftWarning;

    /*package*/ final RemoteControlWarning rightWarning;

    /*package*/ final RemoteControlWarning sideIndependentWarning;

    /**
     * Argument order is left, right, then side-independent; because all three have the same type,
     * swapping the first two would move a warning to the other side without any error.
     */
    public BinauralWarning(
            RemoteControlWarning leftWarning,
            RemoteControlWarning rightWarning,
            RemoteControlWarning sideIndependentWarning) {
        this.leftWarning = leftWarning;
        this.rightWarning = rightWarning;
        this.sideIndependentWarning = sideIndependentWarning;
    }

    public RemoteControlWarning getLeftWarning() {
        return leftWarning;
    }

    public RemoteControlWarning getRightWarning() {
        return rightWarning;
    }

    public RemoteControlWarning getSideIndependentWarning() {
        return sideIndependentWarning;
    }

    @Override
    public String toString() {
        return "BinauralWarning{" +
                "leftWarning=" + leftWarning +
                "," + "rightWarning=" + rightWarning +
                "," + "sideIndependentWarning=" + sideIndependentWarning +
                "}";
    }

}
