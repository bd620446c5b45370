/*
 * Carries the same HomeScenarioContext payload as the non-V2 object and differs only by the
 * HOME_SCENARIO_CONTEXT_V2 identifier.
 */
package com.galvemex.communicationtypes.generated

import com.galvemex.communicationtypes.deviceobject.SingularDeviceObject
import kotlinx.serialization.Serializable

@Serializable
data class HomeScenarioContextV2DeviceObject(

    override val content: HomeScenarioContext

) : SingularDeviceObject {

    override val id = DeviceObjectId.HOME_SCENARIO_CONTEXT_V2

    }
