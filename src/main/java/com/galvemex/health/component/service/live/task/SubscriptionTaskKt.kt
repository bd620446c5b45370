package com.galvemex.health.component.service.live.task

import com.galvemex.health.common.Result
import com.galvemex.health.logger.logD
import com.galvemex.health.model.DeviceInfo
import com.galvemex.health.model.LiveValueInternal
import com.galvemex.health.model.log.HealthValue

/**
 * Logs the live value or the error for each device, keyed by serial number.
 */
internal fun <T : HealthValue<T>> Map<DeviceInfo, Result<LiveValueInternal<T>>>.logLiveResults(tag: String) {
    forEach {
        it.value.successOrNull?.let { success ->
            logD(tag, "Device: ${it.key.serialNumber} has LIVE value ${success.result.value}")
        }

        it.value.asFailure?.let { failure ->
            logD(tag, "Device: ${it.key.serialNumber} LIVE value error: ${failure.error}")
        }
    }
}

/**
 * Logs the stored value for each device, keyed by serial number.
 */
internal fun <T : HealthValue<T>> Map<DeviceInfo, T>.logPersistedResult(tag: String) {
    forEach {
        logD(tag, "Device: ${it.key.serialNumber} has PERSISTED value ${it.value}")
    }
}
