/*
 * Backs a usage settings screen with three state flows: the average hearing-instrument wearing
 * time as text, per-environment usage data, and today's steps and activity minutes with progress
 * towards their goals. start must run first, because it creates the coroutine scope that every
 * callback here launches into; while that scope is null, those launches are skipped. On each
 * resume the view model requests HIUsage through HIUsageReceiver and, when the Bluetooth
 * permission allows, syncs health data and then fetches steps and activity minutes one after the
 * other. The registered observer triggers a wearing time recalculation, and onCleared resets the
 * flows, stops the health service and drops the scope.
 */
package com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.presentation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.galvemex.audiologicalcore.Side
import com.galvemex.audiologicalcore.SideCollection
import com.galvemex.mobileapps.application.ConnectionService
import com.galvemex.mobileapps.application.HIUsage
import com.galvemex.mobileapps.application.HIUsageService
import com.galvemex.mobileapps.application.WearingTimeService
import com.galvemex.mobileapps.application.daoservice.activityminutes.ActivityMinutesPersistentService
import com.galvemex.mobileapps.application.daoservice.steps.StepsPersistentService
import com.galvemex.mobileapps.application.health.activity.data.UserActivityTime
import com.galvemex.mobileapps.application.health.data.FitnessMetricCategory
import com.galvemex.mobileapps.application.health.data.HealthGenericResult
import com.galvemex.health.utils.DateTimeUtils.getStartOfDay
import com.galvemex.mobileapps.application.health.service.health.HealthManager
import com.galvemex.mobileapps.platformabstraction.LogLevel
import com.galvemex.mobileapps.platformabstraction.PlatformLogger
import com.galvemex.mobileapps.userinterface.R
import com.galvemex.mobileapps.userinterface.common.coroutines.CoroutineScopeProvider
import com.galvemex.mobileapps.userinterface.common.utility.ActivityManager
import com.galvemex.mobileapps.userinterface.navigation.events.NavigationEvent
import com.galvemex.mobileapps.userinterface.settings.SharedSettingsViewModel
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.EnvironmentsMapData
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.data.UsageInfo
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.mapper.average
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.mapper.initCategoryUsageData
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.mapper.toCategoryUsageData
import com.galvemex.mobileapps.userinterface.settings.usage.lifestyle.serviceobservers.WearingTimeServiceObserver
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update

/**
 * Overrides the start, resume and observer hooks of SharedSettingsViewModel; the internal members
 * are open to other code in the same module.
 */
class UsageViewModel(
    private val context: Context,
    activityManager: ActivityManager,
    private val wearingTimeService: WearingTimeService,
    private val hiUsageService: HIUsageService,
    internal val healthManager: HealthManager,
    internal val stepsPersistentService: StepsPersistentService,
    internal val activityMinutesPersistentService: ActivityMinutesPersistentService,
    private val platformLogger: PlatformLogger,
    connectionService: ConnectionService,
    private val coroutineScopeProvider: CoroutineScopeProvider
) : SharedSettingsViewModel(activityManager, connectionService) {

    /**
     * Fallback goals, used when the persistent services return no stored goal; each progress
     * fraction is divided by one of these.
     */
    companion object {
        const val DEFAULT_STEPS_GOAL = 10000L
        const val DEFAULT_ACTIVITY_MINUTES_GOAL = 0x1eL
    }

    /**
     * Set by HIUsageReceiver when either side holds valid usage; start clears it, so each session
     * only reflects data received after it started.
     */
    private var isUsageDataAvailable = false
    /**
     * Null before start and again after onCleared; all work is launched through scope?, so
     * anything requested in those windows does not run.
     */
    private var scope: CoroutineScope? = null

    // Variables for handling Health data
    internal val emptyHealthValue = "-"

    //region wearing time
    private val wearingTimeServiceObserver: WearingTimeServiceObserver by lazy {
        // Lazy because this property comes before the three side collections in the class body;
        // built eagerly, it would receive them before they were initialized. First access happens
        // in registerObservers, by which time they exist.
        WearingTimeServiceObserver(
            isAvailableSideCollection,
            wearingTimeDurationSideCollection,
            lastVisitDateSideCollection
        ) {
            // Each change the observer reports recomputes the text from the side collections on
            // the current scope; tryEmit on a MutableStateFlow always succeeds.
            scope?.launch {
                _averageWearingTime.tryEmit(getWearingTime())
            }
        }
    }
    /**
     * Per-side availability, wearing duration and last visit date, shared with the observer;
     * getWearingTime reads the first two and treats a null availability as available.
     */
    private val isAvailableSideCollection = SideCollection<Boolean?>()
    private val wearingTimeDurationSideCollection = SideCollection<Double?>()
    private val lastVisitDateSideCollection = SideCollection<Date?>()

    /**
     * "-" is shown until the first observer callback produces a value.
     */
    private val _averageWearingTime = MutableStateFlow("-")
    val averageWearingTime: StateFlow<String> = _averageWearingTime
    //endregion

    // region HIUsage
    internal val _environmentsFlow = MutableStateFlow(initCategoryUsageData())
    /**
     * Read-only view of _environmentsFlow, which starts with initCategoryUsageData and is replaced
     * by HIUsageReceiver.
     */
    val categoryUsageFlow: StateFlow<EnvironmentsMapData> = _environmentsFlow
    // endregion

    // region HealthUsage
    internal val _usageInfoFlow = MutableStateFlow(
        UsageInfo(
            emptyHealthValue,
            emptyHealthValue, 0f, 0f,
            onStepsClicked = {
                emitEvent(
                    NavigationEvent.NavigateWithBundle(
                        R.id.navigation_health_item_settings, bundleOf(
                            "key_settings_rule" to "key_settings_rule_steps"
                        )
                    )
                )
            },
            onActivityMinutesClicked = {
                emitEvent(
                    NavigationEvent.NavigateWithBundle(
                        R.id.navigation_health_item_settings, bundleOf(
                            "key_settings_rule" to "key_settings_rule_activity_minutes"
                        )
                    )
                )
            }
        )
    )
    /**
     * Starts with "-" texts, zero progress and both feature flags as UsageInfo defaults them; the
     * click handlers navigate to the health item settings with a key_settings_rule of steps or
     * activity minutes.
     */
    val usageInfoFlow: StateFlow<UsageInfo> = _usageInfoFlow
    // endregion

    private fun initScope() {
        // Keeps the existing scope on repeated starts; a new one is only fetched after onCleared
        // has set it back to null.
        if (scope != null)
            return

        scope = coroutineScopeProvider.getCoroutineScope()
    }

    /**
     * Adds the lazily built observer, which creates it on first call.
     */
    override fun registerObservers() {
        wearingTimeService.registerObserverAsync(wearingTimeServiceObserver)
    }

    /**
     * Removes the same observer instance that registerObservers added.
     */
    override fun unregisterObservers() {
        wearingTimeService.unregisterObserverAsync(wearingTimeServiceObserver)
    }

    override fun start() {
        super.start()

        initScope()

        // Cleared before resume requests new usage, so stale availability from an earlier session
        // is not kept.
        isUsageDataAvailable = false
    }

    override fun resume() {
        super.resume()

        // Requested on every resume and before the permission check, so environment usage
        // refreshes even when health sync is skipped.
        hiUsageService.getAsync(HIUsageReceiver())

        // Get health data updates
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permissions not yet granted
            return
        }

        // Steps and minutes are only fetched when every sync entry reported success; on failure
        // the flow keeps the values set by onMetricsAvailable.
        syncHealthData { isSuccess ->
            if (isSuccess) {
                scope?.launch {
                    // update latest steps information
                    var stepsCount = Pair(emptyHealthValue, 0f)
                    var minutesCount = Pair(emptyHealthValue, 0f)
                    // Each async is awaited at once, so the two fetches run one after the other.
                    // The feature flags were set by onMetricsAvailable during the sync, and a
                    // feature that is unavailable keeps the "-" and 0 placeholder.
                    if (_usageInfoFlow.value.isStepsFeatureAvailable) stepsCount = async { retrieveStepsData() }.await()
                    if (_usageInfoFlow.value.isActiveMinutesFeatureAvailable) minutesCount = async { retrieveActivityMinutesData() }.await()
                    // A single copy writes both counts and both progress values, so collectors
                    // never see steps updated without minutes.
                    _usageInfoFlow.value = _usageInfoFlow.value.copy(
                        stepsCount = stepsCount.first,
                        activityMinutesCount = minutesCount.first,
                        stepsCountPercentage = stepsCount.second,
                        activeMinutesCountPercentage = minutesCount.second
                    )
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Stop Health SDK if running
        healthManager.stopService()

        // Reset Health Data Texts / Values to initial state
        _averageWearingTime.value = ""
        // Restores the same placeholder state and navigation handlers as the initial value, built
        // here with a Bundle rather than bundleOf.
        _usageInfoFlow.tryEmit(UsageInfo(
            emptyHealthValue,
            emptyHealthValue, 0f, 0f,
            onStepsClicked = {
                Bundle().apply {
                    putString("key_settings_rule", "key_settings_rule_steps")
                }.let {
                    emitEvent(NavigationEvent.NavigateWithBundle(actionId = R.id
                        .navigation_health_item_settings, bundle = it))
                }
            },
            onActivityMinutesClicked = {
                Bundle().apply {
                    putString("key_settings_rule", "key_settings_rule_activity_minutes")
                }.let {
                    emitEvent(NavigationEvent.NavigateWithBundle(actionId = R.id
                        .navigation_health_item_settings, bundle = it))
                }
            }
        ))

        // Cancels any pending launches; nulling the field makes later callbacks skip their work
        // until start creates a new scope.
        scope?.cancel()
        scope = null
    }

    /**
     * Method for getting the correct values from the wearing time
     * @return formatted string of hours and minutes of the average wearing time
     */
    @Suppress("KDocMissingDocumentation")
    private fun getWearingTime(): String {
        // Running average over the sides in Side.values() order, skipping any side marked
        // unavailable or without a duration: with values 2.0 and 3.0 the result is (2.0 + 3.0) / 2
        // = 2.5, while a single usable side is taken as is.
        var averageWearingTime: Double? = null
        Side.values().forEach { side ->
            val isAvailable = isAvailableSideCollection.getSideItem(side)
            var wearingTime = wearingTimeDurationSideCollection.getSideItem(side)

            if ((isAvailable == null || isAvailable == true) && wearingTime != null) {
                wearingTime = if (averageWearingTime != null) (averageWearingTime!! + wearingTime) / 2 else wearingTime
                averageWearingTime = wearingTime
            }
        }

        // No usable side yields "-", matching the initial flow value.
        if (averageWearingTime == null) return emptyHealthValue

        // The average is multiplied by 60 and truncated, then split: 2.5 gives 150, so hours is
        // 150 / 60 = 2 and minutes is 150 % 60 = 30.
        val timeInSeconds = (averageWearingTime!! * 60).toInt()
        val hours = timeInSeconds / 60
        val minutes = timeInSeconds % 60

        val hoursString = context.getString(R.string.formatted_wearing_time_hours)
        val minutesString = context.getString(R.string.formatted_wearing_time_minutes)

        // Produces number, hour label, number, minute label, with the labels taken from string
        // resources.
        return "$hours $hoursString $minutes $minutesString"
    }

    // region private functions
    /**
     * Method for retrieving the steps data from an asynchronous set of methods.
     * @return [Pair] of the formatted steps count and the progress towards the steps goal.
     *
     */
    private suspend fun retrieveStepsData(): Pair<String, Float> = suspendCancellableCoroutine { continuation ->
        scope?.launch {
            // Queries from the start of today to now. The continuation is resumed from inner
            // launches, so the caller stays suspended until a count and a goal are both known.
            val healthData =
                async { healthManager.getStepsCount(getStartOfDay(Date()), Date()) }.await()
            platformLogger.log(LogLevel.INFO, "Retrieved steps data: $healthData")

            if (healthData is HealthGenericResult.HasData) {
                // Only mid and high activity steps add to the displayed count.
                val count = healthData.data.midActivity + healthData.data.highActivity

                scope?.launch {
                    // take(1) ends collection after the first goal, so the continuation is resumed
                    // only once.
                    stepsPersistentService.getLatestGoalForSteps().take(1).collect {
                        val stepsTarget = it?.stepGoal ?: DEFAULT_STEPS_GOAL
                        // Yields a fraction of the goal: 7500 steps against the default 10000
                        // gives (7500 * 100 / 10000) / 100 = 0.75, shown as "7,500".
                        val progress = ((count * 100f) / stepsTarget) / 100f

                        continuation.resume(Pair(formatThousands(count), progress))
                    }
                }
            } else {
                // Any result other than HasData gives the placeholder text and zero progress.
                continuation.resume(Pair(emptyHealthValue, 0f))
            }
        }
    }


    /**
     * Method for retrieving the activity minutes data from an asynchronous set of methods
     * @return [Pair] of the formatted activity minutes and the progress towards the activity minutes goal.
     */
    private suspend fun retrieveActivityMinutesData(): Pair<String, Float> = suspendCancellableCoroutine { continuation ->
        scope?.launch {
            val activityMinutesData =
                async { healthManager.getUserActivityData(getStartOfDay(Date()), Date()) }.await()
            platformLogger.log(LogLevel.INFO, "Retrieved activity minutes data: $activityMinutesData")

            if (activityMinutesData is HealthGenericResult.HasData) {
                val healthData = activityMinutesData.data
                // Keeps only the MEDIUM and HIGH activity entries; every other activity type is
                // left out of the total.
                val filteredMap =
                    healthData
                        .entries
                        .filter {
                            it.key == UserActivityTime.ActivityTimeType.MEDIUM ||
                                it.key == UserActivityTime.ActivityTimeType.HIGH }
                        .associate { it.toPair() }

                // Count of all user activity MEDIUM + HIGH is sum of all values
                // Then get total time in minutes
                val activityMinutesCount = (filteredMap.values.sum().toFloat()) / 60

                // Example: MEDIUM 1200 and HIGH 600 sum to 1800, which gives 30 after the division
                // by 60; against a stored goal of 60 the progress is 0.5.
                scope?.launch {
                    activityMinutesPersistentService.getLatestGoalForActivityMinutes().take(1).collect {
                        val activityMinsTarget = it?.activityMinutesGoal ?: DEFAULT_ACTIVITY_MINUTES_GOAL
                        val progress =  ((activityMinutesCount * 100f) / activityMinsTarget) /100f
                        // Minutes are rounded to the nearest whole number for display, while
                        // progress uses the unrounded value.
                        continuation.resume(Pair(formatThousands(activityMinutesCount.roundToInt()), progress))
                    }
                }
            } else {
                // Without data, both the text and the progress fall back to the placeholder.
                continuation.resume(Pair(emptyHealthValue, 0f))
            }
        }
    }

    /**
     * Syncs the health data once the metrics are available: updates which health features are
     * available and reports to [onSync] whether every sync succeeded.
     */
    private fun syncHealthData(
        onSync: (Boolean) -> Unit
    ) {
        // A var so that the completion callback can cancel the job that launched the sync once it
        // has reported.
        var syncJob: Job? = null
        syncJob = scope?.launch {
            // When metrics become known, counts read "0" and the feature flags follow the reported
            // categories; resume reads these flags after a successful sync.
            healthManager.syncWhenMetricsAvailableWithConnection(onMetricsAvailable = { metrics ->
                _usageInfoFlow.update {
                    it
                        .copy(
                            stepsCount = "0",
                            activityMinutesCount = "0",
                            isStepsFeatureAvailable = metrics.contains(FitnessMetricCategory.STEP_COUNT),
                            isActiveMinutesFeatureAvailable = metrics.contains(FitnessMetricCategory.ACTIVITY_LEVEL_TIME)
                        )
                }
            }) { syncDataList ->
                val syncSuccess = syncDataList.isNotEmpty() && syncDataList.all { it.first }
                // Success requires a non-empty list in which every entry's first value is true; an
                // empty list counts as failure.
                onSync(syncSuccess)
                // Cancels the launching job once the result is delivered, ending the sync
                // coroutine.
                syncJob?.cancel()
            }
        }
    }
    // endregion

    internal fun formatThousands(count: Int): String {
        // An Int's string always parses as a BigDecimal, so the fallback to the plain string is
        // only a guard.
        val bigInt = count.toString().toBigDecimalOrNull()
        // Groups digits in thousands with the default locale's separator: 1234567 becomes
        // "1,234,567" when that separator is a comma.
        val formatter = DecimalFormat("#,##0")
        return bigInt?.let {
            formatter.format(it)
        } ?: run {
            count.toString()
        }
    }

    // region inner classes

    inner class HIUsageReceiver : com.galvemex.mobileapps.application.HIUsageReceiver() {
        /**
         * A null usage, or any of the three environment categories with no programs, makes a side
         * invalid.
         */
        private fun isValid(usage: HIUsage?): Boolean {
            usage ?: return false
            return usage.environmentCategory.conversationInQuiet.programs.isNotEmpty() &&
                    usage.environmentCategory.conversationInNoise.programs.isNotEmpty() &&
                    usage.environmentCategory.otherSituations.programs.isNotEmpty()
        }

        override fun receive(leftResult: HIUsage?, rightResult: HIUsage?) {
            scope?.launch {
                // Either valid side is enough; if neither is valid, the environment flow keeps its
                // previous value.
                isUsageDataAvailable = isValid(leftResult) || isValid(rightResult)
                if (isUsageDataAvailable) {
                    val formatter: DecimalFormat =
                        NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
                    formatter.applyPattern("#.#")
                    formatter.roundingMode = RoundingMode.HALF_EVEN

                    // Reset first, so each side is mapped onto the initial data rather than onto
                    // the previous result.
                    _environmentsFlow.value = initCategoryUsageData()
                    val results = arrayOf(leftResult, rightResult)
                    // Each non-null side result is converted against the reset data and the
                    // conversions are merged by the average mapper.
                    results.filterNotNull().map {
                        return@map it.toCategoryUsageData(
                            _environmentsFlow.value
                        )
                    }.average().let {
                        // The merged data replaces the reset value; tryEmit on a MutableStateFlow
                        // always succeeds.
                        _environmentsFlow.tryEmit(it)
                    }
                }
            }
        }
    }

    // endregion
}
