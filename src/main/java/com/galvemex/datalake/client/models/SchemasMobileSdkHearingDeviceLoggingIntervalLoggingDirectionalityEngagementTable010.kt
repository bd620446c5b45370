package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// MobileSdk/HearingDeviceLogging/IntervalLoggingDirectionalityEngagementTable
/**
 * A list of directionality engagement observations, i.e. how much the hearing device microphone directionality is
 * engaged.
 */
@Serializable
data class SchemasMobileSdkHearingDeviceLoggingIntervalLoggingDirectionalityEngagementTable010(
    /** HearingDeviceContextId of the device for which the log data is provided. */
    @SerialName(value = "HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,

    @SerialName(value = "IntervalLoggingDirectionalityEngagementTable")
    val intervalLoggingDirectionalityEngagementTable: List<ComponentsHearingDeviceIntervalLoggingDirectionalityEngagementTable010>,

    /** Timestamp of read out from hearing device */
    @SerialName(value = "ReadOutDateTime")
    @Contextual
    val readOutDateTime: OffsetDateTime,

    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null

) {
    
    /**
     * Only one constant exists, so deserialization fails with an exception for any other SchemaId
     * string; payloads of a different schema version are rejected rather than mapped.
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        
        /**
         * The serialized name is the exact schema path with its version, while the constant name
         * spells out slashes and periods, because those characters cannot appear in a Kotlin
         * identifier.
         */
        @SerialName(value = "MobileSdk/HearingDeviceLogging/IntervalLoggingDirectionalityEngagementTable/0.1.0")
        MobileSdkSlashHearingDeviceLoggingSlashIntervalLoggingDirectionalityEngagementTableSlash0Period1Period0("MobileSdk/HearingDeviceLogging/IntervalLoggingDirectionalityEngagementTable/0.1.0");
    
    }
    
}
