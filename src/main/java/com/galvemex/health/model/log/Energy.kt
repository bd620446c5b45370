/*
 * Holds energy components with an explicit active part. total, and with it intValue and
 * doubleValue, is resting plus active. The four-argument constructor derives active, but plus,
 * minus and multiply carry active along as a field.
 */
package com.galvemex.health.model.log

import kotlin.math.roundToInt

data class Energy(
    val normal: Int,
    val resting: Int,
    val exerciseAutomatic: Int,
    val exerciseManual: Int,
    val active: Int
) : HealthValue<Energy> {
    companion object {
        val INITIAL = Energy(
            normal = 0,
            resting = 0,
            exerciseAutomatic = 0,
            exerciseManual = 0,
            active = 0
        )
    }

    /**
     * Derives the active energy from the other components, never below zero.
     */
    constructor(normal: Int, resting: Int, exerciseAutomatic: Int, exerciseManual: Int) : this(
        normal,
        resting,
        exerciseAutomatic,
        exerciseManual,
        Integer.max(0, normal + exerciseAutomatic + exerciseManual - resting)
    )

    /**
     * normal and exercise only matter through active: normal 100, resting 40, exerciseAutomatic
     * 10, exerciseManual 0 gives active 70 and total 110.
     */
    val total: Int
        get() = resting + active

    override val intValue: Int
        get() = total

    override val doubleValue: Double
        get() = intValue.toDouble()

    override val isZeroValue: Boolean get() {
        return intValue == 0
    }

    /**
     * Adds the stored active values instead of deriving active again. With resting 10 / active 0
     * plus normal 20 / active 20, the sum has active 20, whereas deriving from the summed parts
     * would give 10.
     */
    override fun plus(other: Energy) = Energy(
        normal + other.normal,
        resting + other.resting,
        exerciseAutomatic + other.exerciseAutomatic,
        exerciseManual + other.exerciseManual,
        active + other.active
    )

    /**
     * Active is subtracted directly with no clamp, so it can go negative.
     */
    override fun minus(other: Energy) = Energy(
        normal - other.normal,
        resting - other.resting,
        exerciseAutomatic - other.exerciseAutomatic,
        exerciseManual - other.exerciseManual,
        active - other.active
    )

    /**
     * Active is scaled and rounded like the other fields and is not clamped again.
     */
    override fun multiply(multiplyValue: Double) = Energy(
        (normal * multiplyValue).roundToInt(),
        (resting * multiplyValue).roundToInt(),
        (exerciseAutomatic * multiplyValue).roundToInt(),
        (exerciseManual * multiplyValue).roundToInt(),
        (active * multiplyValue).roundToInt()
    )
}
