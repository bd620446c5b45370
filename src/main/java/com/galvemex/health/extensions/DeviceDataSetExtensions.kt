/*
 * Answers, one data table at a time, whether a DeviceDataSet holds consent for that table. Each
 * predicate passes one schema id constant to hasConsent, which looks the id up in the set's
 * consentedSchemaIds. The predicates share no state and only read the data set, so they can be
 * called in any order.
 */
package com.galvemex.health.extensions

import com.galvemex.health.model.cache.DeviceDataSet
import com.galvemex.health.utils.chargingPeriodTimeTableSchemaId
import com.galvemex.health.utils.healthProfileSchemaId
import com.galvemex.health.utils.heartRateMeasurementsTableSchemaId
import com.galvemex.health.utils.heartRateMeasurementsTemperatureTableSchemaId
import com.galvemex.health.utils.intervalLoggingActivityTimeTableSchemaId
import com.galvemex.health.utils.intervalLoggingAmbientClassificationTableSchemaId
import com.galvemex.health.utils.intervalLoggingEnergyExpenditureTableSchemaId
import com.galvemex.health.utils.intervalLoggingRunningDistanceTableSchemaId
import com.galvemex.health.utils.intervalLoggingStepCountTableSchemaId
import com.galvemex.health.utils.intervalLoggingStreamingTimeTableSchemaId
import com.galvemex.health.utils.intervalLoggingTimeTableSchemaId
import com.galvemex.health.utils.intervalLoggingWalkingDistanceTableSchemaId
import com.galvemex.health.utils.usagePeriodDoubleTapTableSchemaId
import com.galvemex.health.utils.usagePeriodExerciseMinutesTableSchemaId
import com.galvemex.health.utils.usagePeriodTimeTableSchemaId
import com.galvemex.health.utils.usagePeriodUnixTimeOfBootTableSchemaId

/**
 * The health profile has its own schema id, separate from the per-table ids below, so its consent
 * is answered on its own.
 */
fun DeviceDataSet.hasHealthProfileConsent(): Boolean =
    hasConsent(healthProfileSchemaId)

fun DeviceDataSet.hasChargingPeriodTimeTableConsent(): Boolean =
    hasConsent(chargingPeriodTimeTableSchemaId)

/**
 * The usage period tables (time, boot time, double tap and exercise minutes) are each checked on
 * their own, and consent to one says nothing about the others.
 */
fun DeviceDataSet.hasUsagePeriodTimeTableConsent(): Boolean =
    hasConsent(usagePeriodTimeTableSchemaId)

fun DeviceDataSet.hasUsagePeriodUnixTimeOfBootTableConsent(): Boolean =
    hasConsent(usagePeriodUnixTimeOfBootTableSchemaId)

fun DeviceDataSet.hasUsagePeriodDoubleTapTableConsent(): Boolean =
    hasConsent(usagePeriodDoubleTapTableSchemaId)

fun DeviceDataSet.hasUsagePeriodExerciseMinutesTableConsent(): Boolean =
    hasConsent(usagePeriodExerciseMinutesTableSchemaId)

fun DeviceDataSet.hasIntervalLoggingTimeTableConsent(): Boolean =
    hasConsent(intervalLoggingTimeTableSchemaId)

fun DeviceDataSet.hasIntervalLoggingStepCountTableConsent(): Boolean =
    hasConsent(intervalLoggingStepCountTableSchemaId)

/**
 * Walking and running distance are two separate checks here, while
 * HealthFeature.INTERVAL_LOGGING_DISTANCE maps to both ids and needs only one of them consented.
 */
fun DeviceDataSet.hasIntervalLoggingWalkingDistanceTableConsent(): Boolean =
    hasConsent(intervalLoggingWalkingDistanceTableSchemaId)

fun DeviceDataSet.hasIntervalLoggingRunningDistanceTableConsent(): Boolean =
    hasConsent(intervalLoggingRunningDistanceTableSchemaId)

fun DeviceDataSet.hasIntervalLoggingStreamingTimeTableConsent(): Boolean =
    hasConsent(intervalLoggingStreamingTimeTableSchemaId)

fun DeviceDataSet.hasIntervalLoggingAmbientClassificationTableConsent(): Boolean =
    hasConsent(intervalLoggingAmbientClassificationTableSchemaId)

fun DeviceDataSet.hasIntervalLoggingActivityTimeTableConsent(): Boolean =
    hasConsent(intervalLoggingActivityTimeTableSchemaId)

fun DeviceDataSet.hasIntervalLoggingEnergyExpenditureTableConsent(): Boolean =
    hasConsent(intervalLoggingEnergyExpenditureTableSchemaId)

fun DeviceDataSet.hasHeartRateMeasurementsTableConsent(): Boolean =
    hasConsent(heartRateMeasurementsTableSchemaId)

/**
 * Temperature consent is read from the heart-rate measurements temperature table id, which differs
 * from the plain heart-rate table id, so the two consents never stand in for each other.
 */
fun DeviceDataSet.hasHeartRateMeasurementsTemperatureTableConsent(): Boolean =
    hasConsent(heartRateMeasurementsTemperatureTableSchemaId)

/**
 * The result is exactly whether consentedSchemaIds contains the given id. A data set that lists no
 * ids denies every table, and any id string can be checked this way, not only the constants above.
 */
fun DeviceDataSet.hasConsent(schemaId: String) =
    consentedSchemaIds.contains(schemaId)
