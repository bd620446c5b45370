package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId

/**
 * `SamReadRequest` for accessing `DeviceObject`s as arrays.
 *
 * @param id The object ID assigned to the `DeviceObject` definition.
 * @param startingAt Element offset at which to start reading the array.
 * @param numberOfElements Number of elements which are to be read.
 */
data class ArraySamReadRequest(
    override val id: DeviceObjectId,
    val startingAt: UShort = 0u,
    val numberOfElements: UShort,
) : SamReadRequest(id)
