/*
 * Wraps one LiveAmbientClassification value as a serializable SingularDeviceObject tagged with a
 * fixed id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class LiveAmbientClassificationDeviceObject(
    override val content: LiveAmbientClassification
) : SingularDeviceObject {
    /**
     * Set in the class body rather than the constructor, so every instance carries the same id.
     */
    override val id: DeviceObjectId = DeviceObjectId.LIVE_AMBIENT_CLASSIFICATION
}
