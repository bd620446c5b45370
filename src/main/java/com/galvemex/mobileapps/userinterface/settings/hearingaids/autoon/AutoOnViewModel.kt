package com.galvemex.mobileapps.userinterface.settings.hearingaids.autoon

import android.util.Log
import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobilesdk.services.common.DeviceState
import com.galvemex.mobilesdk.services.configuration.autoon.AutoOnState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Updates [isAutoOnEnabled] and [canSetAutoOn]. Controls a switch where changing the switch state controls the
 * auto-on characteristic of the connected devices.
 *
 * Setting auto-on is only possible when at least one device is running.
 */
class AutoOnViewModel(
    activityManager: ActivityManager,
    private val configurationManager: ConfigurationManager,
    connectionService: ConnectionService
) : SharedSettingsViewModel(activityManager, connectionService) {

    /**
     * Enabled only when every device reports ENABLED. With an empty map, all() is true, so no
     * devices reads as enabled once collected.
     */
    val isAutoOnEnabled: StateFlow<Boolean> = configurationManager.autoOnStates
            .map { it.values.all { it == AutoOnState.ENABLED } }
            .stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = false)

    /**
     * One RUNNING device is enough to allow the switch. Both flows start false and stop collecting
     * while nothing subscribes.
     */
    val canSetAutoOn: StateFlow<Boolean> = configurationManager.deviceStates
            .map { it.values.contains(DeviceState.RUNNING) }
            .stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(), initialValue = false)

    private var setAutoOnJob: Job? = null

    fun onAutoOnEnabledCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (!button.isPressed) // programmatic change, not a user action
            return

        // A change is ignored while a set is still running, so the switch can differ from the
        // stored state until the flows update it.
        if (setAutoOnJob?.isActive == true) // prevent repeated state change for race conditions
            return

        setAutoOnJob = viewModelScope.launch {
            try {
                // Failures are logged and swallowed, so the switch waits for the flows instead of
                // being reverted here.
                configurationManager.whileStarted { it.setAutoOn(checked) }
            } catch (exception: Exception) {
                Log.e("AutoOnViewModel", "Failed to set autoOn", exception)
            }
        }
    }
}
