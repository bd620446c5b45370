/*
 * Immutable pair of BatteryState values handed to BatteryStateObserver; the constructor takes null
 * for a side and the getters return it unchanged, so readers must check each side.
 */
package com.galvemex.remotecontrol;

/**
 * Battery state of each side; a side that reports none is null.
 */
public final class BinauralOptionalBatteryState {

    /*package*/ final BatteryState leftState;

    /*package*/ final BatteryState rightState;

    public BinauralOptionalBatteryState(
            BatteryState leftState,
            BatteryState rightState) {
        this.leftState = leftState;
        this.rightState = rightState;
    }

    public BatteryState getLeftState() {
        return leftState;
    }

    public BatteryState getRightState() {
        return rightState;
    }

    @Override
    public String toString() {
        // A side with no state prints as leftState=null or rightState=null, since concatenation
        // turns null into that text.
        return "BinauralOptionalBatteryState{" +
                "leftState=" + leftState +
                "," + "rightState=" + rightState +
                "}";
    }

}
