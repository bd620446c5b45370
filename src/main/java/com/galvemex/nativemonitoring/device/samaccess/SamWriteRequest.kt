/*
 * Sealed base of write requests; it keeps only the target id, taken from the device object when
 * constructed.
 */
package com.galvemex.nativemonitoring.device.samaccess

import com.galvemex.communicationtypes.deviceobject.DeviceObject
import com.galvemex.communicationtypes.generated.DeviceObjectId

sealed class SamWriteRequest(
    deviceObject: DeviceObject,
) {
    val deviceObjectId: DeviceObjectId = deviceObject.id
}
