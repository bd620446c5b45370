/*
 * Insights service for demo mode: it always reports only the Ratings feature as enabled and
 * ignores requests to change any feature.
 */
package com.galvemex.mobileapps.userinterface.common.patient.demo

import com.galvemex.mobileapps.userinterface.common.patient.PatientInsightsService

/**
 * [PatientInsightsService] used when running in demo mode
 */
class DemoPatientInsightsService : PatientInsightsService {

    override suspend fun getEnabledInsightsFeatures(): List<PatientInsightsService.InsightsFeatureCode> {
        return listOf(PatientInsightsService.InsightsFeatureCode.Ratings)
    }

    /**
     * This is a no-op, so the list returned above never changes.
     */
    override suspend fun setInsightsFeatureEnabled(
        feature: PatientInsightsService.InsightsFeatureCode,
        enabled: Boolean
    ) {}
}
