/*
 * Models one feedback-threshold real ear measurement record for a fitting log and device side,
 * mapped to PascalCase JSON keys by kotlinx.serialization. The UUID and side fields are
 * contextual, so their serializers must be registered in the Json instance's serializers module.
 * Nullable fields default to null, so missing keys decode without error.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fitting side feedback threshold real ear measurements
 *
 */
@Serializable
public data class SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010(
    @Contextual
    @SerialName("FittingLogId")
    public val fittingLogId: UUID,
    @Contextual
    @SerialName("Side")
    public val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Bf2ccCalibrated")
    public val bf2ccCalibrated: List<ComponentsFswFeedbackMeasurement010>? = null,
    @SerialName("MeasurementIsValid")
    public val measurementIsValid: Boolean? = null,
    @SerialName("Omni2ccCalibrated")
    public val omni2ccCalibrated: List<ComponentsFswFeedbackMeasurement010>? = null,
) {
    /**
     * Schema ID
     *
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * Encoding writes this string, the same one held in value, and decoding accepts only this
         * exact schema ID string.
         */
        @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/FeedbackThreshold/0.1.0")
        FswSlashFittingLogSlashFittingSideSlashRealEarMeasurementsSlashFeedbackThresholdSlash0Period1Period0("Fsw/FittingLog/FittingSide/RealEarMeasurements/FeedbackThreshold/0.1.0"),
    }
}
