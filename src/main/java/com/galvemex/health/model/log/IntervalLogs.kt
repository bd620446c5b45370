/*
 * Bundles the optional health logs of one interval, with a nullable HealthLog slot for each
 * metric.
 */
package com.galvemex.health.model.log

data class IntervalLogs(
        val stepCount: HealthLog<StepCount>?,
        val distance: HealthLog<Distance>?,
        val streamingTime: HealthLog<StreamingTime>?,
        val ambientTime: HealthLog<AmbientTime>?,
        val activityLevelTime:  HealthLog<ActivityLevelTime>?,
        val energy: HealthLog<Energy>?
) {
    companion object {
        /**
         * Shared default whose slots all hold HealthLog.empty() instead of null.
         */
        val EMPTY = IntervalLogs(
                HealthLog.empty(),
                HealthLog.empty(),
                HealthLog.empty(),
                HealthLog.empty(),
                HealthLog.empty(),
                HealthLog.empty())
    }
}
