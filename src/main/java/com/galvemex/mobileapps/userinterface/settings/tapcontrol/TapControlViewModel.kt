/*
 * Turns the tap-control settings of the left and right devices into StateFlows of text and
 * booleans for the settings screen, and turns user input into configuration writes, analytics
 * events and navigation. Per-side flows come from configuration states through
 * asSideRelatedStateFlow, all collected in viewModelScope. The binaural switch, once wired by
 * initializeViews, logs an analytics event and then writes the accept-end-call-or-stream setting
 * in a coroutine. Row clicks are matched against four tag strings and sent on as a navigation
 * event that carries the side, the adjustment type and a title resource.
 */
package com.galvemex.mobileapps.userinterface.settings.tapcontrol

import androidx.lifecycle.viewModelScope
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.analytics.impl.Parameter
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.configuration.ConfigurationManager
import com.galvemex.mobileapps.application.util.asSideCombinedStateFlow
import com.galvemex.mobileapps.application.util.asSideRelatedStateFlow
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.databinding.TapControlFragmentBinding
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.tapcontrol.adjustment.TapControlAdjustmentType
import com.galvemex.mobilesdk.common.Side
import com.galvemex.mobilesdk.services.common.FeatureState
import com.galvemex.mobilesdk.services.configuration.DoubleTapAction
import com.galvemex.mobilesdk.services.configuration.TapSensitivity
import com.galvemex.mobilesdk.services.configuration.acceptendcalloracceptstream.AcceptEndCallOrAcceptStreamState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TapControlViewModel(
    private val analyticsLogger: AnalyticsLogger,
    private val context: Context,
    private val configurationManager: ConfigurationManager,
    activityManager: ActivityManager,
    connectionService: ConnectionService,
) : SharedSettingsViewModel(activityManager, connectionService) {

    /**
     * Shows the text for NONE until the left side emits, and also whenever that side reports null,
     * so the label is never empty.
     */
    val leftSideCustomAction: StateFlow<String> = configurationManager.doubleTapActionStates.asSideRelatedStateFlow(
            context.translateTapGestureType(DoubleTapAction.NONE),
            Side.LEFT,
            viewModelScope,
        ) {
            context.translateTapGestureType(it ?: DoubleTapAction.NONE)
        }

    val rightSideCustomAction: StateFlow<String> = configurationManager.doubleTapActionStates.asSideRelatedStateFlow(
            context.translateTapGestureType(DoubleTapAction.NONE),
            Side.RIGHT,
            viewModelScope,
        ) {
            context.translateTapGestureType(it ?: DoubleTapAction.NONE)
        }

    /**
     * Sensitivity falls back to the LOW text both before the first emission and for a null
     * per-side value; the right-side flow below works the same way.
     */
    val leftTapSensitivityConf: StateFlow<String> = configurationManager.tapSensitivityStates.asSideRelatedStateFlow(
            context.translateTapSensitivity(TapSensitivity.LOW),
            Side.LEFT,
            viewModelScope,
        ) {
            context.translateTapSensitivity(it ?: TapSensitivity.LOW)
        }

    val rightTapSensitivityConf: StateFlow<String> = configurationManager.tapSensitivityStates.asSideRelatedStateFlow(
            context.translateTapSensitivity(TapSensitivity.LOW),
            Side.RIGHT,
            viewModelScope,
        ) {
            context.translateTapSensitivity(it ?: TapSensitivity.LOW)
        }

    /**
     * True only when both sides report ENABLED. For example, LEFT ENABLED with RIGHT in any other
     * state gives false. Starts as false.
     */
    val isStreamingEnabled: StateFlow<Boolean> = configurationManager.isStreamingEnabled().asSideCombinedStateFlow(false, viewModelScope) { leftSideStreaming, rightSideStreaming ->
        leftSideStreaming == AcceptEndCallOrAcceptStreamState.ENABLED &&
                rightSideStreaming == AcceptEndCallOrAcceptStreamState.ENABLED
    }

    /**
     * With WhileSubscribed the upstream is collected only while something observes this flow; any
     * state other than AVAILABLE maps to false.
     */
    val streamingAvailabilityState: StateFlow<Boolean> = configurationManager.streamingAvailabilityState.map { it == FeatureState.AVAILABLE }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * False at the start and for every feature state except AVAILABLE; the other three
     * availability flows follow the same rule.
     */
    val leftTapControlAvailable: StateFlow<Boolean> = configurationManager.doubleTapActionFeatureStates.asSideRelatedStateFlow(
            false,
            Side.LEFT,
            viewModelScope,
        ) {
            it == FeatureState.AVAILABLE
        }

    val rightTapControlAvailable: StateFlow<Boolean> = configurationManager.doubleTapActionFeatureStates.asSideRelatedStateFlow(
            false,
            Side.RIGHT,
            viewModelScope,
        ) {
            it == FeatureState.AVAILABLE
        }

    val leftTapSensitivityAvailable: StateFlow<Boolean> = configurationManager.tapSensitivityFeatureStates.asSideRelatedStateFlow(
            false,
            Side.LEFT,
            viewModelScope,
        ) {
            it == FeatureState.AVAILABLE
        }

    val rightTapSensitivityAvailable: StateFlow<Boolean> = configurationManager.tapSensitivityFeatureStates.asSideRelatedStateFlow(
            false,
            Side.RIGHT,
            viewModelScope,
        ) {
            it == FeatureState.AVAILABLE
        }

    /**
     * These localized titles act as row tags for onClick, so a row's tag must equal one of these
     * strings for a click on it to navigate.
     */
    var leftSideCustomTag: String = context.getString(R.string.tap_control_custom_action_left_side_title)
    var rightSideCustomTag: String = context.getString(R.string.tap_control_custom_action_right_side_title)
    var leftSideSensitivityTag: String = context.getString(R.string.tap_control_tap_sensitivity_left_side)
    var rightSideSensitivityTag: String = context.getString(R.string.tap_control_tap_sensitivity_right_side)

    fun initializeViews(binding: TapControlFragmentBinding) {
        // The bound reference also receives changes made in code; onCheckedChanged filters those
        // out.
        binding.tapControlBinauralSwitch.setOnCheckedChangeListener(::onCheckedChanged)
    }

    fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Programmatic setChecked calls leave the button unpressed, so only a touch logs the event
        // or writes the configuration.
        if (button.isPressed) {
            val builder = analyticsLogger.makeEventBuilder()
            builder.withString(Parameter.value, isChecked.toOnOffAnalyticsString())
            // The event is logged before the write starts, so it is recorded even if the write
            // later fails.
            analyticsLogger.logEvent(Event.tcStreamingCall, builder)
            viewModelScope.launch {
                try {
                    configurationManager.whileStarted {
                        it.setAcceptEndCallOrAcceptStream(isChecked)
                    }
                } catch (e: Exception) {
                    // The failure is logged and not rethrown, so the exception does not propagate
                    // out of the launched coroutine.
                    Log.e("TapControlViewModel", "Failed to set acceptEndCallOrAcceptStream", e)
                }
            }
        }
    }

    // The tag of the clicked view's parent row tells which adjustment to open
    fun onClick(view: View) {
        // The clicked view must sit directly inside the tagged row, since only its immediate
        // parent's tag is read.
        val buttonTag = (view.parent as View).tag

        // Tags are compared with equals. A tag that matches none of the four, including null, does
        // nothing.
        when (buttonTag) {
            leftSideCustomTag -> onButtonClicked(Side.LEFT, TapControlAdjustmentType.CUSTOM_ACTIONS)
            rightSideCustomTag -> onButtonClicked(Side.RIGHT, TapControlAdjustmentType.CUSTOM_ACTIONS)
            leftSideSensitivityTag -> onButtonClicked(Side.LEFT, TapControlAdjustmentType.TAP_SENSITIVITY)
            rightSideSensitivityTag -> onButtonClicked(Side.RIGHT, TapControlAdjustmentType.TAP_SENSITIVITY)
        }
    }

    private fun onButtonClicked(side: Side, type: TapControlAdjustmentType) {
        // The side and the type go in as enum values and the title as a string resource id. The
        // keys must match what the destination reads.
        val args = bundleOf(
                "nameResourceId" to getTapControlAdjustmentTitle(side, type),
                "tap_control_adjustment_side" to side,
                "tap_control_adjustment_types" to type,
        )
        // The event goes through the base class emitter, which carries the navigation to the
        // adjustment destination.
        emitEvent(NavigationEvent.NavigateWithBundle(R.id.navigation_tap_control_adjustment, args))
    }

    /**
     * The nested when covers both enums exhaustively. For example, RIGHT with TAP_SENSITIVITY
     * gives tap_control_tap_sensitivity_right_side, the same resource used for the right-side
     * sensitivity tag, so the title matches the clicked row.
     */
    private fun getTapControlAdjustmentTitle(tapAdjustmentSide: Side, tapAdjustmentType: TapControlAdjustmentType): Int {
        return when (tapAdjustmentType) {
            TapControlAdjustmentType.CUSTOM_ACTIONS -> when (tapAdjustmentSide) {
                Side.LEFT -> R.string.tap_control_custom_action_left_side_title
                Side.RIGHT -> R.string.tap_control_custom_action_right_side_title
            }

            TapControlAdjustmentType.TAP_SENSITIVITY -> when (tapAdjustmentSide) {
                Side.LEFT -> R.string.tap_control_tap_sensitivity_left_side
                Side.RIGHT -> R.string.tap_control_tap_sensitivity_right_side
            }
        }
    }

    /**
     * Gives the analytics parameter value: true becomes "ON" and false becomes "OFF".
     */
    private fun Boolean.toOnOffAnalyticsString(): String = if (this) "ON" else "OFF"
}
