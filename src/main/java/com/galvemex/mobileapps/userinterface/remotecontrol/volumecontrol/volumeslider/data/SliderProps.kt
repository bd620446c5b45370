/*
 * Groups three SliderSide states (both, right, left), split and pairing flags, and three callbacks
 * into one immutable value.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data

import com.galvemex.audiologicalcore.ActionSide

/**
 * Defaults make SliderProps() valid with no-op callbacks; data-class equality compares those
 * lambdas by reference.
 */
data class SliderProps(
    val both: SliderSide = SliderSide(),
    val right: SliderSide = SliderSide(),
    val left: SliderSide = SliderSide(),
    val isMonauralPairing: Boolean = false,
    val isSplit: Boolean = false,
    val isSplitSupported: Boolean = false,
    val onSplitClicked: () -> Unit = { },
    val onSlideValueChanged: (ActionSide, Float) -> Unit = { _, _ -> },
    val onSliderValueSet: (ActionSide, Float) -> Unit = { _, _ -> },
)
