/*
 * Removes fetch-group elements whose health feature lacks consent, but only while logging when
 * syncing is not among the allowed operations; in every other case the groups pass through
 * unchanged.
 */
package com.galvemex.health.extensions

import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.cache.DeviceDataManager
import com.galvemex.health.cache.FetchGroup
import com.galvemex.health.features.internal.HealthFeature

/**
 * copy keeps every other field of the group and swaps in the filtered element list; a group whose
 * elements are all removed stays in the result as an empty group.
 */
internal fun FetchGroup.filterConsentedFeatures(consentProvider: AnalyticsConsentProvider): FetchGroup =
    copy(
        groupElements = groupElements.filter { it.isConsented(consentProvider) },
    )

internal fun List<FetchGroup>.filterConsentedFeaturesIfNeeded(
    currentOperation: DeviceDataManager.OperationType,
    allowedOperations: Set<DeviceDataManager.OperationType>,
    consentProvider: AnalyticsConsentProvider,
): List<FetchGroup> =
    if (
        currentOperation == DeviceDataManager.OperationType.LOGGING &&
        !allowedOperations.contains(DeviceDataManager.OperationType.SYNCING)
    ) {
        // Example: LOGGING with allowed {LOGGING} filters here, while LOGGING with {LOGGING,
        // SYNCING}, or a current operation of SYNCING, takes the else branch and returns the same
        // list.
        this.map { it.filterConsentedFeatures(consentProvider) }
    } else {
        this
    }
