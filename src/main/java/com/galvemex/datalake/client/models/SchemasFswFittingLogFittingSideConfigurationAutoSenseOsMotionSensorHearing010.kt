/*
 * Holds one fitting-log record about the motion sensor hearing feature for one hearing device
 * side, serialized with kotlinx.serialization under PascalCase keys. The UUID and side fields use
 * contextual serializers, which the serializers module must supply at runtime. The nested SchemaId
 * enum pins the record's schema string.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding; dispatcher and motionSensorHearing may be
 * absent and then become null.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010(
        /**
         * ID of the fitting log entry, identifying the hearing device and its side.
         */
        @Contextual
        @SerialName("FittingLogId")
        val fittingLogId: UUID,
        /** Hearing device side */
        @Contextual
        @SerialName("Side")
        val side: ComponentsHearingDeviceSide010,
        /** The feature availability. */
        @SerialName("FeatureAvailable")
        val featureAvailable: ComponentsFswFeatureAvailable010,
        @SerialName("SchemaId")
        val schemaId: SchemaId,
        @SerialName("Dispatcher")
        val `dispatcher`: ComponentsDispatcher010? = null,
        /** Feature results value. */
        @SerialName("MotionSensorHearing")
        val `motionSensorHearing`:
                SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010MotionSensorHearing? =
                null,
) {
        /**
         * With one constant, decoding accepts only this exact SchemaId string and rejects any
         * other.
         */
        @Serializable
        enum class SchemaId(val value: String) {
                /**
                 * The serializer reads this annotation, not the value property, so both strings
                 * must stay identical.
                 */
                @SerialName(
                        "Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/MotionSensorHearing/0.1.0"
                )
                FswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashMotionSensorHearingSlash0Period1Period0(
                        "Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/MotionSensorHearing/0.1.0"
                )
        }
}
