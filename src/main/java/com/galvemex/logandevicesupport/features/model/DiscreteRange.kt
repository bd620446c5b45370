package com.galvemex.logandevicesupport.features.model

/**
 * A [ClosedRange] with discrete steps.
 *
 * @property [nominal] The center point in the range.
 * @property [start] The discrete start of the range. This is meant to be a discrete position in the range.
 * @property [endInclusive] The discrete end of the range. This is meant to be a discrete position in the range.
 * @property [steps] The number of possible positions for a value between [start] and [endInclusive].
 */
data class DiscreteRange<T: Comparable<T>>(override val start: T, override val endInclusive: T, val steps: Int, val nominal: T): ClosedRange<T>
