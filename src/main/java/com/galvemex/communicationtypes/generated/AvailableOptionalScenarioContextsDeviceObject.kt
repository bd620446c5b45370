/*
 * Wraps a single OptionalScenarioContexts value as the AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS device
 * object, and data-class equality compares only that content.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
@Suppress("ClassName")
data class AvailableOptionalScenarioContextsDeviceObject(override val content: OptionalScenarioContexts) : SingularDeviceObject {
    override val id: DeviceObjectId = DeviceObjectId.AVAILABLE_OPTIONAL_SCENARIO_CONTEXTS
}
