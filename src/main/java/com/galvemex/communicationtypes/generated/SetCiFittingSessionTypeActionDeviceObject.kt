/*
 * Serializable singular device object pairing a FittingSessionTypeBox payload with the fixed
 * fitting-session-type action id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetCiFittingSessionTypeActionDeviceObject(
    override val content: FittingSessionTypeBox
) : SingularDeviceObject {
    /**
     * Not a constructor parameter, so equality compares content only.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_CI_FITTING_SESSION_TYPE_ACTION
}
