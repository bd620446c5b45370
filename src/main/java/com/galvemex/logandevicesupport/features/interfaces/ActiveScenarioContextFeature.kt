package com.galvemex.logandevicesupport.features.interfaces

import com.galvemex.communicationtypes.generated.ActiveScenarioContext
import com.galvemex.logandevicesupport.device.LDSDevice
import com.galvemex.logandevicesupport.features.internal.SideIndependentFeature
import com.galvemex.logandevicesupport.utilities.Observable

/**
 * Context of the active scenario. With this information two hearing aid scenarios can be compared and evaluated.
 */
interface ActiveScenarioContextFeature: SideIndependentFeature {
    /**
     * Observed per device, keyed by LDSDevice, so scenario contexts from each connected hearing
     * aid can be compared against each other.
     */
    val activeScenarioContext: Observable<Map<LDSDevice, ActiveScenarioContext>>
}
