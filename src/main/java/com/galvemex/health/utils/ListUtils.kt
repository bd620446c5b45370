/*
 * Cuts a list into consecutive sublists of a fixed size, keeping the order of the elements.
 */
package com.galvemex.health.utils

import kotlin.math.min

/**
 * Splits into chunks of partitionSize with a shorter last one, e.g. 5 items by 2 give sizes 2, 2,
 * 1.
 */
fun <T : Any?> List<T>.partition(partitionSize: Int): List<List<T>> {
    // A size of zero or less throws IllegalArgumentException, and an empty list gives an empty
    // result.
    require(partitionSize >= 1) { "Partition size can't be less then 1" }

    // Chunks are views of a copy, so later changes to the receiver do not reach them.
    return toMutableList().let { list ->
        val size = list.size
        (0 until size step partitionSize).map { offset -> list.subList(offset, min(offset + partitionSize, size)) }
    }
}
