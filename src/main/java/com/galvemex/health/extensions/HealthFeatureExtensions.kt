/*
 * Maps each health feature to the datalake schema ids its data is stored under, and decides from
 * those ids whether analytics consent allows the feature. The id list is rebuilt on every read and
 * passed to isConsented, which asks the consent provider about each id in turn and stops at the
 * first one consented. FetchGroup filtering during logging relies on this check to drop elements.
 */
package com.galvemex.health.extensions

import com.galvemex.datalake.client.models.SchemasMobileSdkHealthChargingPeriodTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStepCountTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodDoubleTapTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodTimeTable010
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010
import com.galvemex.health.analytics.AnalyticsConsentProvider
import com.galvemex.health.features.internal.HealthFeature

/**
 * Built with buildList on each read, so every access returns a new list; its order follows the add
 * calls, which matters only for INTERVAL_LOGGING_DISTANCE.
 */
internal val HealthFeature.schemaIds: List<String>
    get() = buildList {
        // Any feature not listed falls into the empty else branch and gets an empty list, so it is
        // never removed from a FetchGroup by consent filtering.
        when (this@schemaIds) {
            // Each id is the value of the SchemaId constant in the matching generated datalake
            // model class, so renaming or versioning a schema means changing the class referenced
            // here.
            HealthFeature.CHARGING_PERIODS -> add(SchemasMobileSdkHealthChargingPeriodTimeTable010.SchemaId.MobileSdkSlashHealthSlashChargingPeriodTimeTableSlash0Period1Period0.value)
            HealthFeature.USAGE_PERIODS -> add(SchemasMobileSdkHealthUsagePeriodTimeTable010.SchemaId.MobileSdkSlashHealthSlashUsagePeriodTimeTableSlash0Period1Period0.value)
            HealthFeature.USAGE_PERIODS_BOOT_TIME -> add(SchemasMobileSdkHealthUsagePeriodUnixTimeOfBootTable010.SchemaId.MobileSdkSlashHealthSlashUsagePeriodUnixTimeOfBootTableSlash0Period1Period0.value)
            HealthFeature.USAGE_PERIODS_DOUBLE_TAP_STATS -> add(SchemasMobileSdkHealthUsagePeriodDoubleTapTable010.SchemaId.MobileSdkSlashHealthSlashUsagePeriodDoubleTapTableSlash0Period1Period0.value)
            HealthFeature.USAGE_PERIODS_EXERCISE_MINUTES -> add(SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010.SchemaId.MobileSdkSlashHealthSlashUsagePeriodExerciseMinutesTableSlash0Period1Period0.value)
            HealthFeature.INTERVAL_LOGGING -> add(SchemasMobileSdkHealthIntervalLoggingTimeTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingTimeTableSlash0Period1Period0.value)
            HealthFeature.INTERVAL_LOGGING_STEP_COUNT -> add(SchemasMobileSdkHealthIntervalLoggingStepCountTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingStepCountTableSlash0Period1Period0.value)
            // The only feature with two ids, walking then running distance. Under isConsented,
            // consent to either table keeps the feature: with walking denied and running
            // consented, the any call returns true on the second id.
            HealthFeature.INTERVAL_LOGGING_DISTANCE -> {
                add(SchemasMobileSdkHealthIntervalLoggingWalkingDistanceTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingWalkingDistanceTableSlash0Period1Period0.value)
                add(SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingRunningDistanceTableSlash0Period1Period0.value)
            }
            HealthFeature.INTERVAL_LOGGING_STREAMING_TIME -> add(SchemasMobileSdkHealthIntervalLoggingStreamingTimeTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingStreamingTimeTableSlash0Period1Period0.value)
            HealthFeature.INTERVAL_LOGGING_AMBIENT_TIME -> add(SchemasMobileSdkHealthIntervalLoggingAmbientClassificationTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingAmbientClassificationTableSlash0Period1Period0.value)
            HealthFeature.INTERVAL_LOGGING_ACTIVITY_LEVEL_TIME -> add(SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingActivityTimeTableSlash0Period1Period0.value)
            HealthFeature.INTERVAL_LOGGING_ENERGY -> add(SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010.SchemaId.MobileSdkSlashHealthSlashIntervalLoggingEnergyExpenditureTableSlash0Period1Period0.value)
            HealthFeature.HEART_RATE_LOGGING -> add(SchemasMobileSdkHealthHeartRateMeasurementsTable010.SchemaId.MobileSdkSlashHealthSlashHeartRateMeasurementsTableSlash0Period1Period0.value)
            // Temperature uses the heart-rate measurements temperature table id, distinct from
            // HEART_RATE_LOGGING's id, so the two features are consented separately.
            HealthFeature.TEMPERATURE_LOGGING -> add(SchemasMobileSdkHealthHeartRateMeasurementsTemperatureTable010.SchemaId.MobileSdkSlashHealthSlashHeartRateMeasurementsTemperatureTableSlash0Period1Period0.value)
            else -> {}
        }
    }

// A feature without schema ids needs no consent; otherwise one consented schema is enough.
internal fun HealthFeature.isConsented(consentProvider: AnalyticsConsentProvider): Boolean =
    schemaIds.run { isEmpty() || any { consentProvider.isConsentProvided(it) } }
