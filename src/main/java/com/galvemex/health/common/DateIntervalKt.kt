@file:JvmName("DateIntervalKt")

package com.galvemex.health.common

import com.galvemex.health.utils.datetime.Interval

/**
 * Returns the wrapped interval itself, not a copy.
 */
internal fun DateInterval.toInterval(): Interval = interval
