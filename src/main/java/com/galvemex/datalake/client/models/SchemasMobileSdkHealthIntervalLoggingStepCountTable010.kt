/*
 * Serializable record pairing a hearing device context id with capture data and a list of step
 * count items, tagged by a single-valued schema id; the dispatcher may be absent and defaults to
 * null.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The UUID field is contextual, so the serializers module in use must supply a UUID serializer.
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingStepCountTable010(
    @Contextual @SerialName("HearingDeviceContextId") val hearingDeviceContextId: UUID,

    @SerialName("Capture") val capture: ComponentsMobileSdkHealthCapture010,

    @SerialName("IntervalLoggingStepCountTable") val intervalLoggingStepCountTable: List<SchemasMobileSdkHealthIntervalLoggingStepCountTable010IntervalLoggingStepCountItem>,

    @SerialName("SchemaId") val schemaId: SchemaId,

    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null

) {

    @Serializable
    enum class SchemaId(val value: kotlin.String) {

        /**
         * Only this string decodes into SchemaId, so any other schema id value fails to
         * deserialize.
         */
        @SerialName(value = "MobileSdk/Health/IntervalLoggingStepCountTable/0.1.0")
        MobileSdkSlashHealthSlashIntervalLoggingStepCountTableSlash0Period1Period0("MobileSdk/Health/IntervalLoggingStepCountTable/0.1.0");

    }

}
