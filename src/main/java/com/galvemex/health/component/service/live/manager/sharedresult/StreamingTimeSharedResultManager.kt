/*
 * Derives a per-device StreamingTime result from a backing AmbientAndStreamingTime manager. The
 * MappingSharedResultManager base forwards fetch, cancel and timeout calls, and mapResult rewraps
 * each device's value.
 */
package com.galvemex.health.component.service.live.manager.sharedresult

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.AmbientAndStreamingTime
import com.galvemex.health.model.log.StreamingTime

/**
 * Extracts [StreamingTime] out from [AmbientAndStreamingTime]
 */
internal class StreamingTimeSharedResultManager(
    backingManager: SingleTypeSharedResultManager<AmbientAndStreamingTime>
) : MappingSharedResultManager<StreamingTime, AmbientAndStreamingTime>(backingManager) {

    override fun mapResult(
        receivedResult: Map<DeviceInfo, Result<LiveValueInternal<AmbientAndStreamingTime>>>
    ): Map<DeviceInfo, Result<LiveValueInternal<StreamingTime>>> {
        // Device keys are preserved, and each Result is transformed through its map extension.
        return receivedResult.mapValues { deviceResult ->
            deviceResult.value.map { it.toStreamingTimeLiveValue() }
        }
    }

    private fun LiveValueInternal<AmbientAndStreamingTime>.toStreamingTimeLiveValue(): LiveValueInternal<StreamingTime> {
        // A null streamingTime is replaced with StreamingTime.INITIAL, and serviceData is carried
        // over unchanged.
        return LiveValueInternal(
            value = this.value.streamingTime ?: StreamingTime.INITIAL,
            serviceData = this.serviceData
        )
    }
}
