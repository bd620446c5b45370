package com.galvemex.mobileapps.userinterface.insightsactivation

import com.galvemex.mobileapps.userinterface.common.utility.ObservableBooleanState
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds a flag indicating whether the Insights features have been deactivated.
 */
public class InsightsDeactivationHistory(stateFactory: ObservableBooleanState.Factory) {
    private companion object {
        private const val INSIGHTS_DEACTIVATED_KEY = "INSIGHTS_HAS_BEEN_DEACTIVATED"
    }

    /**
     * Defaults to false until a deactivation is recorded under this key.
     */
    private val state = stateFactory.create(INSIGHTS_DEACTIVATED_KEY, false)

    /**
     * A flow of the current Insights deactivation state.
     */
    val hasInsightsBeenDeactivated: StateFlow<Boolean> get() = state.valueFlow

    /**
     * One-way: this class offers no way to set the flag back to false, and repeated calls leave it
     * true.
     */
    public fun recordInsightsDeactivation() {
        state.value = true
    }
}
