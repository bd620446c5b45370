package com.galvemex.health.model

import java.time.Instant

/**
 * To be used by the internal implementation,
 * used to provide the reconstructed time context for a live value.
 */
data class LiveServiceData(
    val bootCycleId: Long,
    val timeSinceBoot: Long,
    val bootCycleStartTime: Instant = Instant.now().minusSeconds(timeSinceBoot),
)
