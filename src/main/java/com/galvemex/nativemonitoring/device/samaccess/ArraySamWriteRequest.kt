/*
 * Writes an array device object's elements from position startingAt, which defaults to 0.
 */
package com.galvemex.nativemonitoring.device.samaccess

import com.galvemex.communicationtypes.deviceobject.ArrayDeviceObject

data class ArraySamWriteRequest(
    val deviceObject: ArrayDeviceObject<*>,
    val startingAt: UShort = 0u,
) : SamWriteRequest(
    deviceObject = deviceObject,
)
