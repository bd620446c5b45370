/*
 * Requests numberOfElementsToRead elements of an array object, beginning at startingAt, which
 * defaults to 0.
 */
package com.galvemex.nativemonitoring.device.samaccess

import com.galvemex.communicationtypes.generated.DeviceObjectId

data class ArraySamReadRequest(
    override val id: DeviceObjectId,
    val startingAt: UShort = 0u,
    val numberOfElementsToRead: UShort,
) : SamReadRequest(
    id = id,
)
