/*
 * Builds the ordered list of buttons for the hearing aids settings screen and turns button clicks
 * into navigation events. Three support flows each start at true and then follow configuration or
 * service state. combine merges them with an optional adjustments button into one list, shared as
 * a StateFlow in viewModelScope. Subclasses can supply the adjustments button through
 * adjustmentsButtonFlow and handle its click in onClickAdjustmentsButton.
 */
package com.galvemex.mobileapps.userinterface.settings.hearingaids

import androidx.annotation.IdRes
import androidx.lifecycle.viewModelScope
import com.galvemex.mobileapps.application.AdaptiveBandwidthService
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.util.getSideRelatedValue
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AdaptiveBandwidthServiceObserver
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButton
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButtonType
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButtonType.ADJUSTMENTS
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButtonType.AUTO_ON
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButtonType.BLUETOOTH
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButtonType.DEVICES
import com.galvemex.mobileapps.userinterface.settings.hearingaids.composable.DeviceButtonType.TAP_CONTROL
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.FeatureState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.stateIn

open class HearingAidsViewModel(
    private val adaptiveBandwidthService: AdaptiveBandwidthService,
    configurationManager: ConfigurationManager
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {

    private val tapControlButton = DeviceButton(TAP_CONTROL)
    private val autoOnButton = DeviceButton(AUTO_ON)
    private val bluetoothButton = DeviceButton(BLUETOOTH)
    private val devicesButton = DeviceButton(DEVICES)

    /**
     * Emits true first so the auto-on button shows before configuration answers. onCompletion then
     * appends the configuration flow, which maps every feature state except NOT_SUPPORTED to true.
     */
    private val isAutoOnSupportedFlow = flowOf(true).onCompletion {
        emitAll(
            configurationManager.autoOnFeatureState
                .map { it != FeatureState.NOT_SUPPORTED }
        )
    }

    private val hasAdaptiveBluetoothFlow =
        callbackFlow {
            send(true) // initially true, then determined by the service observer
            // Callbacks with a null state are ignored, so the last value sent stays in effect.
            // trySendBlocking waits for channel space instead of dropping an update.
            val observer = AdaptiveBandwidthServiceObserver { _, state, _ ->
                state?.let { trySendBlocking(state.isSupported) }
            }

            // Registration is paired with the unregister call in awaitClose. The observer
            // therefore lives only while the flow is collected, and under WhileSubscribed that
            // means while the button list has subscribers.
            adaptiveBandwidthService.registerObserverAsync(observer)
            awaitClose { adaptiveBandwidthService.unregisterObserverAsync(observer) }
        }

    /**
     * Tap control counts as present when either side reports AVAILABLE. For example, left
     * NOT_SUPPORTED and right AVAILABLE gives true; any other pair of states where neither side is
     * AVAILABLE gives false.
     */
    private val hasTapControlFlow = flowOf(true).onCompletion {
        emitAll(
            configurationManager.doubleTapActionFeatureStates
                .map { featureStates ->
                    featureStates.getSideRelatedValue(Side.LEFT) == FeatureState.AVAILABLE ||
                            featureStates.getSideRelatedValue(Side.RIGHT) == FeatureState.AVAILABLE
                }
        )
    }

    /**
     * The default emits a single null, which listOfNotNull drops, so no adjustments button appears
     * unless a subclass overrides this flow.
     */
    protected open val adjustmentsButtonFlow: Flow<DeviceButton?> = flowOf(null)

    // lazy so that subclasses overriding adjustmentsButtonFlow are initialized first
    val buttonsFlow: StateFlow<ImmutableList<DeviceButton>> by lazy {
        // combine emits only after every source has produced a value, and until then the StateFlow
        // holds the empty initial list. The button order is fixed: tap control, auto-on,
        // Bluetooth, adjustments, then devices, which is always included. For example, all three
        // flags true with no adjustments button gives four buttons, and all flags false gives only
        // the devices button.
        combine(
            isAutoOnSupportedFlow,
            hasAdaptiveBluetoothFlow,
            hasTapControlFlow,
            adjustmentsButtonFlow
        ) { isAutoOnSupported, hasAdaptiveBluetooth, hasTapControl, adjustmentsButton ->
            listOfNotNull(
                if (hasTapControl) tapControlButton else null,
                if (isAutoOnSupported) autoOnButton else null,
                if (hasAdaptiveBluetooth) bluetoothButton else null,
                adjustmentsButton,
                devicesButton
            )
                .toPersistentList()
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), persistentListOf())
    }

    private fun navigateTo(@IdRes actionId: Int) = emitEvent(NavigationEvent.Navigate(actionId))

    /**
     * Each button type maps to one navigation destination id, sent as a NavigationEvent through
     * emitEvent. ADJUSTMENTS goes to the subclass hook instead, and any other type is ignored.
     */
    fun onClick(type: DeviceButtonType) {
        when (type) {
            AUTO_ON -> navigateTo(R.id.navigation_auto_on)

            DEVICES -> navigateTo(R.id.navigation_my_devices)

            TAP_CONTROL -> navigateTo(R.id.navigation_tap_control)

            BLUETOOTH -> navigateTo(R.id.navigation_wide_band)

            ADJUSTMENTS -> onClickAdjustmentsButton()

            else -> Unit
        }
    }

    /**
     * Subclasses providing adjustments button must handle onClick
     */
    protected open fun onClickAdjustmentsButton() {
        TODO("Subclasses providing adjustments button must handle onClick")
    }

    override fun registerObservers() = Unit

    override fun unregisterObservers() = Unit
}
