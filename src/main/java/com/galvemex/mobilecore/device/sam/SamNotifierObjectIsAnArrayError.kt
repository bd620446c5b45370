/*
 * Error that rejects a notification subscription for an array object, naming the object by its
 * full id.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toFullString

internal class SamNotifierObjectIsAnArrayError(deviceObjectId: DeviceObjectId) : SamNotifierError() {
    override val message: String = "ObjectId[${deviceObjectId.toFullString()}] doesn't support notifications as it is an array"
}
