/*
 * Holds a sample composable that renders the notification center with a coach toggle that stays
 * checked and available, plus an error stream that never completes.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

import androidx.compose.runtime.Composable
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.composables.BannerError
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlin.time.Duration.Companion.seconds

internal object NotificationCenterPreviews {

    internal val coachToggleWithRecurringError: @Composable () -> Unit = {
        NotificationCenter(
            coachNotificationsToggleState = object : CoachNotificationsToggleState {

                override val nameStringId: Int = R.string.notification_center_coach_title
                override val descriptionStringId: Int = R.string.notification_center_coach_description

                override val checked: MutableStateFlow<Boolean> = MutableStateFlow(true)
                // The handler is empty, so tapping the toggle leaves checked at true because
                // nothing updates the flow.
                override fun onCheckedChanged(checked: Boolean) {}

                override val isAvailable: MutableStateFlow<Boolean> = MutableStateFlow(true)
            },
            // Emits a sample error every six seconds
            errors = flow<BannerError> {
                // The loop never ends, so the flow keeps emitting until its collector is
                // cancelled. The first error appears only after the initial six-second delay.
                while (true) {
                    delay(6.seconds)
                    emit(BannerError(R.string.pairingerror_title))
                }
            }
        )
    }
}
