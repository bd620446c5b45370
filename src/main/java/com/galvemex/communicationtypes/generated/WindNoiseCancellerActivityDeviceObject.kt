/*
 * Device object that pairs a FeatureActivity content with the fixed id
 * WIND_NOISE_CANCELLER_ACTIVITY, and is serializable with kotlinx.serialization.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject

import kotlinx.serialization.Serializable

@Serializable
data class WindNoiseCancellerActivityDeviceObject(

    override val content: FeatureActivity
) : SingularDeviceObject {

    override val id: DeviceObjectId = DeviceObjectId.WIND_NOISE_CANCELLER_ACTIVITY
}
