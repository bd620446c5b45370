/*
 * Holds a step total split into three activity levels and implements HealthValue arithmetic on it
 * level by level. The sum of the three levels serves as both its int and its double value.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class StepCount(val lowActivity: Int, val mediumActivity: Int, val highActivity: Int) :
    HealthValue<StepCount> {

    override val intValue: Int
        get() = lowActivity + mediumActivity + highActivity

    override val doubleValue: Double
        get() = intValue.toDouble()

    /**
     * Tests only the total, so levels that cancel out, such as (4, -4, 0) from minus, still count
     * as zero.
     */
    override val isZeroValue: Boolean
        get() = intValue == 0

    override operator fun plus(other: StepCount): StepCount {
        return StepCount(
            this.lowActivity + other.lowActivity,
            this.mediumActivity + other.mediumActivity,
            this.highActivity + other.highActivity
        )
    }

    override operator fun minus(other: StepCount): StepCount {
        return StepCount(
            this.lowActivity - other.lowActivity,
            this.mediumActivity - other.mediumActivity,
            this.highActivity - other.highActivity
        )
    }

    /**
     * Each level is rounded on its own, so (1, 1, 1) times 0.5 gives (1, 1, 1) with total 3, not
     * 1.5 rounded to 2; a NaN factor makes roundToInt throw.
     */
    override fun multiply(multiplyValue: Double): StepCount {
        return StepCount(
            (lowActivity * multiplyValue).roundToInt(),
            (mediumActivity * multiplyValue).roundToInt(),
            (highActivity * multiplyValue).roundToInt()
        )
    }

    companion object {
        val INITIAL = StepCount(0, 0, 0)
    }
}
