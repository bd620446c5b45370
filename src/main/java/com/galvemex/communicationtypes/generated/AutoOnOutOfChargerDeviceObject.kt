/*
 * Wraps an AutoOnOutOfCharger value as a serializable singular device object whose id is always
 * AUTO_ON_OUT_OF_CHARGER.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class AutoOnOutOfChargerDeviceObject(
    override val content: AutoOnOutOfCharger
) : SingularDeviceObject {

    override val id = DeviceObjectId.AUTO_ON_OUT_OF_CHARGER
}
