/*
 * Holds one running-distance interval log tied to a hearing device context, with its capture data,
 * distance items, a fixed schema id and an optional dispatcher that may be absent from input. The
 * UUID is Contextual, so the Json instance needs a registered UUID serializer.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010(
    @SerialName("HearingDeviceContextId") @Contextual val hearingDeviceContextId: UUID,
    @SerialName("Capture") val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("IntervalLoggingRunningDistanceTable") val intervalLoggingRunningDistanceTable: List<SchemasMobileSdkHealthIntervalLoggingRunningDistanceTable010IntervalLoggingRunningDistanceItem>,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null
) {
    @Serializable
    enum class SchemaId(
        val value: String
    ) {
        /**
         * JSON carries this SerialName string; with only one entry, any other schema id fails
         * decoding.
         */
        @SerialName("MobileSdk/Health/IntervalLoggingRunningDistanceTable/0.1.0")
        MobileSdkSlashHealthSlashIntervalLoggingRunningDistanceTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingRunningDistanceTable/0.1.0"),
    }
}
