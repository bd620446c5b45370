/*
 * Serializable record holding a hearing device context UUID, a capture, a list of activity time
 * items, a schema identifier and an optional dispatcher; UUID is marked @Contextual, so the Json
 * instance must register a contextual UUID serializer.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010(
    @SerialName("HearingDeviceContextId") @Contextual val hearingDeviceContextId: UUID,
    @SerialName("Capture") val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("IntervalLoggingActivityTimeTable") val intervalLoggingActivityTimeTable: List<SchemasMobileSdkHealthIntervalLoggingActivityTimeTable010IntervalLoggingActivityTimeItem>,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * As the only constant, this exact string is the sole SchemaId that decodes; any other
         * value fails deserialization.
         */
        @SerialName("MobileSdk/Health/IntervalLoggingActivityTimeTable/0.1.0") MobileSdkSlashHealthSlashIntervalLoggingActivityTimeTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingActivityTimeTable/0.1.0")
    }
}
