/*
 * Builds a single SliderProps state for the volume slider UI out of five flows from
 * VolumeControlSliderManager: split/join, right, left, both, and mic attenuation. start() must run
 * before anything is published: it creates a coroutine scope, launches the collection, and then
 * starts the manager. stop() reverses this. Each SliderProps carries callbacks that route user
 * actions straight back to the manager, so the UI never calls the manager directly.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.presentation

import com.galvemex.audiologicalcore.ActionSide
import com.galvemex.audiologicalcore.Sides
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.common.framework.ViewModelBase
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.micattenuation.MicAttenuationSide
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.Slider
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderProps
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data.SliderSide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

internal class VolumeControlSliderViewModel(
    private val coroutineScopeProvider: CoroutineScopeProvider,
    private val volumeControlSliderManager: VolumeControlSliderManager,
) : ViewModelBase() {

    /**
     * Null until start() runs and again after stop(), so each start after a stop gets a new scope
     * from the provider.
     */
    private var scope: CoroutineScope? = null

    private val _sliderPropsFlow: MutableStateFlow<SliderProps> =
        MutableStateFlow(
            SliderProps()
        )
    /**
     * Holds a default SliderProps until the first debounced combination is written.
     */
    val sliderPropsFlow: StateFlow<SliderProps> = _sliderPropsFlow

    override fun start() {
        super.start()

        initScope()
        // Must follow initScope(), because subscribeToPropsUpdates() launches nothing while scope
        // is null.
        subscribeToPropsUpdates()
        volumeControlSliderManager.start()
    }

    override fun stop() {
        super.stop()

        // The manager is stopped before the scope that collects its flows is cancelled.
        volumeControlSliderManager.stop()
        scope?.cancel()
        scope = null
    }

    private fun initScope() {
        // Repeated start() calls without a stop() keep the existing scope instead of replacing it.
        if (scope == null) {
            scope = coroutineScopeProvider.getCoroutineScope()
        }
    }

    private fun subscribeToPropsUpdates() {
        scope?.launch {
            // combine emits nothing until all five flows have emitted at least once, then
            // recomputes on every change to any of them. availableSides is read at each recompute
            // but is not a flow, so a change to it alone triggers no update.
            combine(
                volumeControlSliderManager.splitJoin,
                volumeControlSliderManager.rightSlider,
                volumeControlSliderManager.leftSlider,
                volumeControlSliderManager.bothSlider,
                volumeControlSliderManager.micAttenuationState,
            ) { splitJoinState, rightSlider, leftSlider, bothSlider, micAttenuationState ->
                SliderProps(
                    both = createSide(
                        micAttenuationSide = micAttenuationState.both,
                        side = bothSlider,
                        onMuteClicked = { volumeControlSliderManager.onAttenuateButtonClicked(ActionSide.BOTH) }
                    ),
                    right = createSide(
                        micAttenuationSide = micAttenuationState.right,
                        side = rightSlider,
                        onMuteClicked = { volumeControlSliderManager.onAttenuateButtonClicked(ActionSide.RIGHT) }
                    ),
                    left = createSide(
                        micAttenuationSide = micAttenuationState.left,
                        side = leftSlider,
                        onMuteClicked = { volumeControlSliderManager.onAttenuateButtonClicked(ActionSide.LEFT) }
                    ),
                    // Only a single device side is available
                    isMonauralPairing = volumeControlSliderManager.availableSides == Sides.LEFT || volumeControlSliderManager.availableSides == Sides.RIGHT,
                    isSplit = splitJoinState.isSplit,
                    isSplitSupported = splitJoinState.showSplitJoin,
                    onSplitClicked = splitJoinState.onSplitJoinClicked,
                    onSlideValueChanged = volumeControlSliderManager::handleNewSliderValueForSide,
                    onSliderValueSet = volumeControlSliderManager::setSliderValue
                )
            }.debounce(50).collect { state ->
                _sliderPropsFlow.value = state
            }
        }
    }

    /**
     * A side can be muted only when attenuation is both supported and available. For example,
     * isSupported true with isAvailable false gives canMute false. The side is enabled only when
     * the slider is enabled and can execute.
     */
    private fun createSide(
        micAttenuationSide: MicAttenuationSide,
        side: Slider,
        onMuteClicked: () -> Unit
    ) = SliderSide(
        canMute = micAttenuationSide.isSupported && micAttenuationSide.isAvailable,
        isEnabled = side.enabled && side.canExecute,
        rangeMic = side.valueRange,
        currentValue = side.currentValue,
        defaultValue = side.nominalValue,
        isMuted = micAttenuationSide.isAttenuated,
        onMuteClicked = onMuteClicked
    )
}
