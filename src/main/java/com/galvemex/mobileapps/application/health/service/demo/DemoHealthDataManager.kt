/*
 * Declares a demo health-data contract covering callback-based initialization and syncing, suspend
 * queries for step counts and activity time over a date range, and a flow of supported metrics.
 * Sync results arrive as a list of pairs, each holding a success flag and an optional
 * HealthSyncData.
 */
package com.galvemex.mobileapps.application.health.service.demo

import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime
import com.galvemex.mobileapps.application.health.data.FitnessMetricCategory
import com.galvemex.mobileapps.application.health.data.HealthGenericResult
import com.galvemex.mobileapps.application.health.data.HiActionEvent
import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobilesdk.services.health.HealthSyncData
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface DemoHealthDataManager {

    /**
     * This default getter builds a new MutableStateFlow holding the step-count and activity-level
     * list on every read, so collectors see only that value unless an implementation overrides it.
     */
    val supportedMetricsFlow: Flow<List<FitnessMetricCategory>>
        get() = MutableStateFlow(defaultMetricsParam)

    suspend fun getStepsCount(
        startDate: Date,
        endDate: Date,
    ): HealthGenericResult<StepsData, HiActionEvent>

    suspend fun getUserActivityData(
        startDate: Date,
        endDate: Date,
    ): HealthGenericResult<Map<UserActivityTime.ActivityTimeType, Long>, HiActionEvent>

    fun initialize(onInitialized: (Boolean) -> Unit)

    fun syncHealthData(onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit)

    /**
     * Both metricsList and onMetricsAvailable have defaults, so a caller can pass only
     * onSyncFinished to sync the two default metrics.
     */
    fun syncWhenMetricsAvailable(
        metricsList: List<FitnessMetricCategory> = defaultMetricsParam,
        onMetricsAvailable: (List<FitnessMetricCategory>) -> Unit = {},
        onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit,
    )

    fun stopService()

    companion object {
        private val defaultMetricsParam = listOf(
            FitnessMetricCategory.STEP_COUNT,
            FitnessMetricCategory.ACTIVITY_LEVEL_TIME
        )
    }
}
