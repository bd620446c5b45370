/*
 * Error for an object that cannot be subscribed to; the message includes the object's volatility
 * name, which it takes from the id through the generated volatility extension.
 */
package com.galvemex.mobilecore.device.sam

import com.galvemex.communicationtypes.generated.DeviceObjectId
import com.galvemex.communicationtypes.generated.volatility
import com.galvemex.mobilecore.utils.toFullString

internal class SamNotifierObjectDoesNotSupportNotificationsError(deviceObjectId: DeviceObjectId) : SamNotifierError() {
    override val message: String =
        "ObjectId[${deviceObjectId.toFullString()}] doesn't support notifications because is not notifiable and its volatility(${deviceObjectId.volatility.name}) is not Volatile or Persistent"
}
