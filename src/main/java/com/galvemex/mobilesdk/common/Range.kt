/*
 * Bundles a minimum and a maximum of one type with an integer step count.
 */
package com.galvemex.mobilesdk.common

public data class Range<T>(
    val min: T,
    val max: T,
    val steps: Int,
)
