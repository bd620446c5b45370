/*
 * Error for an object id the connected device does not list as supported; the message uses the
 * full id.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toFullString

internal class SamNotifierObjectIsNotSupportedError(deviceObjectId: DeviceObjectId) : SamNotifierError() {
    override val message: String = "ObjectId[${deviceObjectId.toFullString()}] is not supported by the device"
}
