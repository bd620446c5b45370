/*
 * Each call carries both sides together, and either side may be null.
 */
package com.galvemex.remotecontrol;

/**
 * Informed whenever the battery state of a side changes.
 */
public interface BatteryStateObserver {
    void batteryStateChanged(BinauralOptionalBatteryState state);
}
