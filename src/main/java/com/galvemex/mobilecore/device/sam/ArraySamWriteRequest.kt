package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject

/**
 * `SamWriteRequest` for accessing `DeviceObject`s as arrays.
 *
 * @param deviceObject The `DeviceObject` to write to the device.
 * @param startingAt Element offset at which to start writing the array.
 */
data class ArraySamWriteRequest(
    override val deviceObject: ArrayDeviceObject<*>,
    val startingAt: UShort = 0u,
) : SamWriteRequest(deviceObject)
