/*
 * Holds accumulated wireless statistics that start as null and have a private setter, so outside
 * code can only read them; propertyChanged is a one-time event with no payload.
 */
package com.galvemex.remotecontrol.implementation.features.accumulatedwirelessstatistics

import com.galvemex.remotecontrol.interfacemodel.common.OneTimeEvent
import com.galvemex.remotecontrol.interfacemodel.features.accumulatedwirelessstatistics.AccumulatedWirelessStatistics
import com.galvemex.remotecontrol.interfacemodel.features.accumulatedwirelessstatistics.AccumulatedWirelessStatisticsFeature

@Suppress("unused")
class AccumulatedWirelessStatisticsFeatureImpl : AccumulatedWirelessStatisticsFeature {
    override var accumulatedWirelessStatistics: AccumulatedWirelessStatistics? = null
        private set

    override val propertyChanged = OneTimeEvent<Unit>()
}
