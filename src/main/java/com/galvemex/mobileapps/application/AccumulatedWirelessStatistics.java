package com.galvemex.mobileapps.application;

/**
 *  Relevant counters of wireless links.
 */
public final class AccumulatedWirelessStatistics {
    /**
     *  Number of successfully received HFP frames on classic Bluetooth over the whole hearing day.
     */
    final long btClassicHfpAudioFramesSuccess;

    /**
     *  Number of lost HFP frames on classic Bluetooth over the whole hearing day.
     */
    final long btClassicHfpAudioFramesLost;

    /**
     *  Number of successfully received frames (LL frames) on classic Bluetooth for streaming over
     *  the whole hearing day.
     */
    final long btClassicA2dpAudioFramesSuccess;

    /**
     *  Number of buffer underflow events detected on classic Bluetooth over the whole hearing day.
     */
    final int btClassicA2dpBufferUnderflows;

    /**
     *  Number of buffer overrun events detected on classic Bluetooth over the whole hearing day.
     */
    final int btClassicA2dpBufferOverflows;

    /**
     *  Number of successful connection events on BLE over the whole hearing day.
     */
    final long bleConnectionEventSuccess;

    /**
     *  Number of lost connection events on BLE over the whole hearing day.
     */
    final long bleConnectionEventLost;

    /**
     *  Number of successfully received DM packets on proprietary connection-oriented wireless link
     *  over the whole hearing day.
     */
    final long dmRxPacketSuccess;

    /**
     *  Number of lost DM packets on proprietary connection-oriented wireless link over the whole
     *  hearing day.
     */
    final long dmRxPacketLost;

    /**
     *  Number of successfully received audio frames on proprietary connection-oriented wireless
     *  link over the whole hearing day.
     */
    final long dmAudioFramesSuccess;

    /**
     *  Number of lost audio frames on proprietary connection-oriented wireless link over the whole
     *  hearing day.
     */
    final long dmAudioFramesLost;

    /**
     *  Number of successfully received packets on the proprietary bi-directional legacy wireless
     *  link over the whole hearing day.
     */
    final long sbpPacketSuccess;

    /**
     *  Number of lost packets on the proprietary bi-directional legacy wireless link over the whole
     *  hearing day.
     */
    final long sbpPacketLost;

    /**
     *  Number of bad audio transitions on proprietary bi-directional legacy wireless link over the
     *  whole hearing day.
     */
    final long sbpBadAudioTransitions;

    /**
     *  Number of successfully received control data on proprietary bi-directional legacy wireless
     *  link over the whole hearing day.
     */
    final long sbpCtrlDataRxSuccess;

    /**
     *  Number of lost control data on proprietary bi-directional legacy wireless link over the
     *  whole hearing day.
     */
    final long sbpCtrlDataRxLost;

    /**
     * Immutable snapshot of daily link counters; most counters are long, but the two A2DP buffer
     * counters are int.
     */
    public AccumulatedWirelessStatistics(
            long btClassicHfpAudioFramesSuccess,
            long btClassicHfpAudioFramesLost,
            long btClassicA2dpAudioFramesSuccess,
            int btClassicA2dpBufferUnderflows,
            int btClassicA2dpBufferOverflows,
            long bleConnectionEventSuccess,
            long bleConnectionEventLost,
            long dmRxPacketSuccess,
            long dmRxPacketLost,
            long dmAudioFramesSuccess,
            long dmAudioFramesLost,
            long sbpPacketSuccess,
            long sbpPacketLost,
            long sbpBadAudioTransitions,
            long sbpCtrlDataRxSuccess,
            long sbpCtrlDataRxLost) {
        this.btClassicHfpAudioFramesSuccess = btClassicHfpAudioFramesSuccess;
        this.btClassicHfpAudioFramesLost = btClassicHfpAudioFramesLost;
        this.btClassicA2dpAudioFramesSuccess = btClassicA2dpAudioFramesSuccess;
        this.btClassicA2dpBufferUnderflows = btClassicA2dpBufferUnderflows;
        this.btClassicA2dpBufferOverflows = btClassicA2dpBufferOverflows;
        this.bleConnectionEventSuccess = bleConnectionEventSuccess;
        this.bleConnectionEventLost = bleConnectionEventLost;
        this.dmRxPacketSuccess = dmRxPacketSuccess;
        this.dmRxPacketLost = dmRxPacketLost;
        this.dmAudioFramesSuccess = dmAudioFramesSuccess;
        this.dmAudioFramesLost = dmAudioFramesLost;
        this.sbpPacketSuccess = sbpPacketSuccess;
        this.sbpPacketLost = sbpPacketLost;
        this.sbpBadAudioTransitions = sbpBadAudioTransitions;
        this.sbpCtrlDataRxSuccess = sbpCtrlDataRxSuccess;
        this.sbpCtrlDataRxLost = sbpCtrlDataRxLost;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof also returns false for null, so equals(null) is false without a separate
        // check.
        if (!(obj instanceof AccumulatedWirelessStatistics))
            return false;
        AccumulatedWirelessStatistics other = (AccumulatedWirelessStatistics) obj;
        // Compares all sixteen counters by value; two snapshots are equal only when every counter
        // matches.
        return this.btClassicHfpAudioFramesSuccess == other.btClassicHfpAudioFramesSuccess
            && this.btClassicHfpAudioFramesLost == other.btClassicHfpAudioFramesLost
            && this.btClassicA2dpAudioFramesSuccess == other.btClassicA2dpAudioFramesSuccess
            && this.btClassicA2dpBufferUnderflows == other.btClassicA2dpBufferUnderflows
            && this.btClassicA2dpBufferOverflows == other.btClassicA2dpBufferOverflows
            && this.bleConnectionEventSuccess == other.bleConnectionEventSuccess
            && this.bleConnectionEventLost == other.bleConnectionEventLost
            && this.dmRxPacketSuccess == other.dmRxPacketSuccess
            && this.dmRxPacketLost == other.dmRxPacketLost
            && this.dmAudioFramesSuccess == other.dmAudioFramesSuccess
            && this.dmAudioFramesLost == other.dmAudioFramesLost
            && this.sbpPacketSuccess == other.sbpPacketSuccess
            && this.sbpPacketLost == other.sbpPacketLost
            && this.sbpBadAudioTransitions == other.sbpBadAudioTransitions
            && this.sbpCtrlDataRxSuccess == other.sbpCtrlDataRxSuccess
            && this.sbpCtrlDataRxLost == other.sbpCtrlDataRxLost;
    }

    @Override
    public int hashCode() {
        // The hash starts at 17 and folds in each field with a multiplier of 31; int fields are
        // added directly.
        int __result = 17;
        // Each long is folded to an int by XORing its high and low halves. For example,
        // 0x1_00000001 becomes 1 ^ 1 = 0, so it hashes the same as 0.
        __result = 31 * __result + (int) (this.btClassicHfpAudioFramesSuccess ^ (this.btClassicHfpAudioFramesSuccess >>> 32));
        __result = 31 * __result + (int) (this.btClassicHfpAudioFramesLost ^ (this.btClassicHfpAudioFramesLost >>> 32));
        __result = 31 * __result + (int) (this.btClassicA2dpAudioFramesSuccess ^ (this.btClassicA2dpAudioFramesSuccess >>> 32));
        // The int counters are added as they are, with no folding.
        __result = 31 * __result + this.btClassicA2dpBufferUnderflows;
        __result = 31 * __result + this.btClassicA2dpBufferOverflows;
        __result = 31 * __result + (int) (this.bleConnectionEventSuccess ^ (this.bleConnectionEventSuccess >>> 32));
        __result = 31 * __result + (int) (this.bleConnectionEventLost ^ (this.bleConnectionEventLost >>> 32));
        __result = 31 * __result + (int) (this.dmRxPacketSuccess ^ (this.dmRxPacketSuccess >>> 32));
        __result = 31 * __result + (int) (this.dmRxPacketLost ^ (this.dmRxPacketLost >>> 32));
        __result = 31 * __result + (int) (this.dmAudioFramesSuccess ^ (this.dmAudioFramesSuccess >>> 32));
        __result = 31 * __result + (int) (this.dmAudioFramesLost ^ (this.dmAudioFramesLost >>> 32));
        __result = 31 * __result + (int) (this.sbpPacketSuccess ^ (this.sbpPacketSuccess >>> 32));
        __result = 31 * __result + (int) (this.sbpPacketLost ^ (this.sbpPacketLost >>> 32));
        __result = 31 * __result + (int) (this.sbpBadAudioTransitions ^ (this.sbpBadAudioTransitions >>> 32));
        __result = 31 * __result + (int) (this.sbpCtrlDataRxSuccess ^ (this.sbpCtrlDataRxSuccess >>> 32));
        __result = 31 * __result + (int) (this.sbpCtrlDataRxLost ^ (this.sbpCtrlDataRxLost >>> 32));
        return __result;
    }

    @Override
    public String toString() {
        // Prints every field as name=value, separated by commas, inside braces.
        return "AccumulatedWirelessStatistics" + "{" +
                "btClassicHfpAudioFramesSuccess=" + this.btClassicHfpAudioFramesSuccess + "," +
                "btClassicHfpAudioFramesLost=" + this.btClassicHfpAudioFramesLost + "," +
                "btClassicA2dpAudioFramesSuccess=" + this.btClassicA2dpAudioFramesSuccess + "," +
                "btClassicA2dpBufferUnderflows=" + this.btClassicA2dpBufferUnderflows + "," +
                "btClassicA2dpBufferOverflows=" + this.btClassicA2dpBufferOverflows + "," +
                "bleConnectionEventSuccess=" + this.bleConnectionEventSuccess + "," +
                "bleConnectionEventLost=" + this.bleConnectionEventLost + "," +
                "dmRxPacketSuccess=" + this.dmRxPacketSuccess + "," +
                "dmRxPacketLost=" + this.dmRxPacketLost + "," +
                "dmAudioFramesSuccess=" + this.dmAudioFramesSuccess + "," +
                "dmAudioFramesLost=" + this.dmAudioFramesLost + "," +
                "sbpPacketSuccess=" + this.sbpPacketSuccess + "," +
                "sbpPacketLost=" + this.sbpPacketLost + "," +
                "sbpBadAudioTransitions=" + this.sbpBadAudioTransitions + "," +
                "sbpCtrlDataRxSuccess=" + this.sbpCtrlDataRxSuccess + "," +
                "sbpCtrlDataRxLost=" + this.sbpCtrlDataRxLost +
                "}";
    }

    public long getBleConnectionEventLost() {
        return bleConnectionEventLost;
    }

    public long getBleConnectionEventSuccess() {
        return bleConnectionEventSuccess;
    }

    public long getBtClassicA2dpAudioFramesSuccess() {
        return btClassicA2dpAudioFramesSuccess;
    }

    public int getBtClassicA2dpBufferOverflows() {
        return btClassicA2dpBufferOverflows;
    }

    public int getBtClassicA2dpBufferUnderflows() {
        return btClassicA2dpBufferUnderflows;
    }

    public long getBtClassicHfpAudioFramesLost() {
        return btClassicHfpAudioFramesLost;
    }

    public long getBtClassicHfpAudioFramesSuccess() {
        return btClassicHfpAudioFramesSuccess;
    }

    public long getDmAudioFramesLost() {
        return dmAudioFramesLost;
    }

    public long getDmAudioFramesSuccess() {
        return dmAudioFramesSuccess;
    }

    public long getDmRxPacketLost() {
        return dmRxPacketLost;
    }

    public long getDmRxPacketSuccess() {
        return dmRxPacketSuccess;
    }

    public long getSbpBadAudioTransitions() {
        return sbpBadAudioTransitions;
    }

    public long getSbpCtrlDataRxLost() {
        return sbpCtrlDataRxLost;
    }

    public long getSbpCtrlDataRxSuccess() {
        return sbpCtrlDataRxSuccess;
    }

    public long getSbpPacketLost() {
        return sbpPacketLost;
    }

    public long getSbpPacketSuccess() {
        return sbpPacketSuccess;
    }
}
