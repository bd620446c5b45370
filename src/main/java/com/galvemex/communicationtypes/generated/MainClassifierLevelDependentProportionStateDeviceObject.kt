/*
 * Wraps a ClassifierProportionState as a serializable singular device object with a fixed
 * identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class MainClassifierLevelDependentProportionStateDeviceObject(
    override val content: ClassifierProportionState
) : SingularDeviceObject {
    /**
     * Every instance carries this same id, whatever its content.
     */
    override val id : DeviceObjectId = DeviceObjectId.MAIN_CLASSIFIER_LEVEL_DEPENDENT_PROPORTION_STATE
}
