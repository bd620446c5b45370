/*
 * Declares a suspending read that returns one health log per device for a request, typed by the
 * caller's HealthValue.
 */
package com.galvemex.health.data

import com.galvemex.health.log.HealthDataRequest
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

internal interface HealthLogReader {
    suspend fun <T: HealthValue<T>> getHealthLog(request: HealthDataRequest): Map<DeviceInfo, HealthLog<T>>
}
