/*
 * Holds seven integer counters and implements HealthValue arithmetic field by field, so whole
 * records can be summed, differenced and scaled as one unit. plus and minus combine matching
 * fields and return a new instance, leaving both operands unchanged. multiply scales each field
 * and rounds it back to Int. INITIAL is the all-zero record and the identity for plus, so it can
 * seed a running total.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class ActivityLevelTime(
    val noActivity: Int, // No activity
    val lowActivity: Int, // Low activity
    val mediumActivity: Int, // Medium activity
    val highActivity: Int, // High activity
    val offBodyDetection: Int, // Off body detection
    val recumbentPosition: Int,
    val uprightPosition: Int
): HealthValue<ActivityLevelTime> {
    /**
     * Sums only the five activity and off-body fields and leaves out recumbentPosition and
     * uprightPosition. A record holding only posture counts therefore has intValue 0, and
     * isZeroValue is true for it.
     */
    override val intValue
        get() = noActivity + lowActivity + mediumActivity + highActivity + offBodyDetection
    override val doubleValue: Double
        get() = intValue.toDouble()
    override val isZeroValue: Boolean
        get() = intValue == 0

    override fun plus(other: ActivityLevelTime): ActivityLevelTime {
        return ActivityLevelTime(
            noActivity = noActivity + other.noActivity,
            lowActivity = lowActivity + other.lowActivity,
            mediumActivity = mediumActivity + other.mediumActivity,
            highActivity = highActivity + other.highActivity,
            offBodyDetection = offBodyDetection + other.offBodyDetection,
            recumbentPosition = recumbentPosition + other.recumbentPosition,
            uprightPosition = uprightPosition + other.uprightPosition
        )
    }

    /**
     * Subtracts field by field with no floor, so a result field goes negative whenever other holds
     * the larger count. Int overflow wraps silently here and in plus.
     */
    override fun minus(other: ActivityLevelTime): ActivityLevelTime {
        return ActivityLevelTime(
            noActivity = noActivity - other.noActivity,
            lowActivity = lowActivity - other.lowActivity,
            mediumActivity = mediumActivity - other.mediumActivity,
            highActivity = highActivity - other.highActivity,
            offBodyDetection = offBodyDetection - other.offBodyDetection,
            recumbentPosition = recumbentPosition - other.recumbentPosition,
            uprightPosition = uprightPosition - other.uprightPosition
        )
    }

    /**
     * roundToInt rounds halves upward: 3 × 0.5 = 1.5 becomes 2, and -1.5 becomes -1. A NaN product
     * throws IllegalArgumentException.
     */
    override fun multiply(multiplyValue: Double): ActivityLevelTime {
        return ActivityLevelTime(
            noActivity = (noActivity * multiplyValue).roundToInt(),
            lowActivity = (lowActivity * multiplyValue).roundToInt(),
            mediumActivity = (mediumActivity * multiplyValue).roundToInt(),
            highActivity = (highActivity * multiplyValue).roundToInt(),
            offBodyDetection = (offBodyDetection * multiplyValue).roundToInt(),
            recumbentPosition = (recumbentPosition * multiplyValue).roundToInt(),
            uprightPosition = (uprightPosition * multiplyValue).roundToInt()
        )
    }

    companion object {
        /*
         * Initial / Zero time period
         */
        val INITIAL = ActivityLevelTime(
            noActivity = 0,
            lowActivity = 0,
            mediumActivity = 0,
            highActivity = 0,
            offBodyDetection = 0,
            recumbentPosition = 0,
            uprightPosition = 0
        )
    }
}


