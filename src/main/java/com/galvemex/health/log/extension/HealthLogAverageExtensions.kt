package com.galvemex.health.log.extension

import com.galvemex.health.model.log.HealthLog
import com.galvemex.health.model.log.HealthValue

/**
 * Calculates average of counter health log items.
 *
 * @param divider in case it's specified, calculated average will be divided by this value
 * @param selector property that determines counter value
 * @return average counter value in healthLog
 */
inline fun <T : HealthValue<T>> HealthLog<T>.averageBy(divider: Int? = null, selector: (item: T) -> Int): Double {
    // The sum is an Int, so very large counters can overflow before the division.
    return this.items
        .fold(0) { sum, current ->
            sum + selector(current.value)
        }.toDouble() / (divider ?: this.items.size)
}

/**
 * Same as [averageBy] for values selected as [Double].
 */
inline fun <T : HealthValue<T>> HealthLog<T>.averageByDouble(
    divider: Int? = null,
    selector: (item: T) -> Double,
): Double {
    return this.items
        .fold(0.0) { sum, current ->
            sum + selector(current.value)
        }.toDouble() / (divider ?: this.items.size)
}
