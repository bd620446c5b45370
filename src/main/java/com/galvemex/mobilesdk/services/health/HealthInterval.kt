package com.galvemex.mobilesdk.services.health

/**
 * Describes an interval by boot cycle ID, start since boot and duration.
 */
data class HealthInterval(
    val bootCycleId: Long,
    val startTimeSinceBoot: Int,
    val duration: Int
)
