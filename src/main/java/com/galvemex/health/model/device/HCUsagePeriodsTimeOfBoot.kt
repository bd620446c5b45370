/*
 * Records a Long unixTimeOfBoot with a seqNo, which defaults to -1.
 */
package com.galvemex.health.model.device

data class HCUsagePeriodsTimeOfBoot(
    val unixTimeOfBoot: Long,
    override val seqNo: Int = -1,
): Sequential
