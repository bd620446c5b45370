/*
 * Carries an AbsoluteStrength as the payload of a serializable singular device object for setting
 * comfort control strength.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class SetComfortControlStrengthActionDeviceObject(
    override val content: AbsoluteStrength,
) : SingularDeviceObject {
    /**
     * The id is fixed here, which ties this class to the comfort action even though its content
     * matches the clarity variant.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_COMFORT_CONTROL_STRENGTH_ACTION
}
