/*
 * Immutable set of flags for which Insights-related screens or elements to show.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

public data class InsightsConfig(
    val showInsights: Boolean,
    val showCoach: Boolean,
    val showRatings: Boolean,
    val showSuccessCheck: Boolean,
    val showNotificationCenter: Boolean
)
