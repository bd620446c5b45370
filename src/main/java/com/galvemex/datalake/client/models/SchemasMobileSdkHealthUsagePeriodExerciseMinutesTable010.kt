/*
 * Serializable record pairing a hearing-device context UUID with a capture, a list of
 * exercise-minute items, a fixed schema id and an optional dispatcher; the UUID is @Contextual, so
 * its serializer must be registered in the serializers module used.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher defaults to null, so decoding accepts input without it.
 */
@Serializable
public data class SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010(
    @SerialName(value = "HearingDeviceContextId")
    @Contextual
    public val hearingDeviceContextId: UUID,
    @SerialName(value = "Capture")
    public val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName(value = "UsagePeriodExerciseMinutesTable")
    public val usagePeriodExerciseMinutesTable: List<SchemasMobileSdkHealthUsagePeriodExerciseMinutesTable010UsagePeriodExerciseMinutesItem>,
    @SerialName(value = "SchemaId")
    public val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * Encoded as this SerialName string rather than the constant name; other schema ids fail
         * decoding.
         */
        @SerialName(value = "MobileSdk/Health/UsagePeriodExerciseMinutesTable/0.1.0")
        MobileSdkSlashHealthSlashUsagePeriodExerciseMinutesTableSlash0Period1Period0("MobileSdk/Health/UsagePeriodExerciseMinutesTable/0.1.0"),
    }
}
