/*
 * Wraps an optional wearing-time log; EMPTY holds HealthLog.empty(), not null.
 */
package com.galvemex.health.model.log

data class UsagePeriodLogs(val usageTime: HealthLog<WearingTime>?) {
    companion object {
        val EMPTY = UsagePeriodLogs(HealthLog.empty())
    }
}
