/*
 * A heart-rate reading whose arithmetic changes only heartRate, so qualityFactor and
 * measurementMode are always kept from the receiver.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class HeartRate(
    val heartRate: Int,
    val qualityFactor: Int,
    val measurementMode: MeasurementMode
) : HealthValue<HeartRate> {
    override fun plus(other: HeartRate): HeartRate {
        return copy(heartRate = heartRate + other.heartRate)
    }

    override fun minus(other: HeartRate): HeartRate {
        return copy(heartRate = heartRate - other.heartRate)
    }

    override fun multiply(multiplyValue: Double): HeartRate {
        // Rounds to the nearest integer, with halves going up: 75 × 0.5 = 37.5 gives 38. Cropping
        // a log item scales its value through this.
        return copy(heartRate = (heartRate * multiplyValue).roundToInt())
    }

    override val intValue: Int get() = heartRate

    override val doubleValue: Double get() = intValue.toDouble()

    override val isZeroValue: Boolean get() = intValue == 0

    enum class MeasurementMode {
        PERIODIC_NORMAL, PERIODIC_RESTING, EXERCISE_AUTOMATIC, EXERCISE_MANUAL, LIVE, MIN_DAILY_RESTING
    }
}

typealias HeartRateLog = HealthLog<HeartRate>
