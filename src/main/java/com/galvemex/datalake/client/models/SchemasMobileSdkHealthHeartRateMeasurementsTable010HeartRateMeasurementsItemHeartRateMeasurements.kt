package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Hearing device's heart rate measurement values
 *
 * @param bootCycleId An identifier for the hearing aid boot cycle
 * @param startTime Start time of the measurement
 * @param heartRate Measured heart rate
 * @param qualityFactor Quality factor of the measurement
 * @param measurementMode How measurements were taken
 */
@Serializable
data class SchemasMobileSdkHealthHeartRateMeasurementsTable010HeartRateMeasurementsItemHeartRateMeasurements (
    @SerialName("BootCycleId")
    val bootCycleId: Long,
    @SerialName("StartTime")
    val startTime: Long,
    @SerialName("HeartRate")
    val heartRate: Int,
    @SerialName("QualityFactor")
    val qualityFactor: Int,
    @SerialName("MeasurementMode")
    val measurementMode: MeasurementMode
) {
    /**
     * How measurements were taken
     */
    @Serializable
    enum class MeasurementMode(val value: String) {
        @SerialName("PeriodicNormal")
        PeriodicNormal("PeriodicNormal"),

        @SerialName("PeriodicResting")
        PeriodicResting("PeriodicResting"),

        @SerialName("ExerciseMinutesAutomatic")
        ExerciseMinutesAutomatic("ExerciseMinutesAutomatic"),

        /**
         * Decoding a name not listed here throws a SerializationException, so a new mode on the
         * wire fails the whole measurement.
         */
        @SerialName("ExerciseMinutesManual")
        ExerciseMinutesManual("ExerciseMinutesManual");
    }
}
