/*
 * Wraps a ToggleSequence as a singular device object.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
* Device object holding the dynamic toggle sequence.
*/
@Serializable
data class DynamicToggleSequenceDeviceObject(
        override val content: ToggleSequence,
): SingularDeviceObject {
    /**
     * The id is fixed and is not set through the constructor.
     */
    override val id: DeviceObjectId = DeviceObjectId.DYNAMIC_TOGGLE_SEQUENCE
}
