/*
 * Stores walking and running distances as integers and does HealthValue arithmetic on them field
 * by field. intValue is their sum.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class Distance(
    val walkingDistance: Int,
    val runningDistance: Int
) : HealthValue<Distance> {
    companion object {
        val INITIAL = Distance(
            walkingDistance = 0,
            runningDistance = 0
        )
    }

    override val intValue: Int
        get() = walkingDistance + runningDistance

    override val doubleValue: Double
        get() = intValue.toDouble()

    /**
     * Uses the sum, so walking = 3, running = -3 (possible after minus) counts as zero.
     */
    override val isZeroValue: Boolean get() {
        return intValue == 0
    }

    override fun plus(other: Distance) = Distance(
        walkingDistance + other.walkingDistance,
        runningDistance + other.runningDistance
    )

    override fun minus(other: Distance) = Distance(
        walkingDistance - other.walkingDistance,
        runningDistance - other.runningDistance
    )

    /**
     * Rounds each part separately: walking 1 and running 1 times 0.5 become 1 and 1, a total of 2
     * rather than 1.
     */
    override fun multiply(multiplyValue: Double) = Distance(
        (walkingDistance * multiplyValue).roundToInt(),
        (runningDistance * multiplyValue).roundToInt()
    )
}
