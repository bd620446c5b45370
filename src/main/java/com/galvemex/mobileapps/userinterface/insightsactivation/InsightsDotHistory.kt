package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.userinterface.common.utility.ObservableBooleanState
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds a flag indicating whether the Insights dot has been cleared.
 */
public class InsightsDotHistory(stateFactory: ObservableBooleanState.Factory) {
    private companion object {
        private const val INSIGHTS_DOT_CLEARED_KEY = "INSIGHTS_DOT_CLEARED"
    }

    /**
     * Starts as false, meaning the dot is still shown until cleared.
     */
    private val state = stateFactory.create(INSIGHTS_DOT_CLEARED_KEY, false)

    /**
     * A flow of the current Insights dot clearing state.
     */
    val isInsightsDotCleared: StateFlow<Boolean> get() = state.valueFlow

    /**
     * One-way and idempotent: the flag can only move to true through this class.
     */
    public fun clearInsightsDot() {
        state.value = true
    }
}
