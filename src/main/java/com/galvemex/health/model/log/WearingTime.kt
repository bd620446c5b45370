/*
 * Wraps a single wearing time as a HealthValue, with plus, minus and multiply acting on that one
 * number.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class WearingTime(val time: Int): HealthValue<WearingTime> {

    override val intValue: Int
        get() = time

    override val doubleValue: Double
        get() = time.toDouble()

    override val isZeroValue: Boolean
        get() = time == 0

    override fun plus(other: WearingTime): WearingTime {
        return WearingTime(this.time + other.time)
    }


    override fun minus(other: WearingTime): WearingTime {
        return WearingTime(this.time - other.time)
    }

    /**
     * Rounds half up, so time 5 times 0.5 gives 3; a NaN factor makes roundToInt throw.
     */
    override fun multiply(multiplyValue: Double): WearingTime {
        return WearingTime((time * multiplyValue).roundToInt())
    }

    companion object {
        val INITIAL = WearingTime(0)
    }
}
