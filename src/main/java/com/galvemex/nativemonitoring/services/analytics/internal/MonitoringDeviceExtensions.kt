/*
 * Reads device objects at background priority and converts them. Single reads convert the answer
 * inside mapCatching, so a conversion exception becomes a failed Result. Array reads either stream
 * one ArrayDeviceObject per request as a Flow or return one as a Result. Ids can also be checked
 * against the device's supported-object map.
 */
package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.nativemonitoring.common.MonitoringError
import com.galvemex.nativemonitoring.common.internal.extensions.toArraySAMReadRequest
import com.galvemex.nativemonitoring.common.internal.extensions.toFittingDate
import com.galvemex.nativemonitoring.common.internal.extensions.toRollingLogState
import com.galvemex.nativemonitoring.device.MonitoringDevice
import com.galvemex.nativemonitoring.device.ObjectAccessPriority
import com.galvemex.nativemonitoring.device.samaccess.ArraySamReadRequest
import com.galvemex.nativemonitoring.device.samaccess.SingularSamReadRequest

import java.time.Instant

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal suspend fun MonitoringDevice.readFittingDate(): Result<Instant> =
    read(SingularSamReadRequest(DeviceObjectId.FITTING_ID), ObjectAccessPriority.BACKGROUND)
        .mapCatching { it.toFittingDate() }

internal suspend fun MonitoringDevice.readRollingLogState(stateObjectId: DeviceObjectId): Result<RollingLogState> =
    read(SingularSamReadRequest(stateObjectId), ObjectAccessPriority.BACKGROUND)
        .mapCatching { it.toRollingLogState() }

@Suppress("NOTHING_TO_INLINE")
internal inline fun MonitoringDevice.readArrayDeviceObjects(
    requests: List<ArrayDeviceObjectRequest>,
): Flow<ArrayDeviceObject<*>> =
    readArrayDeviceObjectsWithArraySamReadRequest(requests.map {
        it.toArraySAMReadRequest()
    })

/**
 * The flow is cold: nothing is read until it is collected, and then requests are read one at a
 * time and emitted in list order. A failed read is rethrown by getOrThrow, and a non-array object
 * throws MonitoringError.Internal; either ends collection, while an empty list completes with no
 * elements.
 */
internal fun MonitoringDevice.readArrayDeviceObjectsWithArraySamReadRequest(
    requests: List<ArraySamReadRequest>,
): Flow<ArrayDeviceObject<*>> = flow {
    requests.forEach {
        emit(
            read(it, ObjectAccessPriority.BACKGROUND)
                .getOrThrow()
                .let { deviceObject ->
                    if (deviceObject !is ArrayDeviceObject<*>) {
                        throw MonitoringError.Internal(
                            "Unexpected singular device object $deviceObject",
                        )
                    }
                    deviceObject
                },
        )
    }
}

/**
 * Unlike the flow variant, a non-array object here becomes a failed Result instead of being thrown
 * to the caller.
 */
internal suspend fun MonitoringDevice.readArrayDeviceObject(
    requests: ArraySamReadRequest,
): Result<ArrayDeviceObject<*>> =
    read(requests, ObjectAccessPriority.BACKGROUND).mapCatching {
        (it as? ArrayDeviceObject<*>)
            ?: throw MonitoringError.Internal(
                "Failed to map calling object into ArrayDeviceObject",
            )
    }

/**
 * True only when every given id is a key of the current supported map; with no ids at all
 * containsAll returns true.
 */
internal fun MonitoringDevice.areObjectsSupported(vararg objectIds: DeviceObjectId): Boolean =
    supportedDeviceObjects.value.keys.containsAll(objectIds.toList())
