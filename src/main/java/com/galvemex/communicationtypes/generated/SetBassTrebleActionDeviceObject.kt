/*
 * Serializable singular device object that carries a BassTrebleAbsoluteStrength under a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class SetBassTrebleActionDeviceObject public constructor(
    override val content: BassTrebleAbsoluteStrength,
) : SingularDeviceObject {
    /**
     * Same for every instance; it sits outside the constructor, so copy cannot change it.
     */
    override val id: DeviceObjectId = DeviceObjectId.SET_BASS_TREBLE_ACTION
}
