/*
 * Wraps a ClassifierProportionState as a serializable singular device object tagged with the
 * average-proportion-state id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ConversationalClassifierAverageProportionStateDeviceObject(
    override val content: ClassifierProportionState
) : SingularDeviceObject {
    /**
     * Declared in the body, so the data-class equals, hashCode, toString and copy consider only
     * content.
     */
    override val id: DeviceObjectId = DeviceObjectId.CONVERSATIONAL_CLASSIFIER_AVERAGE_PROPORTION_STATE
}
