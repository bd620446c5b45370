/*
 * Preview sample: two rating toggles, one on and one off, over an error stream that never ends.
 */
package com.galvemex.mobileapps.userinterface.settings.insights

import androidx.compose.runtime.Composable
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

/**
 * Sample content for previewing the insights settings screen.
 */
internal object InsightsSettingsPreviews {

    /**
     * Sample insights settings content with two rating toggles and an error banner repeating every six seconds.
     */
    internal val togglesWithRecurringError: @Composable () -> Unit = {
        InsightsSettings(
            toggleStates = listOf(
                RatingsToggleState(true),
                RatingsToggleState(false),
            ),
            errors = flow {
                // Never completes, so the banner error keeps coming back for as long as the
                // preview collects it.
                while (true) {
                    // The delay comes before each emit, so the first banner appears six seconds
                    // after collection starts.
                    delay(6.seconds)
                    // The same coach-disable error is emitted every time.
                    emit(BannerError(R.string.insights_settings_error_coach_disable))
                }
            },
            true,
            {},
        )
    }
}
