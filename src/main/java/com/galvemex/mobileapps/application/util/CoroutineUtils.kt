package com.galvemex.mobileapps.application.util

import kotlin.time.Duration
import kotlin.time.measureTimedValue

import kotlinx.coroutines.delay

/**
 * Ensures that the execution of the given [block] lasts at least for the given [minimumDuration].
 */
suspend inline fun <T> withMinimumDuration(minimumDuration: Duration, block: () -> T): T {
    val timedResult = measureTimedValue(block)
    // A negative remainder makes delay return at once, so a block that runs past the minimum adds
    // no wait; for a 300 ms minimum and a 120 ms block, it waits 180 ms.
    delay(minimumDuration - timedResult.duration)
    return timedResult.value
}
