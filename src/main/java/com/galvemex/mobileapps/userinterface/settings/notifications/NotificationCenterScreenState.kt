/*
 * Models the two screen states, a notification center exposing the coach toggle and its banner
 * errors, and an error state whose retry starts another load.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

import com.galvemex.mobileapps.userinterface.common.composables.BannerError

import kotlinx.coroutines.flow.Flow

sealed interface NotificationCenterScreenState {
    interface NotificationCenter : NotificationCenterScreenState {
        val coachNotificationsToggleState: CoachNotificationsToggleState
        val errors: Flow<BannerError?>
    }

    interface Error : NotificationCenterScreenState {
        fun retry()
    }
}
