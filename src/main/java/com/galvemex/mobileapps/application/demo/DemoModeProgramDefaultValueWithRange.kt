/*
 * Pairs a program identifier with a default value and the closed range of doubles it belongs to.
 */
package com.galvemex.mobileapps.application.demo

import kotlin.ranges.ClosedFloatingPointRange

data class DemoModeProgramDefaultValueWithRange(
    val programIdentifier: Short,
    val defaultValue: Double,
    val range: ClosedFloatingPointRange<Double>,
)
