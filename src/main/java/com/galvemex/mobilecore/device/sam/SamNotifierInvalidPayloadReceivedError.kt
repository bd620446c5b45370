/*
 * Error for a notification whose payload is invalid for the object it names; the message carries
 * the object's full id and the raw bytes in hex.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.mobilecore.utils.toFullString
import com.galvemex.mobilecore.utils.toHexString

internal class SamNotifierInvalidPayloadReceivedError(deviceObjectId: DeviceObjectId, payload: UByteArray) :
    SamNotifierError() {
    override val message: String = "Received notification for ${deviceObjectId.toFullString()} with an invalid payload [${payload.toHexString()}]"
}
