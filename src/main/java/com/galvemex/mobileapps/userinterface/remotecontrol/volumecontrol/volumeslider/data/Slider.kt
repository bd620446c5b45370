/*
 * Immutable state of one slider: current and nominal values, allowed range, two flags and its
 * ActionSide; nothing here clamps currentValue into valueRange.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.volumeslider.data

import com.galvemex.audiologicalcore.ActionSide
import kotlin.ranges.ClosedFloatingPointRange

data class Slider(
    val currentValue: Float,
    val nominalValue: Float,
    val valueRange: ClosedFloatingPointRange<Float>,
    val enabled: Boolean,
    val canExecute: Boolean,
    val sliderCategory: ActionSide,
)
