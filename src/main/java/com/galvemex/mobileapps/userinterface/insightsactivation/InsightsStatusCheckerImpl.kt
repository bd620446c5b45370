/*
 * Backs all three status flows with one shared read-only state flow, so every flag stays false and
 * none can be changed through this class.
 */
package com.galvemex.mobileapps.userinterface.insightsactivation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A default implementation which just sets all values to false.
 */
class InsightsStatusCheckerImpl : InsightsStatusChecker {
    private val falseFlow = MutableStateFlow(false).asStateFlow()

    override val showInsightsDot: StateFlow<Boolean> = falseFlow
    override val isInsightsActivated: StateFlow<Boolean> = falseFlow
    override val isInsightsAvailable: StateFlow<Boolean> = falseFlow
}
