/*
 * Immutable per-side slider state with a mute flag and mute callback; every field has a default,
 * with range and values taken from VolumeControlSliderManager.DefaultSliderValues.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data

import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.manager.VolumeControlSliderManager
import kotlin.ranges.ClosedFloatingPointRange

/**
 * currentValue and defaultValue default to the same value, so a fresh instance starts at its
 * default.
 */
data class SliderSide(
    val canMute: Boolean = false,
    val isEnabled: Boolean = false,
    val rangeMic: ClosedFloatingPointRange<Float> =
        VolumeControlSliderManager.DefaultSliderValues.defaultSliderRange,
    val currentValue: Float =
        VolumeControlSliderManager.DefaultSliderValues.defaultSliderValue,
    val defaultValue: Float =
        VolumeControlSliderManager.DefaultSliderValues.defaultSliderValue,
    val isMuted: Boolean = false,
    val onMuteClicked: () -> Unit = { },
)
