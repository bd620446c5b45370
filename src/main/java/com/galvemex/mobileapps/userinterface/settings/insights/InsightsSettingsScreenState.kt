/*
 * Models the insights settings screen as one of two states: an error state the user can retry, or
 * a settings state with toggles and banner errors.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

sealed interface InsightsSettingsScreenState {

    interface Error : InsightsSettingsScreenState {

        fun retry()
    }

    interface Settings : InsightsSettingsScreenState {

        val toggleStates: List<ToggleState>
        val deactivateEnabled: StateFlow<Boolean>
        /**
         * The element type is nullable, so an emission may carry no error.
         */
        val errors: Flow<BannerError?>
    }
}
