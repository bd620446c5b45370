/*
 * Holds a Long bootCycleId with Int start time and duration; seqNo defaults to -1.
 */
package com.galvemex.health.model.device

data class HCIntervalLoggingTime(
    val bootCycleId: Long,
    val startTime: Int,
    val duration: Int,
    override val seqNo: Int = -1
): Sequential
