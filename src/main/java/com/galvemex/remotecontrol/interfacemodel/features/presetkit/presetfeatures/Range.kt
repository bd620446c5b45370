/*
 * Describes a numeric span split into equal steps.
 */
package com.galvemex.remotecontrol.interfacemodel.features.presetkit.presetfeatures

data class Range (
    var minValue: Double,
    var maxValue: Double,
    var numSteps: Int,
) {
    /**
     * For 0 to 10 in 5 steps this gives 2.0, and zero steps gives Infinity or NaN rather than an
     * exception.
     */
    val stepSize: Double
        get() = (maxValue - minValue) / numSteps
}
