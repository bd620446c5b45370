/*
 * Draws the equalizer curve on a fixed 200 dp canvas and turns vertical drags on it into new band
 * values. The points come from generatePoints, using bass, middle, treble and the measured width.
 * One list feeds the drawing, the drag handler and the preset buttons below. A drag picks the
 * nearest band once, when it starts. It then maps each pointer y back to a value in range and
 * hands the rebuilt points to onPointsChanged. The curve only moves when the caller passes new
 * band values back in, because points is remembered on those values and the width alone.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.equalizer

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.galvemex.mobileapps.application.PresetType
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.Point
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.ProgramPresetInformation
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.composables.TaycanThumb
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.generatePoints
import com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common.setNewEqualizerValues
import com.galvemex.mobileapps.userinterface.remotecontrol.volumecontrol.tutorial.localColors
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * The equalizer curve: five points (the edges and the bass, middle and treble bands) joined by a
 * line, a thumb on each band that is dragged up and down within [range], and the preset buttons
 * below. Every drag step hands the new points to [onPointsChanged].
 */
@Composable
internal fun Equalizer(
    bass: Int,
    middle: Int,
    treble: Int,
    onPointsChanged: (List<Point>) -> Unit,
    equalizerPresets: List<ProgramPresetInformation>,
    onPresetClicked: (PresetType) -> Unit,
    modifier: Modifier = Modifier,
    range: ClosedFloatingPointRange<Float> = -6f..6f,
) {
    val colors = localColors.current
    val thumbRadius = 22.dp
    val density = LocalDensity.current
    // Thumb radius in pixels. The curve is inset by it at top and bottom, so a thumb at either end
    // of range stays inside the canvas.
    val thumbRadiusPx = with(density) { thumbRadius.toPx() }
    // Must stay equal to the canvas height below, or values would be drawn at the wrong y
    // positions.
    val heightPx = with(density) { 200.dp.toPx() }
    // Pixels per band step over the usable height. For example, at density 1 with the default
    // range: (200 - 44) / 12 = 13 px per step.
    val valueHeight = (heightPx - 2 * thumbRadiusPx) / (range.endInclusive - range.start)
    // Canvas width in pixels, 0 until onSizeChanged first reports it.
    var width by remember { mutableIntStateOf(0) }
    // An empty list until the width is known. The drawing and the drag handler both treat that as
    // nothing to do.
    val points = remember(bass, middle, treble, width) {
        if (width == 0) emptyList() else generatePoints(
            heightPx, 2 * thumbRadiusPx, width.toFloat(), bass, middle, treble, valueHeight, range, thumbRadiusPx
        )
    }
    // The pointer block below is keyed on Unit, so it starts once and is never restarted. It reads
    // the points and the callback through these updated states to get the latest values rather
    // than those of the first composition.
    val currentPoints by rememberUpdatedState(points)
    val currentOnPointsChanged by rememberUpdatedState(onPointsChanged)

    Column(modifier) {
        Canvas(
            Modifier
                .fillMaxWidth()
                .height(200.dp)
                .onSizeChanged { width = it.width }
                .pointerInput(Unit) {
                    // Set at drag start and kept for the whole drag. Only indices 1 to 3 can be
                    // chosen.
                    var band = 0
                    // Each drag event maps pointer y to a value. With the default range and the
                    // numbers above, this is 6 - (y - 22) / 13: y = 100 gives 0, y = 22 gives 6,
                    // and anything past the ends is clamped into range before rounding to a whole
                    // step.
                    detectDragGestures(
                        onDragStart = { start ->
                            // The band whose thumb is closest to the touch is the one dragged.
                            band = (1..3).minByOrNull { abs(currentPoints.getOrNull(it)?.offset?.x?.minus(start.x) ?: Float.MAX_VALUE) } ?: 1
                        },
                        onDrag = { change, _ ->
                            val dragged = currentPoints
                            if (dragged.size < 5) return@detectDragGestures
                            // Inverse of calculateYValue: the y position back to a band value.
                            val value = (abs(range.endInclusive) + abs(range.start) - range.endInclusive -
                                    (change.position.y - thumbRadiusPx) / valueHeight)
                                .coerceIn(range).roundToInt()
                            val values = dragged.map { it.value }.toMutableList().also { it[band] = value }
                            currentOnPointsChanged(
                                setNewEqualizerValues(
                                    dragged.toMutableList(), values[1], values[2], values[3], valueHeight, range, thumbRadiusPx
                                )
                            )
                        }
                    )
                }
        ) {
            // Nothing is drawn until all five points exist.
            if (points.size < 5) return@Canvas
            // One line through the points in list order, starting at the first.
            val path = Path().apply {
                moveTo(points[0].offset.x, points[0].offset.y)
                points.drop(1).forEach { lineTo(it.offset.x, it.offset.y) }
            }
            drawPath(path, colors.primaryText, style = Stroke(width = 4.dp.toPx()))
            (1..3).forEach { index ->
                TaycanThumb(
                    value = points[index].value,
                    showValue = false,
                    radius = thumbRadius,
                    textSize = 22.dp,
                    center = Offset(points[index].offset.x, points[index].offset.y),
                    isHorizontal = false,
                    textTheme = colors,
                )
            }
        }
        // Gets the same points list, so the buttons see the curve as last computed from the
        // parameters.
        ProgramsSettingsPreviewEqualizerButtons(points, equalizerPresets, onPresetClicked)
    }
}
