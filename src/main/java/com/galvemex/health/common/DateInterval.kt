/*
 * Wraps an Interval of instants so that callers outside the module work with java.util.Date
 * instead. Dates are converted to instants on creation and converted back on each read of start
 * and end.
 */
package com.galvemex.health.common

import com.galvemex.health.utils.date
import com.galvemex.health.utils.getDaysDuration
import com.galvemex.health.utils.instant
import com.galvemex.health.utils.datetime.Interval
import java.util.Date

class DateInterval internal constructor(internal val interval: Interval) {
    companion object {
        fun create(start: Date, end: Date): DateInterval = DateInterval(Interval.of(start.instant, end.instant))
    }

    val start: Date get() = interval.start.date
    val end: Date get() = interval.end.date
    internal val daysDuration: Int get() = interval.getDaysDuration()

    /**
     * Like hashCode, equality looks only at the wrapped interval, so two instances built from the
     * same dates are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DateInterval

        if (interval != other.interval) return false
        return true
    }

    override fun hashCode(): Int {
        return interval.hashCode()
    }

    override fun toString(): String {
        return "DateInterval(start=$start, end=$end)"
    }
}

internal fun DateInterval.toInterval(): Interval = interval
