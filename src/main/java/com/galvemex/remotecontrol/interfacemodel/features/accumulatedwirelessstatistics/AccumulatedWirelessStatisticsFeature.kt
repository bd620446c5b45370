package com.galvemex.remotecontrol.interfacemodel.features.accumulatedwirelessstatistics

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.Feature

/**
 * Provides access to a remote device's accumulated statistics for wireless connectivity.
 */
interface AccumulatedWirelessStatisticsFeature: Feature<Unit, OneTimeEvent<Unit>> {

    /**
     * Read on demand; callers should not assume the counters stay unchanged between reads, as the
     * feature only declares this value.
     */
    val accumulatedWirelessStatistics: AccumulatedWirelessStatistics?
}
