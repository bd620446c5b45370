/*
 * Builds the five points of the equalizer curve for a bass, middle and treble setting.
 * generatePoints fixes the x positions, and setNewEqualizerValues keeps those x values while
 * giving each point the y of its band from calculateYValue.
 */
package com.galvemex.mobileapps.userinterface.remotecontrol.optionalprograms.common

import androidx.compose.ui.geometry.Offset
import kotlin.math.abs

/**
 * The y values set here are placeholders, because setNewEqualizerValues replaces every y and only
 * the x values survive.
 */
fun generatePoints(
    heightInPx: Float,
    defaultPadding: Float,
    screenWidth: Float,
    bassValue: Int,
    middleValue: Int,
    trebleValue: Int,
    valueHeight: Float,
    range: ClosedFloatingPointRange<Float>,
    thumbRadiusInPx: Float
): MutableList<Point> {
    val newPoints = mutableListOf<Point>()
    newPoints.add(
        Point(Offset(0f, heightInPx / 2), 0),
    )
    newPoints.add(
        Point(Offset(defaultPadding, 0f), 0),
    )
    newPoints.add(
        Point(Offset(screenWidth / 2, 0f), 0),
    )
    newPoints.add(
        Point(Offset(screenWidth - defaultPadding, 0f), 0),
    )
    newPoints.add(
        Point(Offset(screenWidth, heightInPx / 2), 0),
    )

    return setNewEqualizerValues(
        points = newPoints,
        bassValue = bassValue,
        middleValue = middleValue,
        trebleValue = trebleValue,
        valueHeight = valueHeight,
        range = range,
        thumbRadiusInPx = thumbRadiusInPx
    )
}

/**
 * points must hold at least five entries, and only the x of indices 0 to 4 is read.
 */
fun setNewEqualizerValues(
    points: MutableList<Point>,
    bassValue: Int,
    middleValue: Int,
    trebleValue: Int,
    valueHeight: Float,
    range: ClosedFloatingPointRange<Float>,
    thumbRadiusInPx: Float
): MutableList<Point> {
    // For range -5..5, valueHeight 10 and thumb radius 8, a value of 5 gives y 8, 0 gives 58 and
    // -5 gives 108, so higher values sit higher on screen.
    val yBass: Float = calculateYValue(
        range, bassValue,
        valueHeight, thumbRadiusInPx
    )
    val yMiddle: Float = calculateYValue(
        range, middleValue,
        valueHeight, thumbRadiusInPx
    )
    val yTreble: Float = calculateYValue(
        range, trebleValue,
        valueHeight, thumbRadiusInPx
    )

    // The edge points repeat the bass and treble heights with value 0, which keeps the curve flat
    // out to each side.
    return mutableListOf(
        Point(Offset(points[0].offset.x, yBass), 0),
        Point(Offset(points[1].offset.x, yBass), bassValue),
        Point(Offset(points[2].offset.x, yMiddle), middleValue),
        Point(Offset(points[3].offset.x, yTreble), trebleValue),
        Point(Offset(points[4].offset.x, yTreble), 0)
    )
}

// Converts a slider value into its y position, shifted down by the thumb radius.
fun calculateYValue(
    range: ClosedFloatingPointRange<Float>,
    value: Int,
    valueHeight: Float,
    thumbRadiusInPx: Float
): Float = valueHeight * (abs(range.endInclusive) +
        abs(range.start) - (value + range.endInclusive)) + thumbRadiusInPx
