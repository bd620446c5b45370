package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider

import com.galvemex.mobileapps.application.configuration.ConfigurationActions
import com.galvemex.mobileapps.application.configuration.ConfigurationProperties
import kotlinx.coroutines.flow.Flow
import android.util.Log
import com.galvemex.mobileapps.application.DeviceKey
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.map

/**
 * Implementations keep optionIds and the indices emitted or accepted in the same order over one
 * options list.
 */
interface TapAdjustment {
    val titleId: Int
    val optionIds: List<Int>

    fun selectedOptionIndexFlow(properties: ConfigurationProperties): Flow<Int>
    suspend fun selectOption(optionIndex: Int, actions: ConfigurationActions)
}

// Maps each per-device state map to the index of this device's value in options; -1 if the device key can't be resolved.
fun <T> Flow<Map<DeviceKey, T>>.selectedIndexFlow(
    deviceKey: Deferred<DeviceKey>,
    options: List<T>
): Flow<Int> = map { value ->
    try {
        val key = deviceKey.await()
        // A device missing from the map gives null, which indexOf turns into -1 as well.
        options.indexOf(value[key])
    } catch (e: Exception) {
        // Failure is reported as -1, so the flow keeps emitting instead of terminating.
        Log.e("TapAdjustment", "Device not found", e)
        -1
    }
}
