/*
 * Declares the main health-data contract: initialize, sync with results given as pairs of a
 * success flag and an optional HealthSyncData, wait for metrics before syncing, and query step
 * counts and activity time over a date range. Compared with the demo contract, it adds a
 * ServiceStateDto state flow and a connection variant of the metrics sync. Its stopService can
 * also name a DataReceiver.
 */
package com.galvemex.mobileapps.application.health.service.health

import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime
import com.galvemex.mobileapps.application.health.data.FitnessMetricCategory
import com.galvemex.mobileapps.application.health.data.HealthGenericResult
import com.galvemex.mobileapps.application.health.data.HiActionEvent
import com.galvemex.mobileapps.application.health.data.ServiceStateDto
import com.galvemex.mobileapps.application.health.steps.data.StepsData
import com.galvemex.mobilesdk.services.health.HealthSyncData
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface HealthManager {

    val supportedMetricsFlow: Flow<List<FitnessMetricCategory>>

    /**
     * Declared as var, so an implementation may swap in another StateFlow, while collectors
     * holding the old instance keep reading that one.
     */
    var serviceStateFlow: StateFlow<ServiceStateDto>

    fun initialize(onInitialized: (Boolean) -> Unit)

    fun syncHealthData(onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit)

    fun syncWhenMetricsAvailable(metricsList: List<FitnessMetricCategory> = defaultMetricsParam, onMetricsAvailable: (List<FitnessMetricCategory>) -> Unit = {}, onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit)

    fun syncWhenMetricsAvailableWithConnection(metricsList: List<FitnessMetricCategory> = defaultMetricsParam, onMetricsAvailable: (List<FitnessMetricCategory>) -> Unit = {}, onSyncFinished: (List<Pair<Boolean, HealthSyncData?>>) -> Unit)

    /**
     * observerName defaults to null, and what null or each DataReceiver stops is left to the
     * implementation.
     */
    fun stopService(observerName: DataReceiver? = null)

    suspend fun getStepsCount(
        startDate: Date,
        endDate: Date
    ): HealthGenericResult<StepsData, HiActionEvent>

    suspend fun getUserActivityData(
        startDate: Date,
        endDate: Date
    ): HealthGenericResult<Map<UserActivityTime.ActivityTimeType, Long>, HiActionEvent>

    companion object{
        private val defaultMetricsParam = listOf(FitnessMetricCategory.STEP_COUNT, FitnessMetricCategory.ACTIVITY_LEVEL_TIME)
    }
}
