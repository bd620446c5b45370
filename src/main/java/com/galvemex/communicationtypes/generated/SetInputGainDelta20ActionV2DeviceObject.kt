/*
 * Wraps a SetInputGainDelta20ActionV2 payload as a serializable singular device object with a
 * constant id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetInputGainDelta20ActionV2DeviceObject(
    override val content: SetInputGainDelta20ActionV2,
) : SingularDeviceObject {
    /**
     * Declared in the body, so the data class's equals, hashCode and copy ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_INPUT_GAIN_DELTA20_ACTION_V2
}
