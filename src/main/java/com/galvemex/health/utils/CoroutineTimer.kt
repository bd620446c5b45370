/*
 * Waits delayMillis, then runs a suspending action once, or repeatedly when repeatMillis is
 * positive.
 */
package com.galvemex.health.utils

import kotlinx.coroutines.delay

internal suspend inline fun startCoroutineTimer(
    delayMillis: Long = 0,
    repeatMillis: Long = 0,
    action: suspend () -> Unit
) {
    delay(delayMillis)
    if (repeatMillis > 0) {
        // Loops until the coroutine is cancelled or action throws; each pause starts after action
        // returns, so the period is action time plus repeatMillis.
        while (true) {
            action()
            delay(repeatMillis)
        }
    } else {
        action()
    }
}
