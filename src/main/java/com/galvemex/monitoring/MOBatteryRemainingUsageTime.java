package com.galvemex.monitoring;

/**
 * The remaining usage time of the battery and its quality attribute.
 */
public final class MOBatteryRemainingUsageTime {
    /**
     * The battery remaining usage time.
     */
    final int remainingUsageTime;

    /**
     * The quality of the estimated remaining usage time.
     */
    final MORemainingUsageTimeQuality quality;

    /**
     * Constructor.
     */
    public MOBatteryRemainingUsageTime(int remainingUsageTime,
            MORemainingUsageTimeQuality quality) {
        // The unit of remainingUsageTime is not fixed by this class; quality tells how far to
        // trust the estimate.
        this.remainingUsageTime = remainingUsageTime;
        this.quality = quality;
    }

    @Override
    public String toString() {
        return "MOBatteryRemainingUsageTime{"
        + "remainingUsageTime=" + remainingUsageTime 
        + ",quality=" + quality 
        + "}";
    }

    public MORemainingUsageTimeQuality getQuality() {
        return quality;
    }

    public int getRemainingUsageTime() {
        // The value is not range-checked and may be zero or negative as delivered.
        return remainingUsageTime;
    }

}
