/*
 * Wraps a HeartRateDspDemoInput as a serializable singular device object, tagged with the
 * SET_HEART_RATE_DSP_DEMO_MODE_ACTION id that is assigned in the class body.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetHeartRateDspDemoModeActionDeviceObject(override val content: HeartRateDspDemoInput): SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.SET_HEART_RATE_DSP_DEMO_MODE_ACTION
}
