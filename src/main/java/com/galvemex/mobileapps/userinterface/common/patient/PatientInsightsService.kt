package com.galvemex.mobileapps.userinterface.common.patient

import com.galvemex.mobileapps.patientinsights.PatientInsightsFeature
import com.squareup.moshi.Json

/**
 * Manage insights features enabled by the user
 */
interface PatientInsightsService {
    /**
     * Returns list of enabled feature codes for current patient account
     */
    suspend fun getEnabledInsightsFeatures(): List<InsightsFeatureCode>

    /**
     * Enable or disable insight feature using enabled flag
     */
    suspend fun setInsightsFeatureEnabled(feature: InsightsFeatureCode, enabled: Boolean)

    /**
     * Each code carries the local storage key its status is saved under, so one enum ties the
     * server name to the stored flag.
     */
    enum class InsightsFeatureCode(val storageKey: PatientInsightsFeature) {
        // The @Json name is both the wire value read from the feature list and the path segment
        // sent when toggling a feature.
        @Json(name = "ratings")
        Ratings(PatientInsightsFeature.PATIENT_RATINGS_IS_ENABLED),

        @Json(name = "coach")
        Coach(PatientInsightsFeature.COACH_IS_ENABLED),

        @Json(name = "successCheck")
        SuccessCheck(PatientInsightsFeature.SUCCESS_CHECK_IS_ENABLED)
    }
}
