/*
 * Holds five immutable flags, one for each supported feature category: battery state, Roger,
 * accumulated wireless statistics, persistent fine tuning and a writeable static toggle sequence.
 */
package com.galvemex.remotecontrol;

/**
 * Provides a list of supported feature categories
 */
public final class SupportedFeatures {

    public boolean getBatteryState() {
        return batteryState;
    }

    public boolean getRoger() {
        return roger;
    }

    public boolean getAccumulatedWirelessStatistics() {
        return accumulatedWirelessStatistics;
    }

    public boolean getPersistentFineTuning() {
        return persistentFineTuning;
    }

    public boolean getWriteableStaticToggleSequence() {
        return writeableStaticToggleSequence;
    }

    /**
     * All five parameters are boolean, so passing them in the wrong order still compiles; the
     * order is battery state, Roger, statistics, fine tuning and then toggle sequence.
     */
    public SupportedFeatures(boolean batteryState,
                             boolean roger,
                             boolean accumulatedWirelessStatistics,
                             boolean persistentFineTuning,
                             boolean writeableStaticToggleSequence) {
        this.batteryState = batteryState;
        this.roger = roger;
        this.accumulatedWirelessStatistics = accumulatedWirelessStatistics;
        this.persistentFineTuning = persistentFineTuning;
        this.writeableStaticToggleSequence = writeableStaticToggleSequence;
    }

    @Override
    public String toString() {
        return "SupportedFeatures{" +
                "batteryState=" + this.batteryState +
                "," + "roger=" + this.roger +
                "," + "accumulatedWirelessStatistics=" + this.accumulatedWirelessStatistics +
                "," + "persistentFineTuning=" + this.persistentFineTuning +
                "," + "writeableStaticToggleSequence=" + this.writeableStaticToggleSequence +
                "}";
    }

    /**
     * No equals or hashCode is defined, so two instances compare by identity, not by their flag
     * values.
     */
    final boolean batteryState;
    final boolean roger;
    final boolean accumulatedWirelessStatistics;
    final boolean persistentFineTuning;
    final boolean writeableStaticToggleSequence;
}
