/*
 * Converts the SDK's internal enums into the matching enums of the generated datalake client
 * schemas, one constant to one constant, so the values can be placed into data logging records.
 * Each when is an expression without an else branch, so adding a constant to a source enum breaks
 * compilation until it is mapped here.
 */
package com.galvemex.health.datalogging

import com.galvemex.datalake.client.models.SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime
import com.galvemex.datalake.client.models.SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItemHeartRateMeasurements
import com.galvemex.datalake.client.models.SchemasMobileSdkUserInformation010
import com.galvemex.health.model.device.HCChargingPeriod
import com.galvemex.health.model.device.HCHeartRate
import com.galvemex.health.profile.Gender

/**
 * Maps the charging period state: CHARGING becomes Charging and DISCHARGING becomes Discharging.
 */
internal fun HCChargingPeriod.State.toDataLoggingState(): SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime.State {
    return when (this) {
        HCChargingPeriod.State.CHARGING -> SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime.State.Charging
        HCChargingPeriod.State.DISCHARGING -> SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime.State.Discharging
    }
}

/**
 * Maps each of the four heart rate measurement modes to the schema constant with the same name in
 * camel case, such as PERIODIC_RESTING to PeriodicResting.
 */
internal fun HCHeartRate.MeasurementMode.toDataLoggingMode(): SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItemHeartRateMeasurements.MeasurementMode {
    return when (this) {
        HCHeartRate.MeasurementMode.PERIODIC_NORMAL -> SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItemHeartRateMeasurements.MeasurementMode.PeriodicNormal
        HCHeartRate.MeasurementMode.PERIODIC_RESTING -> SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItemHeartRateMeasurements.MeasurementMode.PeriodicResting
        HCHeartRate.MeasurementMode.EXERCISE_MINUTES_AUTOMATIC -> SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItemHeartRateMeasurements.MeasurementMode.ExerciseMinutesAutomatic
        HCHeartRate.MeasurementMode.EXERCISE_MINUTES_MANUAL -> SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItemHeartRateMeasurements.MeasurementMode.ExerciseMinutesManual
    }
}

/**
 * Maps gender for the user information schema, carrying UNDEFINED over as Undefined rather than
 * dropping it.
 */
internal fun Gender.toDataLoggingModel(): SchemasMobileSdkUserInformation010.Gender {
    return when (this) {
        Gender.MALE -> SchemasMobileSdkUserInformation010.Gender.Male
        Gender.FEMALE -> SchemasMobileSdkUserInformation010.Gender.Female
        Gender.UNDEFINED -> SchemasMobileSdkUserInformation010.Gender.Undefined
    }
}
