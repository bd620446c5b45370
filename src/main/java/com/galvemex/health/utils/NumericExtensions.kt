/*
 * Small numeric helpers: decimal rounding of doubles, null and negative defaults for Int, and an
 * interpolated percentile over a list of sortable numbers. Each result depends only on its inputs.
 */
package com.galvemex.health.utils

import kotlin.math.floor
import kotlin.math.round

/**
 * round raises this base to one factor per requested decimal.
 */
private const val ROUNDING_MULTIPLIER = 10

/**
 * E.g. 2.345.round(1) uses multiplier 10 and gives 2.3; a negative decimals count leaves the
 * multiplier at 1.
 */
fun Double.round(decimals: Int): Double {
    var multiplier = 1.0
    repeat(decimals) { multiplier *= ROUNDING_MULTIPLIER }
    // kotlin.math.round sends ties to the even neighbour, so 2.5.round(0) gives 2.0 and
    // 3.5.round(0) gives 4.0.
    return round(this * multiplier) / multiplier
}

fun Int?.otherwise(value: Int): Int = this ?: value

fun Int?.orZero() = otherwise(0)

/**
 * Negative values become 0, so -3 gives 0, while 5 stays 5.
 */
fun Int.positiveOrZero() = coerceAtLeast(0)

/** The call form most callers use: [value] clamped at zero. */
@JvmName("positiveOrZeroOf")
fun positiveOrZero(value: Int) = value.positiveOrZero()

fun <T : Number?> List<T>.percentile(p: Int): Double where T : Comparable<T> {
    // Sorting creates a copy of the list, this has a performance and memory implication
    val sorted = sorted()

    val size = sorted.size
    val x = p.toDouble()

    // The check runs after sorting. A p outside 0 to 100 throws IllegalArgumentException with no
    // message.
    if (x < 0 || x > 100) throw IllegalArgumentException()

    return when (size) {
        1 -> sorted.first().toDouble()

        0 -> Double.NaN

        else -> {
            // Linear interpolation on rank; e.g. p 50 over 4 values gives i 1.5, halfway between
            // the second and third.
            val i = x * (size - 1) / 100
            val index = floor(i).toInt()
            val fraction = i - index

            when {
                // A rank of 0 returns the minimum.
                i <= 0 -> sorted.first().toDouble()

                i >= size - 1 -> sorted.last().toDouble()

                else -> {
                    val left = sorted[index]
                    // For example, [10, 20, 30, 40, 50] at p 90 gives i 3.6, left 40 and fraction
                    // 0.6, so the result is 46.
                    left.toDouble() + fraction * (sorted[index + 1].toDouble() - left.toDouble())
                }
            }
        }
    }
}
