package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

/**
 * The active scenario context.
 *
 * The [deviceObjectId][ActiveScenarioContextDeviceObject.id] of this device object is [DeviceObjectId.ACTIVE_SCENARIO_CONTEXT].
 *
 * The content of the device object is of type [ActiveScenarioContext].
 *
 */
@Serializable
data class ActiveScenarioContextDeviceObject (
    override val content: ActiveScenarioContext
) : SingularDeviceObject {
    /**
     * Fixed for every instance. Declared in the body, so the data-class equals, hashCode and copy
     * ignore it.
     */
    override val id: DeviceObjectId = DeviceObjectId.ACTIVE_SCENARIO_CONTEXT
}
