/*
 * Backs the tap control adjustment screen. It asks TapAdjustmentProvider for a TapAdjustment built
 * from the adjustment type and a deferred lookup of the paired device on the chosen side. It
 * exposes that adjustment's title, option ids and selected index, with the index as a StateFlow
 * that starts at -1. Clicks write the chosen index through the adjustment inside
 * configurationManager.whileStarted. Everything runs in viewModelScope, so it is cancelled when
 * the view model is cleared.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment

import androidx.lifecycle.viewModelScope
import android.util.Log

import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.pairing.PairingManager
import com.galvemex.mobileapps.application.pairing.getDeviceForSide
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider.TapAdjustment
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.provider.TapAdjustmentProvider
import com.galvemex.mobilesdk.common.Side

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * This [TapControlAdjustmentViewModel] provides data to the [TapControlAdjustmentFragment]. It is created using the provided [TapControlAdjustmentType].
 */
class TapControlAdjustmentViewModel(
        private val configurationManager: ConfigurationManager,
        pairingManager: PairingManager,
        activityManager: ActivityManager,
        connectionService: ConnectionService,
        tapAdjustmentProvider: TapAdjustmentProvider,
        currentAdjustment: TapControlAdjustmentType,
        currentSide: Side,
) : SharedSettingsViewModel(activityManager, connectionService) {

    /**
     * The device lookup starts right away as a Deferred in viewModelScope instead of blocking
     * construction. It is cancelled together with the scope.
     */
    private val tapAdjustment: TapAdjustment = tapAdjustmentProvider.provideTapAdjustment(
            viewModelScope.async { pairingManager.getDeviceForSide(currentSide) }, currentAdjustment)

    // -1 while no option is known yet
    val selectedOptionIndexFlow: StateFlow<Int> = tapAdjustment.selectedOptionIndexFlow(configurationManager)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), -1)

    /**
     * String resource id for the screen title, taken from the adjustment.
     */
    val titleId = tapAdjustment.titleId

    val optionsIds = tapAdjustment.optionIds

    /**
     * Launches and returns at once, so the caller gets no result. The new selection reaches the UI
     * only through selectedOptionIndexFlow.
     */
    fun onOptionClick(optionIndex: Int) {
        viewModelScope.launch {
            try {
                configurationManager.whileStarted {
                    // The argument that whileStarted gives its lambda is handed to selectOption
                    // along with the clicked index.
                    tapAdjustment.selectOption(optionIndex, it)
                }
            } catch (exception: Exception) {
                // Failures are only logged. The selected index keeps whatever value the
                // configuration flow last emitted.
                Log.e("TapControlAdjustmentViewModel", "Error while setting tap adjustment", exception)
            }
        }
    }
}
