/*
 * Gives a canned implementation of DemoHealthDataManager with no device or service access. Each
 * callback runs at once on the calling thread, before the method returns. Syncs report one success
 * with no HealthSyncData, and queries ignore their date range and return fixed values. The class
 * keeps no state, so calls can come in any order.
 */
package com.galvemex.mobileapps.application.health.service.demo

import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime
import com.galvemex.mobileapps.application.health.data.FitnessMetricCategory
import com.galvemex.mobileapps.application.health.data.HealthGenericResult
import com.galvemex.mobileapps.application.health.data.HiActionEvent
import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobilesdk.services.health.HealthSyncData
import java.util.Date

class DemoHealthDataManagerImpl : DemoHealthDataManager {

    override fun initialize(onInitialized: (Boolean) -> Unit) {
        onInitialized(true)
    }

    override fun syncHealthData(onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit) {
        onSyncFinished(listOf(true to null))
    }

    override fun syncWhenMetricsAvailable(
        metricsList: List<FitnessMetricCategory>,
        onMetricsAvailable: (List<FitnessMetricCategory>) -> Unit,
        onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit
    ) {
        // The requested metrics are echoed back as available before sync success is reported, so
        // callers get both callbacks in this order.
        onMetricsAvailable(metricsList)
        onSyncFinished(listOf(true to null))
    }

    override suspend fun getStepsCount(startDate: Date, endDate: Date): HealthGenericResult<StepsData, HiActionEvent> {
        // Returns the same fixed StepsData for any startDate and endDate.
        return HealthGenericResult.Success(StepsData(1000, 1000, 2345))
    }

    override suspend fun getUserActivityData(
        startDate: Date,
        endDate: Date
    ): HealthGenericResult<Map<UserActivityTime.ActivityTimeType, Long>, HiActionEvent> {
        // Only MEDIUM and HIGH get entries, each 10L, so other activity types are absent from the
        // map.
        return HealthGenericResult.Success(
            mapOf(
                UserActivityTime.ActivityTimeType.MEDIUM to 10L,
                UserActivityTime.ActivityTimeType.HIGH to 10L
            )
        )
    }

    override fun stopService() {

    }
}
