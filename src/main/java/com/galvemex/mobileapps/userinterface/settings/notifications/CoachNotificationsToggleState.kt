/*
 * Adds to a toggle a state flow that tells whether the coach notifications option is available.
 */
package com.galvemex.mobileapps.userinterface.settings.notifications

import com.galvemex.mobileapps.userinterface.common.utility.ToggleState
import kotlinx.coroutines.flow.StateFlow

interface CoachNotificationsToggleState : ToggleState {
    val isAvailable: StateFlow<Boolean>
}
