/*
 * Defines, as layered sets of DeviceObjectId, the device objects each feature needs. Each set is
 * built from a smaller base with the plus operator, so the charging period objects are in every
 * group. Each logging group adds its own tables to the interval logging or heart rate base. The
 * live feature sets at the end add live objects on top of the matching logging set.
 */
package com.galvemex.health.features

import com.galvemex.communicationtypes.generated.DeviceObjectId.*

val chargingPeriodObjects = setOf(
    CHARGING_PERIODS,
    CHARGING_PERIODS_TIME_TABLE
)

/**
 * Set plus returns a new set, so each base stays unchanged and any repeated ids collapse into one.
 */
val usagePeriodsBasicObjects =
    chargingPeriodObjects + setOf(USAGE_PERIODS, USAGE_PERIODS_TIME_TABLE)

val usagePeriodsBootTimeObjects =
    usagePeriodsBasicObjects + USAGE_PERIODS_UNIX_TIME_OF_BOOT_TABLE

val usagePeriodsDoubleTapStats =
    usagePeriodsBasicObjects + USAGE_PERIODS_DOUBLE_TAP_STATS_TABLE

val usagePeriodsExerciseMinutes =
    usagePeriodsBasicObjects + USAGE_PERIODS_EXERCISE_MINUTES_TABLE

val basicIntervalLoggingObjects =
    chargingPeriodObjects + setOf(INTERVAL_LOGGING, INTERVAL_LOGGING_TIME_TABLE)

val intervalLoggingStepCountObjects =
    basicIntervalLoggingObjects + INTERVAL_LOGGING_STEP_COUNT_TABLE

val intervalLoggingDistanceObjects = basicIntervalLoggingObjects +
        setOf(INTERVAL_LOGGING_WALKING_DISTANCE_TABLE, INTERVAL_LOGGING_RUNNING_DISTANCE_TABLE)

val intervalLoggingStreamingTimeObjects =
    basicIntervalLoggingObjects + INTERVAL_LOGGING_STREAMING_USAGE_TABLE_V2

val intervalLoggingAmbientTimeObjects =
    basicIntervalLoggingObjects + INTERVAL_LOGGING_AMBIENT_CLASSIFICATION_TABLE

val intervalLoggingActivityTimeObjects =
    basicIntervalLoggingObjects + INTERVAL_LOGGING_ACTIVITY_TIME_TABLE

/**
 * Energy logging also needs BASAL_METABOLIC_RATE besides its energy expenditure table.
 */
val intervalLoggingEnergyObjects = basicIntervalLoggingObjects +
        setOf(INTERVAL_LOGGING_ENERGY_EXPENDITURE_TABLE, BASAL_METABOLIC_RATE)

val heartRateLoggingObjects = chargingPeriodObjects +
        setOf(HEART_RATE_MEASUREMENTS_STATUS, HEART_RATE_MEASUREMENTS_TABLE)

/**
 * Temperature builds on the heart rate set, not on interval logging.
 */
val temperatureLoggingObjects =
    heartRateLoggingObjects + HEART_RATE_MEASUREMENTS_TEMPERATURE_TABLE


//------------------------------------------------------------------------------
// Objects required for features
//------------------------------------------------------------------------------
val liveUsageTimeObjects = chargingPeriodObjects + TIME_SINCE_REBOOT

/**
 * For example, live step count needs the two charging period objects, INTERVAL_LOGGING and its
 * time table, the step count table and LIVE_STEP_COUNT, six objects in all.
 */
val liveStepCountRequiredObjects = intervalLoggingStepCountObjects + LIVE_STEP_COUNT

val liveActivityTimeRequiredObjects =
    intervalLoggingActivityTimeObjects + LIVE_ACTIVITY_TIME

val liveDistanceRequiredObjects =
    intervalLoggingDistanceObjects + setOf(LIVE_RUNNING_DISTANCE, LIVE_WALKING_DISTANCE)

val liveEnergyRequiredObjects =
    intervalLoggingEnergyObjects + LIVE_ENERGY_EXPENDITURE_V2

val liveAmbientTimeRequiredObjects =
    intervalLoggingAmbientTimeObjects + LIVE_AMBIENT_CLASSIFICATION

val liveStreamingTimeRequiredObjects =
    intervalLoggingStreamingTimeObjects + LIVE_STREAMING_USAGE

val liveHeartRateRequiredObjects =
    heartRateLoggingObjects + setOf(HEART_RATE_STREAM_DATA, HEART_RATE_STREAM_START_ACTION)
