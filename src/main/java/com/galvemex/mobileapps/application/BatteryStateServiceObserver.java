/*
 * Receives both sides' battery state and charge in one call, so a change on either side delivers
 * all four values.
 */
package com.galvemex.mobileapps.application;

/**
 * Observer of BatteryStateService: battery state and state of charge per side; null where a side
 * reports none.
 */
public abstract class BatteryStateServiceObserver {
    public abstract void onStateChanged(BatteryState leftBatteryState, BatteryState rightBatteryState, BatteryStateOfCharge leftBatteryStateOfCharge, BatteryStateOfCharge rightBatteryStateOfCharge);
}
