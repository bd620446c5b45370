/*
 * Holds the wideband switch state for data binding. An observer registered with
 * AdaptiveBandwidthService copies the enabled flag and availability into two bindable properties,
 * and user taps on the switch send the new value back to that service. Updates arrive only between
 * registerObservers and unregisterObservers.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids.wideband

import android.widget.CompoundButton
import androidx.databinding.Bindable
import com.galvemex.mobileapps.application.AdaptiveBandwidthService
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.userinterface.BR
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdaptiveBandwidthServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel

class WideBandViewModel(
    private val activityManager: ActivityManager,
    private val adaptiveBandwidthService: AdaptiveBandwidthService,
    private val connectionService: ConnectionService
) : SharedSettingsViewModel(activityManager, connectionService) {

    @get:Bindable
    var isWideBandEnabled: Boolean = false
        private set

    @get:Bindable
    var canExecuteWideBand: Boolean = false
        private set

    /**
     * A null argument keeps the previous value, and both change notifications fire on every
     * callback, even when nothing changed.
     */
    private val adaptiveBandwidthServiceObserver = AdaptiveBandwidthServiceObserver { isEnabled, canExecute, _ ->
        isEnabled?.let { isWideBandEnabled = it }
        canExecute?.let { canExecuteWideBand = it.isAvailable }
        notifyPropertyChanged(BR.wideBandEnabled)
        notifyPropertyChanged(BR.canExecuteWideBand)
    }

    override fun registerObservers() {
        adaptiveBandwidthService.registerObserverAsync(adaptiveBandwidthServiceObserver)
    }

    override fun unregisterObservers() {
        adaptiveBandwidthService.unregisterObserverAsync(adaptiveBandwidthServiceObserver)
    }

    fun onWideBandEnabledChanged(button: CompoundButton, checked: Boolean) {
        // isPressed filters out check changes made in code, such as the binding showing an
        // observer update, so only a user tap while execution is possible sends a command.
        if (button.isPressed && canExecuteWideBand) {
            adaptiveBandwidthService.setAdaptiveBandwidthAsync(checked)
        }
    }
}
