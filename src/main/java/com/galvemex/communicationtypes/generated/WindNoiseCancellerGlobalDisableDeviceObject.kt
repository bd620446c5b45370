/*
 * Wraps a WindNoiseCancellerGlobalDisable payload as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class WindNoiseCancellerGlobalDisableDeviceObject(
    override val content: WindNoiseCancellerGlobalDisable
) : SingularDeviceObject {
    /**
     * The id is fixed by the class, so it is the same whatever the content holds.
     */
    override val id: DeviceObjectId = DeviceObjectId.WIND_NOISE_CANCELLER_GLOBAL_DISABLE
}
