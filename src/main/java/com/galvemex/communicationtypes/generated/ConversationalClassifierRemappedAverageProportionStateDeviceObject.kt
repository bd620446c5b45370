package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/** The average proportion of turn taking of remapped channels, representing the general state of the current conversation. */
@Serializable
data class ConversationalClassifierRemappedAverageProportionStateDeviceObject (
    override val content: ClassifierProportionState
) : SingularDeviceObject {
    /**
     * Fixed for this type and declared in the body, so equals, hashCode and copy use only content.
     */
    override val id: DeviceObjectId = DeviceObjectId.CONVERSATIONAL_CLASSIFIER_REMAPPED_AVERAGE_PROPORTION_STATE
}
