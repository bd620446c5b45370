/*
 * Holds accumulatedLatency as a Long beside an Int count; seqNo defaults to -1.
 */
package com.galvemex.health.model.device

data class HCUsagePeriodsDoubleTapStats(
    val accumulatedLatency: Long,
    val count: Int,
    override val seqNo: Int = -1
) : Sequential
