/*
 * Write error for an object id the device does not support, with the message fixed at
 * construction.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toFullString

internal class SamWriteDeviceObjectNotSupportedError(id: DeviceObjectId)
    : SamWriteError() {
    override val message: String = "Cannot write object ${id.toFullString()}, is not supported for this Device"
}
