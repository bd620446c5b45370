/*
 * Suspends until the credit count reaches requiredCredits, returning at once if it already has.
 */
package com.galvemex.mobilecore.protocols.frog

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

internal suspend fun StateFlow<Int>.waitForEnoughCredits(requiredCredits: Int) = this
        .takeWhile { it < requiredCredits }
        .collect()
