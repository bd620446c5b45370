/*
 * Immutable value pair for one side's battery; the percentage is stored as given, with no clamp to
 * 0..100, and the getters return the fields unchanged.
 */
package com.galvemex.remotecontrol;

/**
 * Battery charge of one hearing device and whether it is charging.
 */
public final class BatteryState {

    /*package*/ final int chargePercentage;

    /*package*/ final boolean isCharging;

    public BatteryState(
            int chargePercentage,
            boolean isCharging) {
        this.chargePercentage = chargePercentage;
        this.isCharging = isCharging;
    }

    public int getChargePercentage() {
        return chargePercentage;
    }

    public boolean getIsCharging() {
        return isCharging;
    }

    @Override
    public String toString() {
        // For 80 percent while charging this gives
        // BatteryState{chargePercentage=80,isCharging=true}.
        return "BatteryState{" +
                "chargePercentage=" + chargePercentage +
                "," + "isCharging=" + isCharging +
                "}";
    }

}
