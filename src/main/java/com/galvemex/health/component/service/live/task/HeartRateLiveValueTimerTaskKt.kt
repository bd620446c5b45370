package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.common.map
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValue
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HeartRate

/**
 * Keeps failed results as they are and strips internal fields from successes, exposing only the
 * heart-rate value.
 */
internal fun Map<DeviceInfo, Result<LiveValueInternal<HeartRate>>>.mapToExternal(): Map<DeviceInfo, Result<LiveValue<HeartRate>>> {
    return mapValues { result ->
        result.value.map { liveValueInternal -> LiveValue(liveValueInternal.value) }
    }
}
