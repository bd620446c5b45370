package com.galvemex.communicationtypes.semantictypes

import java.util.Date

/**
 * Construct a [UnixTime] from a [Date].
 *
 * @param value The [Date].
 */
public fun UnixTime(value: Date): UnixTime = UnixTime(
    value.time / UnixTime.SECONDS_TO_MILLISECONDS_FACTOR
)

/**
 * Get the [Date] from the [UnixTime].
 */
public val UnixTime.date: Date
    get() = Date(value * UnixTime.SECONDS_TO_MILLISECONDS_FACTOR)

/**
 * Number of milliseconds in a second.
 */
public val UnixTime.Companion.SECONDS_TO_MILLISECONDS_FACTOR: Int
    get() = 1000
