/*
 * Wraps a device object to be written; the sealed interface has one case, Singular, which holds a
 * SingularDeviceObject.
 */
package com.galvemex.health.device.samaccess

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

sealed interface SamWriteRequest {
    val deviceObject: DeviceObject

    data class Singular(override val deviceObject: SingularDeviceObject) : SamWriteRequest
}
