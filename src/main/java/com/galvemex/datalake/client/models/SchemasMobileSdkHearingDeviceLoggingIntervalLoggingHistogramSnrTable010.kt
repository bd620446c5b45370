/*
 * Holds one serializable record of interval-logged SNR histogram tables from a hearing device,
 * with its context id, read-out time, schema id and an optional dispatcher. The UUID and
 * OffsetDateTime fields are marked @Contextual, so a serializer for each must be registered in the
 * Json's serializers module, or encoding and decoding fail. The dispatcher defaults to null, so
 * input may leave it out.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Interval logging data for histogram SNR table sensor, V0.1.0
 *
 * @param schemaId Type of data object.
 */
@Serializable

data class SchemasMobileSdkHearingDeviceLoggingIntervalLoggingHistogramSnrTable010 (

    @Contextual @SerialName("HearingDeviceContextId")
    val hearingDeviceContextId: java.util.UUID,

    @SerialName("IntervalLoggingHistogramSnrTable")
    val intervalLoggingHistogramSnrTable: List<ComponentsHearingDeviceIntervalLoggingHistogramSnrTable010>,

    @Contextual @SerialName("ReadOutDateTime")
    val readOutDateTime: java.time.OffsetDateTime,

    /* Type of data object. */
    @SerialName("SchemaId")
    val schemaId: SchemasMobileSdkHearingDeviceLoggingIntervalLoggingHistogramSnrTable010.SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    ) {

    /**
     * Type of data object.
     *
     * Values: MobileSdkSlashHearingDeviceLoggingSlashIntervalLoggingHistogramSnrTableSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName(value = "MobileSdk/HearingDeviceLogging/IntervalLoggingHistogramSnrTable/0.1.0") MobileSdkSlashHearingDeviceLoggingSlashIntervalLoggingHistogramSnrTableSlash0Period1Period0("MobileSdk/HearingDeviceLogging/IntervalLoggingHistogramSnrTable/0.1.0");
    }

}
