/*
 * Holds one read-out of a hearing device's histogram table: the device context ID, the read-out
 * time, the table entries, a fixed schema tag and an optional dispatcher. UUID and OffsetDateTime
 * are marked Contextual, so the serializers module must provide serializers for them.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Dispatcher has a default, so it alone may be absent when decoding.
 */
@Serializable
data class SchemasMobileSdkHearingDeviceLoggingIntervalLoggingHistogramNfeTable010 (
    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,

    @SerialName("IntervalLoggingHistogramNfeTable")
    val intervalLoggingHistogramNfeTable: kotlin.collections.List<ComponentsHearingDeviceIntervalLoggingHistogramNfeTable010>,

    @SerialName("ReadOutDateTime")
    @Contextual
    val readOutDateTime: OffsetDateTime,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The encoded name comes from SerialName, so an input with any other schema string fails
         * to decode.
         */
        @SerialName("MobileSdk/HearingDeviceLogging/IntervalLoggingHistogramNfeTable/0.1.0")
        MobileSdkSlashHearingDeviceLoggingSlashIntervalLoggingHistogramNfeTableSlash0Period1Period0("MobileSdk/HearingDeviceLogging/IntervalLoggingHistogramNfeTable/0.1.0"),
    }
}
