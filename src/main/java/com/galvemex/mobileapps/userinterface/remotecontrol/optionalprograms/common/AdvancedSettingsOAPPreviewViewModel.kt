/*
 * Backs a preview sheet for an optional program's advanced settings: a three-band equalizer plus
 * directionality, clarity and comfort sliders. Equalizer values and presets arrive from the
 * equalizer service through an observer into state flows, and user edits go back through
 * UpdateValueMethods to the hosted equalizer view model, as volatile or persistent updates
 * depending on isVolatile. Each slider merges the service value with a locally dragged value, so
 * the UI follows the finger while it is pressed; sliderStates exposes only sliders whose feature
 * reports itself available. persistChanges writes the current equalizer and every slider's
 * displayed value persistently. Equalizer values only arrive once registerObservers has run, and
 * start/stop must bracket use of the hosted equalizer view model.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import android.util.Log
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope
import com.galvemex.mobileapps.analytics.AnalyticsLogger
import com.galvemex.mobileapps.analytics.impl.Event
import com.galvemex.mobileapps.application.ClarityService
import com.galvemex.mobileapps.application.ComfortService
import com.galvemex.mobileapps.application.DirectionalityService
import com.galvemex.mobileapps.application.DiscreteRange
import com.galvemex.mobileapps.application.PresetCategory
import com.galvemex.mobileapps.application.PresetType
import com.galvemex.mobileapps.application.ProgramPresets
import com.galvemex.mobileapps.application.XDomainEqualizerService
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.framework.permission.BluetoothConnectRequestProvider
import com.galvemex.mobileapps.userinterface.common.serviceobservers.EqualizerServiceObserver
import com.galvemex.mobileapps.userinterface.common.utility.SliderFeature
import com.galvemex.mobileapps.userinterface.navigation.NavigationViewModelBase
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.remotecontrol.RemoteControlValueUpdateLogHelper
import com.galvemex.mobileapps.userinterface.remotecontrol.advancedcontrol.equalizer.EqualizerViewModel
import com.galvemex.mobileapps.userinterface.remotecontrol.hearingdevicestatus.HearingDeviceStatusViewModel
import java.util.ArrayList
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

/**
 * Subclasses supply the dialog sheet, the title, the volatility mode and the host analytics
 * string; the shared equalizer and slider logic lives here.
 */
abstract class AdvancedSettingsOAPPreviewViewModel(
    private val hearingDeviceStatusViewModel: HearingDeviceStatusViewModel,
    private val equalizerViewModel: EqualizerViewModel,
    private val equalizerService: XDomainEqualizerService,
    directionalityService: DirectionalityService,
    clarityService: ClarityService,
    comfortService: ComfortService,
    private val analyticsLogger: AnalyticsLogger,
    private val logHelper: RemoteControlValueUpdateLogHelper
) : NavigationViewModelBase(), BluetoothConnectRequestProvider {
    companion object {
        /**
         * Log tag, also used as the prefix for each slider's own tag, e.g.
         * "AdvancedSettingsOAPPreviewViewModel(Clarity)".
         */
        private val TAG = AdvancedSettingsOAPPreviewViewModel::class.simpleName!!
    }

    /**
     * Dismissed by the default cancel handling, so it must be assigned before any close or cancel
     * click.
     */
    abstract var previewDialogFragmentSheet: DialogFragment
    /**
     * Preview title string that can be passed to analytics.
     */
    abstract val previewTitleText: String

    /**
     * Whether changes are applied as volatile instead of persistent updates.
     */
    abstract var isVolatile: Boolean

    /**
     * Host analytics string.
     */
    abstract var hostAnalyticsString: String
    /**
     * Stays DEFAULT until the first equalizer callback sets it from the device's presets;
     * onPresetClicked resolves preset values against it.
     */
    private var presetCategory = PresetCategory.DEFAULT

    /**
     * Routes through onCancelButtonClicked so a subclass override of cancel also applies to the
     * close button.
     */
    fun onCloseButtonClicked(view: View) {
        onCancelButtonClicked()
    }

    open fun onCancelButtonClicked() {
        previewDialogFragmentSheet.dismiss()
    }

    fun onBackButtonClicked() {
        emitEvent(NavigationEvent.GoBack)
    }

    abstract fun onSaveButtonClicked()

    /**
     * To be used to update the single equalizer
     */
    inner class UpdateValueMethods {
        // Sends the three band values to the equalizer view model, logs them, then mirrors them
        // into valueEqualizer so the UI shows the new values before the device echoes them back.
        fun equalizerValueUpdated(equalizer: List<Int>) {
            if (isVolatile) {
                // toByte keeps only the low 8 bits, so band values are expected to fit in a signed
                // byte; for example 5 becomes 5, but 200 would become -56.
                equalizerViewModel.onVolatileUpdateValue(equalizer.map { it.toByte() } as ArrayList<Byte>)
            } else {
                equalizerViewModel.onPersistentUpdateValue(equalizer.map { it.toByte() } as ArrayList<Byte>)
            }
            logHelper.logNewEqualizerValues(
                event = Event.equalizerAdjusted,
                value = equalizer,
                hostAnalyticsString = hostAnalyticsString,
                activeProgramName = previewTitleText,
                tag = TAG
            )
            _valueEqualizer.value = equalizer
        }

        // Looks up the bass, middle and treble values for the preset under the current
        // presetCategory and applies them exactly like a manual equalizer change, then logs a
        // preset-specific analytics event.
        fun onPresetClicked(presetType: PresetType) {
            // toProgramPresetInformation is an extension available inside the RockPopPreset
            // object's scope, which is why the call is wrapped in run.
            val equalizerPreset = ProgramPresetInformation.RockPopPreset.run {
                presetType.toProgramPresetInformation(presetCategory)
            }
            equalizerValueUpdated(
                listOf(
                    equalizerPreset.bassValue,
                    equalizerPreset.middleValue,
                    equalizerPreset.trebleValue
                )
            )

            // The event builder is sent without extra parameters; the event itself identifies the
            // preset.
            val eventParam = analyticsLogger.makeEventBuilder()
            analyticsLogger.logEvent(presetType.toAnalyticsEvent(), eventParam)
        }

        // Exhaustive when over PresetType, so adding a new preset type will not compile until it
        // gets an analytics event here.
        private fun PresetType.toAnalyticsEvent() = when (this) {
            PresetType.COMFORT ->       Event.eqPresetComfort
            PresetType.COUNTRY ->       Event.eqPresetCountry
            PresetType.CLARITY ->       Event.eqPresetClarity
            PresetType.CLASSICAL ->     Event.eqPresetClassical
            PresetType.FLAT ->          Event.eqPresetFlat
            PresetType.FOLK ->          Event.eqPresetFolk
            PresetType.JAZZ_BLUE ->     Event.eqPresetJazzBlue
            PresetType.ROCK_POP ->      Event.eqPresetRockPop
        }
    }

    /**
     * UI-facing contract for one slider; the three string ids are resource ids for the title and
     * end labels.
     */
    interface SliderState {
        val valueFlow: StateFlow<Float>
        @get:StringRes
        val titleStringId: Int
        @get:StringRes
        val startLabelStringId: Int
        @get:StringRes
        val endLabelStringId: Int
        /**
         * Set to true for the Clarity and Comfort sliders, whose labels run from zero to one
         * hundred.
         */
        val forceLeftToRight: Boolean
        fun onValueChanged(newValue: Float)
        fun onPressedChanged(isPressed: Boolean)
    }

    /**
     * Holds three bands, in the order bass, middle, treble; all zeros until the device reports
     * values.
     */
    private val _valueEqualizer = MutableStateFlow<List<Int>>(listOf(0, 0, 0))
    val valueEqualizer: StateFlow<List<Int>> = _valueEqualizer

    private val _valueEqualizerPresets = MutableStateFlow<List<ProgramPresetInformation>>(emptyList())
    val valueEqualizerPresets: StateFlow<List<ProgramPresetInformation>> = _valueEqualizerPresets

    /**
     * Adapts a feature's SliderService to SliderState, logging every value received and every
     * value sent under the feature-specific tag.
     */
    private inner class LoganSliderStateImpl(
        override val titleStringId: Int,
        override val startLabelStringId: Int,
        override val endLabelStringId: Int,
        override val forceLeftToRight: Boolean = false,
        sliderService: SliderService,
        setValueAnalyticsEvent: Event,
        private val featureTag: String
    ) : SliderState {
        private val logTag = "$TAG($featureTag)"
        /**
         * Non-null only while the user is dragging; it holds the latest finger position.
         */
        private val draggedValueFlow = MutableStateFlow<Float?>(null)
        private val serviceValueFlow = sliderService.valueFlow.onEach { value ->
            logHelper.logContinuousSliderValueReceived(value, logTag)
        }
        /**
         * SliderFeature receives the merged value; its displayValue becomes valueFlow.
         */
        private val sliderFeature = SliderFeature(
            coroutineScope = viewModelScope,
            observedValue = combine(serviceValueFlow, draggedValueFlow) { serviceValue, dragged ->
                dragged?.toDouble() ?: serviceValue
            },
            setValue = { value, persist ->
                logHelper.logNewSliderValues(
                    event = setValueAnalyticsEvent,
                    value = value,
                    hostAnalyticsString = hostAnalyticsString,
                    activeProgramName = previewTitleText,
                    tag = logTag
                )
                sliderService.setValue(value, persist)
            }
        )
        override val valueFlow = sliderFeature.displayValue
        /**
         * Only collected through sliderStates, so availability is logged while that flow has
         * subscribers.
         */
        val availabilityFlow = sliderService.availableFlow.onEach { value ->
            logHelper.logAvailability(value, logTag)
        }

        override fun onValueChanged(newValue: Float) {
            draggedValueFlow.value = newValue
            // Persist is the inverse of isVolatile, so in volatile mode dragged values reach the
            // device without being stored.
            sliderFeature.setTargetValue(newValue.toDouble(), !isVolatile)
        }

        override fun onPressedChanged(isPressed: Boolean) {
            sliderFeature.isDragging = isPressed
            // On release the dragged override is cleared, so the slider falls back to the
            // service's value.
            if (!isPressed) {
                draggedValueFlow.value = null
            }
        }

        /**
         * Errors are logged and swallowed, so one slider failing to persist does not stop
         * persistChanges from persisting the others.
         */
        suspend fun persist() = try {
            sliderFeature.persistDisplayValue()
        } catch (exception: Exception) {
            Log.e(TAG, "Failed to persist preview value for $featureTag", exception)
        }
    }

    /**
     * The order of this list is the order sliders appear in, and sliderStates relies on it
     * matching the order of the availability flows by index.
     */
    private val internalSliderStates = listOf(
        LoganSliderStateImpl(
            titleStringId = R.string.advancedcontrol_mic_focus_title,
            startLabelStringId = R.string.advancedcontrol_wide,
            endLabelStringId = R.string.advancedcontrol_focus,
            sliderService = directionalityService.getSliderService(viewModelScope),
            setValueAnalyticsEvent = Event.micFocusSliderAdjusted,
            featureTag = "Directionality"
        ),
        LoganSliderStateImpl(
            titleStringId = R.string.advancedcontrol_speech_enhancement_title,
            startLabelStringId = R.string.advancedcontrol_zero,
            endLabelStringId = R.string.advancedcontrol_hundred,
            forceLeftToRight = true,
            sliderService = clarityService.getSliderService(viewModelScope),
            setValueAnalyticsEvent = Event.enhanceSpeechSliderAdjusted,
            featureTag = "Clarity"
        ),
        LoganSliderStateImpl(
            titleStringId = R.string.advancedcontrol_noise_reduction_title,
            startLabelStringId = R.string.advancedcontrol_zero,
            endLabelStringId = R.string.advancedcontrol_hundred,
            forceLeftToRight = true,
            sliderService = comfortService.getSliderService(viewModelScope),
            setValueAnalyticsEvent = Event.reduceNoiseSliderAdjusted,
            featureTag = "Comfort"
        )
    )

    // Only sliders whose feature is currently available are exposed
    val sliderStates: StateFlow<ImmutableList<SliderState>> =
        combine(internalSliderStates.map { it.availabilityFlow }) { available ->
            internalSliderStates.filterIndexed { index, _ -> available[index] }.toImmutableList()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = persistentListOf()
        )

    /**
     * Starts the equalizer callbacks that fill valueEqualizer and valueEqualizerPresets.
     */
    override fun registerObservers() {
        equalizerService.registerObserverAsync(equalizerServiceObserver)
    }

    override fun unregisterObservers() {
        equalizerService.unregisterObserverAsync(equalizerServiceObserver)
    }

    /**
     * Forwards left and right ranges plus the device's available presets to updateRangeEqualizer.
     */
    private val equalizerServiceObserver = EqualizerServiceObserver(
        onLeftRightRangeChanged = { leftRange: ArrayList<DiscreteRange>?,
                                    rightRange: ArrayList<DiscreteRange>?,
                                    availableProgramPresets: ProgramPresets ->
            updateRangeEqualizer(leftRange, rightRange, availableProgramPresets)
        }
    )

    private fun updateRangeEqualizer(
        leftRange: ArrayList<DiscreteRange>?,
        rightRange: ArrayList<DiscreteRange>?,
        availableProgramPresets: ProgramPresets
    ) {
        // The left side's current values take priority, the right side is the fallback, and zeros
        // are used when both are null; for example, left null and right currents [2, -1, 3] give
        // [2, -1, 3].
        _valueEqualizer.value = leftRange?.map { it.current } ?: rightRange?.map { it.current } ?: listOf(0, 0, 0)
        // Rebuilding the preset list also updates presetCategory as a side effect.
        _valueEqualizerPresets.value = getEqualizerPresets(availableProgramPresets)
        logHelper.logEqualizerValueReceived(leftRange, rightRange, TAG)
    }

    private fun getEqualizerPresets(
        availableProgramPresets: ProgramPresets
    ): List<ProgramPresetInformation> {
        val presets = mutableListOf<ProgramPresetInformation>()
        // Remembered so later preset clicks resolve values under the same category as the listed
        // presets.
        presetCategory = availableProgramPresets.category
        // Keeps the device's preset order; an empty preset list yields an empty result.
        availableProgramPresets.presets.forEach { preset ->
            val presetInfo = ProgramPresetInformation.RockPopPreset.run {
                preset.type.toProgramPresetInformation(availableProgramPresets.category)
            }
            presets.add(presetInfo)
        }
        return presets
    }

    /**
     * The hosted equalizer view model follows this view model's start and stop, and the status
     * view model follows resume and pause.
     */
    override fun start() {
        super.start()
        startHostedVMs()
    }

    override fun resume() {
        super.resume()
        hearingDeviceStatusViewModel.resume()
    }

    override fun pause() {
        super.pause()
        hearingDeviceStatusViewModel.pause()
    }

    override fun stop() {
        super.stop()
        stopHostedVMs()
    }

    private fun startHostedVMs() {
        equalizerViewModel.start()
    }

    private fun stopHostedVMs() {
        equalizerViewModel.stop()
    }

    /**
     * Persists the equalizer first and then each slider in turn, suspending on each; this also
     * applies values that were only sent as volatile updates.
     */
    suspend fun persistChanges() {
        equalizerViewModel.onPersistentUpdateValue(_valueEqualizer.value.map { it.toByte() } as ArrayList<Byte>)
        logHelper.logNewEqualizerValues(
            event = Event.equalizerAdjusted,
            value = _valueEqualizer.value,
            hostAnalyticsString = hostAnalyticsString,
            activeProgramName = previewTitleText,
            tag = TAG
        )
        // Runs sequentially in list order: directionality, then clarity, then comfort.
        internalSliderStates.forEach { it.persist() }
    }
}
