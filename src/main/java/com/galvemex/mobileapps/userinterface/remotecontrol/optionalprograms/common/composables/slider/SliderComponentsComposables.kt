/*
 * Draws the tick marks beside a slider track and builds the tick values they stand for.
 * TaycanSliderTicks takes its values from generateTickList and spaces them evenly over length. It
 * draws each one as a short or long rounded line, set back from the track coordinate.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.slider

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.userinterface.designsystem.Colors
import kotlin.math.abs
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Reads the density from the composition, so it can only be called from composable code; the
 * non-composable drawing function below uses DrawScope's own toPx instead.
 */
@Composable
fun Dp.toPx(): Float = with(LocalDensity.current) { this@toPx.toPx() }

/**
 * Function use to draw all the ticks besides the slider, explanation:
 * Vertical orientation
 *   valueRange = 0 .. 3
 *
 *    |----| <- `track`
 *    | <- index = 3
 *    |-
 *    |  <- index = 2
 *    |-
 *    | <- index = 1
 *    |- <- defaultValue ( position can change )
 *    | <- index = 0
 *    |----|----| <- `length`
 *
 * Where `length` changes as the slider is updated
 */
fun DrawScope.TaycanSliderTicks(
    valueRange: ClosedFloatingPointRange<Float>,
    defaultValue: Float,
    length: Float,
    track: Float,
    isHorizontal: Boolean,
    shortTick: Dp = 4.dp,
    longTick: Dp = 8.dp,
    enabled: Boolean = true,
    fixedTicks: Boolean = false,
    offset: Float = 0f,
) {
    // Horizontal reverses the list, so the range start lands at space 0 (the left end), while
    // vertically the start sits at space length (the bottom).
    val tickCount =
        generateTickList(valueRange.start, valueRange.endInclusive, fixedTicks)
            .let { if (isHorizontal) it.asReversed() else it }

    for ((index, tickPosition) in tickCount.withIndex()) {
        // The default tick is matched by exact float equality, so a default that falls between
        // ticks makes no tick long.
        val tickSize = when {
            // first, last and default ticks are drawn long
            index == 0 || tickPosition == defaultValue || index == tickCount.lastIndex -> longTick
            else -> shortTick
        }

        // Index 0 maps to the full length and the last index to 0; for example, with 4 ticks and
        // length 300, index 1 sits at 300 / 3 * 2 = 200.
        val space = length / (tickCount.size - 1) * (tickCount.lastIndex - index)
        val strokeColor = if (enabled) Color.LightGray else Colors.cardBackground

        if (isHorizontal) {
            val x = space + offset
            // Ticks sit 12dp before the track coordinate and grow away from it by tickSize.
            val y = track - 12.dp.toPx()

            drawLine(
                color = strokeColor,
                start = Offset(x, y),
                end = Offset(x, y - tickSize.toPx()),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round
            )
        } else {
            val y = space + offset
            val x = track - 12.dp.toPx()

            drawLine(
                color = strokeColor,
                start = Offset(x, y),
                end = Offset(x - tickSize.toPx(), y),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}

/**
 * Fixed ticks ignore start and end: they step by 0.1 from 0 while the accumulated float stays at
 * or below 1.1.
 */
fun generateTickList(start: Float, end: Float, fixedTicks: Boolean): MutableList<Float> {
    return if (fixedTicks) {
        generateSequence(0f) { it + 0.1f }
            .takeWhile { it <= (1.0f + 0.1f) }
            .toMutableList()
    } else {
        val list = mutableListOf<Float>()
        val e = (end - start)
        list.add(start)
        var current = start
        // Adds whole steps until the list has end - start + 1 values; for 0..3, e is 3 and the
        // list becomes 0, 1, 2, 3.
        while (list.size <= e) {
            current += 1
            list.add(current)
        }
        list
    }
}
