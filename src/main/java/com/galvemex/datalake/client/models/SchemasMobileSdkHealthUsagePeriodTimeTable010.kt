/*
 * Serializable record linking a hearing device context UUID to a capture and a list of usage
 * period time items, tagged with a fixed schema identifier.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UUID needs a contextual serializer registered in the serializers module; a missing
 * Dispatcher key decodes as null.
 */
@Serializable
data class SchemasMobileSdkHealthUsagePeriodTimeTable010(
    @SerialName("HearingDeviceContextId")
    @Contextual
    val hearingDeviceContextId: UUID,
    @SerialName("Capture") val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("UsagePeriodTimeTable") val usagePeriodTimeTable: List<SchemasMobileSdkHealthUsagePeriodTimeTable010UsagePeriodTimeItem>,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This single constant is written and read as this exact string.
         */
        @SerialName("MobileSdk/Health/UsagePeriodTimeTable/0.1.0")
        MobileSdkSlashHealthSlashUsagePeriodTimeTableSlash0Period1Period0("MobileSdk/Health/UsagePeriodTimeTable/0.1.0"),
    }
}
