/*
 * A minimum and maximum pair; nothing here checks that min ≤ max.
 */
package com.galvemex.health.model.log

data class HeartRateRange(
    val min: Int,
    val max: Int
)
