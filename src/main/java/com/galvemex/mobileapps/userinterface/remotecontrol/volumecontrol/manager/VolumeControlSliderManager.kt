package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager

import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.audiologicalcore.ActionSideCollection
import com.galvemex.audiologicalcore.Sides
import com.galvemex.audiologicalcore.isBoth
import com.galvemex.audiologicalcore.isSingleSide
import com.galvemex.audiologicalcore.toActionSide
import com.galvemex.mobileapps.application.CanExecuteActionSideCollection
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.DiscreteVolumeRange
import com.galvemex.mobileapps.application.NotificationType
import com.galvemex.mobileapps.application.VolumeService
import com.galvemex.mobileapps.application.util.toLoganActionSide
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.SideSelectionService
import com.galvemex.mobileapps.userinterface.common.serviceobservers.AvailableSidesObserver
import com.galvemex.mobileapps.userinterface.common.serviceobservers.isSupportedAndAvailable
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationState
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.SideSelectionServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.observers.VolumeServiceObserver
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.Slider
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SplitJoin
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * This manager handles the observers that are used to populate the slider values
 * to all three slider. The manager assigns the values to the StateFlows that the slider
 * read. Everytime a slider is changed by the user, the manager will be told on what side
 * and to which value it should be set. The manager will then send the new value to the
 * Device-Layer.
 */
class VolumeControlSliderManager(
    private val platformLogger: PlatformLogger,
    private val volumeService: VolumeService,
    private val connectionService: ConnectionService,
    private val sideSelectionService: SideSelectionService,
    private val micAttenuationManager: MicAttenuationManager,
) {
    private val TAG = this::class.java.simpleName

    private val coroutineScope = CoroutineScope(Dispatchers.Default)

    private var micAttenuationJob: Job? = null

    private var attenuatingVolumeAvailableSides: Sides = Sides.NOT_SET

    private val volumeServiceObserver =
        VolumeServiceObserver(::updateAttenuatingVolumeAvailableSides, ::updateVolumeDiscreteRangeValues, ::updateCanExecute)
    private val sideSelectionServiceObserver =
        SideSelectionServiceObserver(::updateVolumeSliderSplit)
    private val availableSidesObserver = AvailableSidesObserver(::updateAvailableSides)
    var availableSides: Sides = Sides.NOT_SET
        private set

    internal val _micAttenuationState = MutableStateFlow(MicAttenuationState())

    val micAttenuationState: StateFlow<MicAttenuationState> = _micAttenuationState

    private val _splitJoin = MutableStateFlow(
        SplitJoin(showSplitJoin = false,
            isSplit = false,
            canExecute = false,
            onSplitJoinClicked = { onSplitJoinClicked() })
    )
    val splitJoin: StateFlow<SplitJoin> = _splitJoin

    private val _rightSlider = MutableStateFlow(
        Slider(
            nominalValue = DefaultSliderValues.defaultSliderValue,
            currentValue = DefaultSliderValues.defaultSliderValue,
            valueRange = DefaultSliderValues.defaultSliderRange,
            enabled = false,
            canExecute = false,
            sliderCategory = ActionSide.RIGHT,
        )
    )
    val rightSlider: StateFlow<Slider> = _rightSlider

    private val _leftSlider = MutableStateFlow(
        Slider(
            nominalValue = DefaultSliderValues.defaultSliderValue,
            currentValue = DefaultSliderValues.defaultSliderValue,
            valueRange = DefaultSliderValues.defaultSliderRange,
            enabled = false,
            canExecute = false,
            sliderCategory = ActionSide.LEFT,
        )
    )
    val leftSlider: StateFlow<Slider> = _leftSlider

    private val _bothSlider = MutableStateFlow(
        Slider(
            nominalValue = DefaultSliderValues.defaultSliderValue,
            currentValue = DefaultSliderValues.defaultSliderValue,
            valueRange = DefaultSliderValues.defaultSliderRange,
            enabled = false,
            canExecute = false,
            sliderCategory = ActionSide.BOTH,
        )
    )
    val bothSlider: StateFlow<Slider> = _bothSlider

    private val lastVolumeReportedToService: MutableMap<ActionSide, Int> = mutableMapOf()

    fun start() {
        initializeControlStates()
        registerObservers()
    }

    fun stop() {
        unregisterObservers()
    }

    private fun registerObservers() {
        // observer to identify which devices are connected
        connectionService.registerAvailableSidesObserverAsync(availableSidesObserver)
        // observer to update slider values of the devices in real time
        volumeService.registerObserverAsync(volumeServiceObserver, NotificationType.THEIRS)
        // observer to identify if sliders are split or merged
        sideSelectionService.registerObserverAsync(sideSelectionServiceObserver)

        // The manager is initialized after the observers are registered and before its state flow
        // is collected.
        micAttenuationManager.initialize()

        // subscribe to observe if mic attenuation is activated
        micAttenuationJob = coroutineScope.launch {
            micAttenuationManager.micAttenuationStateFlow.collect {
                _micAttenuationState.value = it
                // A slider is disabled while the microphone on its side is attenuated.
                updateVolumeEnabled(it.left.isAttenuated, it.right.isAttenuated, it.both.isAttenuated)
            }
        }
    }

    internal fun updateVolumeEnabled(leftMicAttenuated: Boolean, rightMicAttenuated: Boolean, bothMicAttenuated: Boolean) {
        _leftSlider.value = _leftSlider.value.copy(enabled = !leftMicAttenuated)
        _rightSlider.value = _rightSlider.value.copy(enabled = !rightMicAttenuated)
        _bothSlider.value = _bothSlider.value.copy(enabled = !bothMicAttenuated)
    }

    private fun unregisterObservers() {
        connectionService.unregisterAvailableSidesObserverAsync(availableSidesObserver)
        volumeService.unregisterObserverAsync(volumeServiceObserver)
        sideSelectionService.unregisterObserverAsync(sideSelectionServiceObserver)
        micAttenuationJob?.cancel()
        micAttenuationJob = null
    }

    /**
     * Set default value for mic attenuation
     */
    private fun initializeControlStates() {
        // This resets attenuation state before observers are registered, so callbacks that follow
        // start from defaults.
        micAttenuationManager.reset()
        attenuatingVolumeAvailableSides = Sides.NOT_SET
    }

    /**
     * On each attenuate button click, toggle attenuation for correponding side
     * @param actionSide side whose attenuation is toggled
     */
    fun onAttenuateButtonClicked(actionSide: ActionSide) {
        micAttenuationManager.switchMicAttenuation(actionSide)

        when (actionSide) {
            ActionSide.LEFT -> {
                _leftSlider.update {
                    // This reads the enabled flag as it was before the toggle. Switching
                    // attenuation updates enabled later, through the collected state flow, so this
                    // may reflect the old state.
                    it.copy(canExecute = !_leftSlider.value.enabled)
                }
            }
            ActionSide.RIGHT -> {
                _rightSlider.update {
                    it.copy(canExecute = !_rightSlider.value.enabled)
                }
            }
            ActionSide.BOTH -> {
                _bothSlider.update {
                    it.copy(canExecute = !_bothSlider.value.enabled)
                }
            }
            else -> {}
        }
    }

    /**
     * Handle volume slider value changes
     * @param newValue: new slider value to display
     * @param actionSide specifies for which side(s) the given volume value is set.
     */
    fun handleNewSliderValueForSide(
        actionSide: ActionSide,
        newValue: Float,
    ) {
        when (actionSide) {
            ActionSide.LEFT -> _leftSlider.value = _leftSlider.value.copy(currentValue = newValue)
            ActionSide.RIGHT -> _rightSlider.value = _rightSlider.value.copy(currentValue = newValue)
            ActionSide.BOTH -> _bothSlider.value = _bothSlider.value.copy(currentValue = newValue)
            else -> {}
        }
    }

    /**
     * Sets the slider value for the current active side.
     * If both sides are requested but only a single side is available,
     * only that side is changed.
     *
     * @param [actionSide] : Side the slider belongs to
     * @param [newValue]: value to set for the active side
     */
    fun setSliderValue(
        actionSide: ActionSide,
        newValue: Float,
    ) {
        // The value is rounded before the byte conversion, so 7.6 becomes step 8. Steps outside
        // -128..127 would wrap when converted to a byte.
        val volume = newValue.roundToInt().toByte()
        val lastValue = lastVolumeReportedToService[actionSide]
        // A BOTH request is narrowed to the one available side when only a single side can be
        // attenuated. Other combinations pass through unchanged.
        val side =
            if (actionSide.isBoth() && attenuatingVolumeAvailableSides.isSingleSide()
            ) {
                attenuatingVolumeAvailableSides.toActionSide()
            } else {
                actionSide
            }

        val newRoundedValue = newValue.roundToInt()
        // This sends only when the rounded step changes. Dragging from 7.6 to 7.9 stays at step 8,
        // so no second call is made. The first value for each side is always sent.
        if (lastValue == null || newRoundedValue != lastValue) {
            platformLogger.log(
                LogLevel.VERBOSE,
                "$TAG: Setting volume: $side = $volume",
            )
            // The cache is keyed by the requested side, not the resolved one. So a BOTH request
            // that was routed to a single side is still remembered under BOTH.
            lastVolumeReportedToService[actionSide] = newValue.roundToInt()
            // The side may be null after narrowing. In that case null is passed on to the service.
            volumeService.setStepAsync(side?.toLoganActionSide(), volume)
        }
    }

    private fun syncToLowestVolumeLevel() {
        // When switching sliders for attenuation from two sided slider to merged slider, make sure we sync even if values are not equal
        val syncedValueAsFloat = minOf(_leftSlider.value.currentValue, _rightSlider.value.currentValue)
        // This is rounded separately from the float minimum, so the logged step can differ
        // slightly from the value shown on the merged slider.
        val syncedValueAsByte = minOf(_leftSlider.value.currentValue.roundToInt(), _rightSlider.value.currentValue.roundToInt()).toByte()

        platformLogger.log(
            LogLevel.VERBOSE,
            "$TAG: Executing syncToLowestVolumeLevel, volume=$syncedValueAsByte",
        )

        // The service picks the lowest step itself. The locally computed minimum only feeds the
        // log and the merged slider's display.
        volumeService.syncToLowestStepAsync()

        // set mic attenuation of merged slider to split slider attenuation value
        micAttenuationManager.setMicAttenuation(ActionSide.BOTH, micAttenuationManager.isOneSideAttenuated())

        // Making sure the merged slider is synced with lowest device value
        _bothSlider.value = _bothSlider.value.copy(
            currentValue = syncedValueAsFloat,
            enabled = !micAttenuationManager.isOneSideAttenuated(),
        )
    }

    internal fun onSplitJoinClicked() {
        // Splitting or joining is ignored until the volume service has reported which sides are
        // available.
        if (attenuatingVolumeAvailableSides == Sides.NOT_SET) {
            return
        }

        // This is the target state, the opposite of the split state currently shown.
        val isSliderSplit = !_splitJoin.value.isSplit

        // update isSliderSplit flow in service
        sideSelectionService.enableSliderSplitAsync(isSliderSplit)

        // When joining the sliders, sync to the lowest level
        if (!isSliderSplit) {
            syncToLowestVolumeLevel()
        } else {
            // When splitting, both single sliders start from the merged value, so they match until
            // the user moves one.
            _leftSlider.value = _leftSlider.value.copy(currentValue = _bothSlider.value.currentValue)
            _rightSlider.value = _rightSlider.value.copy(currentValue = _bothSlider.value.currentValue)
        }
    }

    private fun updateCanExecute(canExecuteActionSideCollection: CanExecuteActionSideCollection?) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "$TAG: Received new canExecuteActionSideCollection: $canExecuteActionSideCollection",
        )
        canExecuteActionSideCollection?.apply {
            _leftSlider.value = _leftSlider.value.copy(canExecute = left.isSupportedAndAvailable())
            _rightSlider.value = _rightSlider.value.copy(canExecute = right.isSupportedAndAvailable())
            _bothSlider.value = _bothSlider.value.copy(canExecute = both.isSupportedAndAvailable())
        }
        // The available sides arrive before these states: split/join is decided again with them.
        _splitJoin.value = _splitJoin.value.copy(showSplitJoin = isSplitJoinAvailable())
    }

    private fun updateVolumeDiscreteRangeValues(discreteRanges: ActionSideCollection<DiscreteVolumeRange?>) {
        val leftDiscreteRange = discreteRanges.getSideItem(ActionSide.LEFT)
        val rightDiscreteRange = discreteRanges.getSideItem(ActionSide.RIGHT)
        platformLogger.log(
            LogLevel.VERBOSE,
            "$TAG: Received new VolumeDiscreteRange: LEFT=$leftDiscreteRange " +
                "RIGHT=$rightDiscreteRange",
        )

        // Loop the listenable side obejcts in the discreteRanges object and update the corresponding slider
        ActionSide.values().forEach { side ->
            discreteRanges.getSideItem(side)?.apply {
                // A step the devices now have need not be sent again; any other one is.
                lastVolumeReportedToService[side] = this.current
                val currentValue = this.current.toFloat()
                val nominalValue = this.nominal.toFloat()
                val adjustableRange = this.adjustableRange

                // Compare and get the min value in the adjustableRange HashMap. If it is not possible, take the currentValue
                val minValueFloat = adjustableRange.keys.minOrNull()?.toFloat() ?: currentValue
                // Compare and get the max value in the adjustableRange HashMap. If it is not possible, take the currentValue
                val maxValueFloat = adjustableRange.keys.maxOrNull()?.toFloat() ?: currentValue

                when (side) {
                    ActionSide.LEFT -> {
                        // Update Slider data
                        _leftSlider.value = _leftSlider.value.copy(
                            currentValue = currentValue,
                            nominalValue = nominalValue,
                            valueRange = minValueFloat..maxValueFloat,
                        )
                    }
                    ActionSide.RIGHT -> {
                        // Update Slider data
                        _rightSlider.value = _rightSlider.value.copy(
                            currentValue = currentValue,
                            nominalValue = nominalValue,
                            valueRange = minValueFloat..maxValueFloat,
                        )
                    }
                    ActionSide.BOTH -> {
                        // Update Slider data
                        _bothSlider.value = _bothSlider.value.copy(
                            currentValue = currentValue,
                            nominalValue = nominalValue,
                            valueRange = minValueFloat..maxValueFloat,
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    private fun updateAttenuatingVolumeAvailableSides(sides: Sides) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "$TAG: Received new attenuating available sides (Volume): + $sides",
        )
        attenuatingVolumeAvailableSides = sides
        _splitJoin.value = _splitJoin.value.copy(showSplitJoin = isSplitJoinAvailable())
    }

    private fun isSplitJoinAvailable(): Boolean {
        // Once shown, the control stays shown as long as both sides remain available. It hides
        // whenever the available sides differ from BOTH.
        return (
            _splitJoin.value.showSplitJoin ||
                micAttenuationManager.isMicAttenuationSupportedAndAvailableOnAllSides() ||
                isVolumeSupportedAndAvailableOnAllSides()
            ) &&
            attenuatingVolumeAvailableSides == Sides.BOTH
    }

    private fun updateVolumeSliderSplit(
        isSliderSplit: Boolean,
        canExecute: Boolean,
    ) {
        platformLogger.log(
            LogLevel.VERBOSE,
            "$TAG: SideSelectionServiceObserver - updateVolumeSliderSplit: " +
                "IsSliderSplit=$isSliderSplit, CanExecute=$canExecute",
        )

        _splitJoin.value = _splitJoin.value.copy(
            isSplit = isSliderSplit,
            canExecute = canExecute,
            showSplitJoin = isSplitJoinAvailable(),
        )
    }

    private fun isVolumeSupportedAndAvailableOnAllSides(): Boolean {
        // This is true if any single slider can execute, despite the "all sides" in the name.
        return _bothSlider.value.canExecute || _leftSlider.value.canExecute ||
            _rightSlider.value.canExecute
    }

    private fun updateAvailableSides(sides: Sides) {
        availableSides = sides
    }

    object DefaultSliderValues {
        val defaultSliderValue = 0f
        /**
         * The sliders use this placeholder range until the first discrete range arrives.
         */
        val defaultSliderRange = 0f..10f
    }
}
