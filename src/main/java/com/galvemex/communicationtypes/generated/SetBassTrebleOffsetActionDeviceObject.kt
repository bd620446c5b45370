/*
 * Pairs a SetRelativeStrengthAction payload with a fixed id as a serializable singular device
 * object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetBassTrebleOffsetActionDeviceObject(
    override val content: SetRelativeStrengthAction
) : SingularDeviceObject {
    /**
     * Not a constructor parameter, so callers cannot set a different id.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_BASS_TREBLE_OFFSET_ACTION
}
