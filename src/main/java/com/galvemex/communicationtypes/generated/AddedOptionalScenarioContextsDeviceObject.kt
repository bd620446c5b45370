/*
 * Wraps an OptionalScenarioContexts payload as a serializable singular device object with a fixed
 * id.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class AddedOptionalScenarioContextsDeviceObject(override val content: OptionalScenarioContexts) : SingularDeviceObject {
    override val id = DeviceObjectId.ADDED_OPTIONAL_SCENARIO_CONTEXTS
}
