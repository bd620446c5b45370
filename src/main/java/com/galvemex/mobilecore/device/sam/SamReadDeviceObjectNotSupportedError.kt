/*
 * Reader error for a read of an object that the current device does not support, named by its full
 * id.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toFullString

internal class SamReadDeviceObjectNotSupportedError(id: DeviceObjectId) : SamReaderError() {
    override val message: String = "Cannot read object ${id.toFullString()}, is not supported for this Device"
}
