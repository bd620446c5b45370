package com.galvemex.mobileapps.userinterface.common.patient.config

import com.galvemex.mobileapps.userinterface.insightsactivation.InsightsConfig

/**
 * [insightsConfig] will be applied when the demo mode feature is disabled
 *
 * [demoInsightsConfig] will be applied when the demo mode feature is enabled
 */
data class PatientInsightsConfigProvider(
    val insightsConfig: InsightsConfig,
    val demoInsightsConfig: InsightsConfig
)
