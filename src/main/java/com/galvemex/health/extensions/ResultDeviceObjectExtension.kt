/*
 * Unwraps the Result of a device read into typed content. Each function first rethrows a failure
 * as a device communication exception for the given device, so callers see exceptions, not Result
 * values. It then takes the single object, or the first one in the list with the wanted id. For a
 * singular object it casts the content to the requested type. For an array object it keeps only
 * the elements of that type. An object of the other kind makes the cast throw ClassCastException.
 */
package com.galvemex.health.extensions

import com.galvemex.communicationtypes.controller.StructureType
import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject
import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import com.galvemex.communicationtypes.generated.ChargingState
import com.galvemex.communicationtypes.generated.ChargingStateBox
import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.TimeInSeconds
import com.galvemex.health.device.internal.HCHealthDevice
import com.galvemex.health.exception.toDeviceCommunicationException

/**
 * Because T is reified, the final cast is checked at runtime, so content of another type throws
 * ClassCastException here rather than later at the caller.
 */
@Suppress("UnusedPrivateMember")
internal inline fun <reified T : StructureType> Result<DeviceObject>.extractContent(device: HCHealthDevice): T {
    // Converting the failure before getOrThrow means the raw throwable never reaches callers;
    // afterwards getOrThrow cannot throw.
    exceptionOrNull()?.let { throwable: Throwable ->
        throw throwable.toDeviceCommunicationException(device)
    }

    // Implicitly cast the received value to T by using a reified type T : StructureType.
    return (getOrThrow() as SingularDeviceObject).content as T
}

internal inline fun <reified T : StructureType> Result<List<DeviceObject>>.extractContentByObjectId(
    device: HCHealthDevice,
    objectId: DeviceObjectId,
): T {
    exceptionOrNull()?.let { throwable: Throwable -> throw throwable.toDeviceCommunicationException(device) }
    // first throws NoSuchElementException if no object has the id; only the first match is used if
    // several share it.
    return getOrThrow().first { deviceObject -> objectId == deviceObject.id }.let { (it as SingularDeviceObject).content } as T
}

/**
 * Shares the lookup and failure handling of extractChargingStateBox and only unwraps the
 * chargingState field.
 */
internal fun Result<List<DeviceObject>>.extractChargingState(device: HCHealthDevice): ChargingState {
    return extractChargingStateBox(device).chargingState
}

internal fun Result<List<DeviceObject>>.extractChargingStateBox(device: HCHealthDevice): ChargingStateBox {
    // Same steps as extractContentByObjectId with a fixed id and result type; the cast to
    // ChargingStateBox is checked at runtime.
    val objectId = DeviceObjectId.BATTERY_CHARGING_STATE
    exceptionOrNull()?.let { throwable: Throwable -> throw throwable.toDeviceCommunicationException(device) }
    return (
        getOrThrow()
            .first { deviceObject -> objectId == deviceObject.id }
            .let { (it as SingularDeviceObject).content } as ChargingStateBox
        )
}

internal fun Result<List<DeviceObject>>.extractTimeSinceBoot(device: HCHealthDevice): TimeInSeconds {
    // Same lookup for TIME_SINCE_REBOOT, with its content cast to TimeInSeconds.
    val objectId = DeviceObjectId.TIME_SINCE_REBOOT
    exceptionOrNull()?.let { throwable: Throwable -> throw throwable.toDeviceCommunicationException(device) }
    return (
        getOrThrow()
            .first { deviceObject -> objectId == deviceObject.id }
            .let { (it as SingularDeviceObject).content } as TimeInSeconds
        )
}

/**
 * Because filterIsInstance silently drops other elements, a wrong T yields an empty list instead
 * of an error.
 */
@Suppress("UnusedPrivateMember")
internal inline fun <reified T : StructureType> Result<DeviceObject>.extractArrayContent(device: HCHealthDevice): List<T> {
    exceptionOrNull()?.let { throwable: Throwable -> throw throwable.toDeviceCommunicationException(device) }

    // Keep only the array elements of the requested type T.
    return (getOrThrow() as ArrayDeviceObject<*>).content.filterIsInstance<T>()
}

/**
 * The content of the first object with the given id, cast to [T]; throws NoSuchElementException
 * if none matches.
 */
internal inline fun <reified T : StructureType> List<DeviceObject>.extractContentForId(id: DeviceObjectId): T =
    first { deviceObject -> id == deviceObject.id }.let { (it as SingularDeviceObject).content } as T
