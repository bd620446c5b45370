/*
 * Declares a suspending store for live values that arrive as per-device Results, generic over any
 * HealthValue type.
 */
package com.galvemex.health.component.service.live.manager

import com.galvemex.health.common.Result
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue

interface LiveDataStorageManager {
    suspend fun <T : HealthValue<T>> storeLiveValue(resultMap: Map<DeviceInfo, Result<LiveValueInternal<T>>>)
}
