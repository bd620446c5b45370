package com.galvemex.mobileapps.userinterface.insightsactivation

import kotlinx.coroutines.flow.StateFlow

/**
 * Provides the current status of Insights.
 */
interface InsightsStatusChecker {
    /**
     * Whether the Insights dot should be shown.
     */
    val showInsightsDot: StateFlow<Boolean>

    /**
     * Has the user activated Insights?
     */
    val isInsightsActivated: StateFlow<Boolean>

    /**
     * Is Insights available?
     */
    val isInsightsAvailable: StateFlow<Boolean>
}
