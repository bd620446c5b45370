/*
 * Wraps a ClassifierProportionState as a serializable singular device object tagged with the
 * proportion-state id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
public data class ConversationalClassifierProportionStateDeviceObject(
    override val content: ClassifierProportionState
) : SingularDeviceObject {
    /**
     * The id is fixed per class, so the content type alone does not tell this object apart from
     * its average counterpart.
     */
    override val id: DeviceObjectId = DeviceObjectId.CONVERSATIONAL_CLASSIFIER_PROPORTION_STATE
}
