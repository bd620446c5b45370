package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * Representation of a [BassTrebleDeviceObject], which is a device object with the id [DeviceObjectId.BASS_TREBLE].
 * 
 * Since this device object is a singular device object, it has a fixed id of [DeviceObjectId.BASS_TREBLE].
 */
@Serializable
data class BassTrebleDeviceObject(override val content: BassTrebleAbsoluteStrength) : SingularDeviceObject {
    /**
     * The id is declared in the body rather than the constructor, so callers cannot set it and
     * copy() keeps it unchanged.
     */
    override val id: DeviceObjectId = DeviceObjectId.BASS_TREBLE
}
