/*
 * Wraps a ToggleSequence payload as a serializable singular device object with a fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class StaticToggleSequenceDeviceObject(
    override val content: ToggleSequence
) : SingularDeviceObject {
    /**
     * Every instance gets this same id, and data-class equality compares only content.
     */
    override val id: DeviceObjectId = DeviceObjectId.STATIC_TOGGLE_SEQUENCE
}
