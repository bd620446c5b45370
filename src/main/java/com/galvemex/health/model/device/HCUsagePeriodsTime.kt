/*
 * Pairs a bootCycleId with an Int start time and duration, carrying a seqNo.
 */
package com.galvemex.health.model.device

data class HCUsagePeriodsTime(
    val bootCycleId: Long,
    val startTime: Int,
    val duration: Int,
    override val seqNo: Int = -1,
): Sequential
