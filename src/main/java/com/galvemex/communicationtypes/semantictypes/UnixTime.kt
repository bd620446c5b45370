package com.galvemex.communicationtypes.semantictypes

import com.galvemex.communicationtypes.controller.internal.UInt32
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * [UnixTime] represents a point in time, specified in the number of seconds elapsed since the Unix epoch, 01-01-1970.
 */
@Serializable
public data class UnixTime(
    /**
     * The number of seconds since the Unix epoch, 01-01-1970.
     */
    public val value: Long,
) {
    /**
     * The raw data representing `UnixTime`.
     */
    @Transient
    internal val rawValue: UInt32 = UInt32(value)

    /**
     * Construct a `UnixTime` from a [UInt32].
     *
     * @param value The [UInt32].
     */
    public constructor(value: UInt32) : this(value.get())

    /**
     * Construct a `UnixTime` from an [Instant].
     *
     * @param value The [Instant].
     */
    public constructor(value: Instant) : this(value.epochSeconds)

    /**
     * Get the [Instant].
     */
    internal val instant: Instant
        get() = Instant.fromEpochSeconds(value)

    /**
     * The empty companion lets extensions hang off it, such as SECONDS_TO_MILLISECONDS_FACTOR;
     * Date conversion divides by 1000, so milliseconds are truncated, e.g. 1999 ms gives 1 second.
     */
    public companion object
}
