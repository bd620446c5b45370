/*
 * Adapts a backing AmbientAndStreamingTime manager into one that yields AmbientTimeStatistics per
 * device. The MappingSharedResultManager base forwards fetch, cancel and timeout calls to the
 * backing manager, and mapResult rewraps each device's value.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.AmbientTimeStatistics

/**
 * Maps [AmbientAndStreamingTime] results to [AmbientTimeStatistics] results holding the initial value
 */
internal class AmbientTimeSharedResultManager(
    backingManager: SingleTypeSharedResultManager<AmbientAndStreamingTime>
) : MappingSharedResultManager<AmbientTimeStatistics, AmbientAndStreamingTime>(backingManager) {

    override fun mapResult(
        receivedResult: Map<DeviceInfo, Result<LiveValueInternal<AmbientAndStreamingTime>>>
    ): Map<DeviceInfo, Result<LiveValueInternal<AmbientTimeStatistics>>> {
        // Device keys are kept as they are, and only each per-device Result is transformed through
        // its map extension.
        return receivedResult.mapValues { deviceResult ->
            deviceResult.value.map { it.toAmbientTimeLiveValue() }
        }
    }

    private fun LiveValueInternal<AmbientAndStreamingTime>.toAmbientTimeLiveValue(): LiveValueInternal<AmbientTimeStatistics> {
        // The received ambient and streaming figures are dropped: the value is always
        // AmbientTimeStatistics.INITIAL, and only serviceData is carried over.
        return LiveValueInternal(
            value = AmbientTimeStatistics.INITIAL,
            serviceData = this.serviceData
        )
    }
}
