/*
 * Caches on/off flags for three patient insight features in the key-value store and mirrors each
 * one in a StateFlow. The flows are seeded from the store at construction. storeCoachFeatureStatus
 * writes the store and then the matching flow, and removeCachedInsightFeatures clears the stored
 * keys.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import com.galvemex.mobileapps.patientinsights.PatientInsightsFeature
import com.galvemex.mobileapps.patientinsights.PatientInsightsFeatureParser
import com.galvemex.mobileapps.platformabstraction.KeyValueStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/***
 * Saves insight feature statuses locally in the key-value store.
 * A feature without a stored value is reported as null.
 */
class InsightFeaturesLocalStore(
    private val keyValueStore: KeyValueStore
) {
    private val _isCoachEnabled = MutableStateFlow(getIsFeatureEnabled(PatientInsightsFeature.COACH_IS_ENABLED))
    val isCoachEnabled: StateFlow<Boolean?> = _isCoachEnabled

    private val _isRatingsEnabled = MutableStateFlow(getIsFeatureEnabled(PatientInsightsFeature.PATIENT_RATINGS_IS_ENABLED))
    val isRatingsEnabled: StateFlow<Boolean?> = _isRatingsEnabled

    private val _isSuccessCheckEnabled = MutableStateFlow(getIsFeatureEnabled(PatientInsightsFeature.SUCCESS_CHECK_IS_ENABLED))
    val isSuccessCheckEnabled: StateFlow<Boolean?> = _isSuccessCheckEnabled

    fun storeCoachFeatureStatus(
        feature: PatientInsightsFeature,
        status: Boolean,
    ) {
        // The key is the parser's string for the feature. The when has no else branch, so adding
        // an enum entry forces a new flow mapping here.
        keyValueStore.storeBool(PatientInsightsFeatureParser.toString(feature), status)
        val stateFlow = when (feature) {
            PatientInsightsFeature.COACH_IS_ENABLED -> _isCoachEnabled
            PatientInsightsFeature.PATIENT_RATINGS_IS_ENABLED -> _isRatingsEnabled
            PatientInsightsFeature.SUCCESS_CHECK_IS_ENABLED -> _isSuccessCheckEnabled
        }
        stateFlow.value = status
    }

    fun removeCachedInsightFeatures() {
        // Only stored keys are removed. The flows keep their values until this store is
        // constructed again, when each feature reads as null.
        PatientInsightsFeature.entries.forEach {
            keyValueStore.removeKey(PatientInsightsFeatureParser.toString(it))
        }
    }

    private fun getIsFeatureEnabled(enumKey: PatientInsightsFeature): Boolean? {
        val key = PatientInsightsFeatureParser.toString(enumKey)
        // Checking hasKey first separates an unset feature, reported as null, from one stored as
        // false.
        return if (keyValueStore.hasKey(key)) {
            keyValueStore.retrieveBool(key, false)
        } else {
            null
        }
    }
}
