/*
 * Picks which of two insights configurations applies, based on the current value of a demo-mode
 * state flow created in GlobalScope.
 */
package com.galvemex.mobileapps.userinterface.common.patient.config

import com.galvemex.mobileapps.application.DemoService
import com.galvemex.mobileapps.application.demo.isDemoModeEnabledStateFlow
import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow

class PatientInsightsConfigManager(
    private val patientInsightsConfigProvider: PatientInsightsConfigProvider,
    demoService: DemoService
) {

    private val isDemoModeEnabled: StateFlow<Boolean> = demoService.isDemoModeEnabledStateFlow(GlobalScope)

    val insightsConfig: InsightsConfig
        get() = if (!isDemoModeEnabled.value) {
            patientInsightsConfigProvider.insightsConfig
        } else {
            patientInsightsConfigProvider.demoInsightsConfig
        }
}
