/*
 * Sends each PatientInsightsService call either to the network-backed implementation or to the
 * demo implementation. The choice depends on the value of the demo-mode state flow at the moment
 * of the call.
 */
package com.galvemex.mobileapps.userinterface.common.patient

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.userinterface.common.patient.demo.DemoPatientInsightsService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow

class PatientInsightsServiceManager(
    private val patientInsightsService: PatientInsightsServiceImpl,
    private val demoPatientInsightsService: DemoPatientInsightsService,
    demoService: DemoService,
) : PatientInsightsService {

    private val isDemoModeEnabled: StateFlow<Boolean> = demoService.isDemoModeEnabledStateFlow(GlobalScope)

    /**
     * Re-evaluated on each access, so switching demo mode affects the next call without rebuilding
     * this manager. A call already running stays on the service it started with.
     */
    private val activeService: PatientInsightsService
        get() = if (isDemoModeEnabled.value.not()) patientInsightsService else demoPatientInsightsService

    override suspend fun getEnabledInsightsFeatures() =
        activeService.getEnabledInsightsFeatures()

    override suspend fun setInsightsFeatureEnabled(
        feature: PatientInsightsService.InsightsFeatureCode,
        enabled: Boolean
    ) {
        activeService.setInsightsFeatureEnabled(feature, enabled)
    }

}
