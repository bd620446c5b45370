/*
 * Wraps a HomeScenarioContext as a serializable singular device object, tagged with the
 * HOME_SCENARIO_CONTEXT identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class HomeScenarioContextDeviceObject(

    override val content: HomeScenarioContext

) : SingularDeviceObject {

    override val id = DeviceObjectId.HOME_SCENARIO_CONTEXT

    }
