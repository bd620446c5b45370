/*
 * Serializable record tying a list of usage-period double-tap items to a hearing device context
 * and capture, with PascalCase JSON keys. The UUID is marked contextual, so decoding needs a UUID
 * serializer registered in the serializers module. Dispatcher may be absent and defaults to null.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Health: UsagePeriodDoubleTapTable.
 *
 * @param usagePeriodDoubleTapTable List of usage-period double-tap items.
 */
@Serializable
data class SchemasMobileSdkHealthUsagePeriodDoubleTapTable010(
    @Contextual
    @SerialName("HearingDeviceContextId")
    val hearingDeviceContextId: UUID,
    @SerialName("Capture")
    val capture: ComponentsMobileSdkHealthCapture010,
    @SerialName("UsagePeriodDoubleTapTable")
    val usagePeriodDoubleTapTable: List<SchemasMobileSdkHealthUsagePeriodDoubleTapTable010UsagePeriodDoubleTapItem>,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
) {

    /**
     * Values: MobileSdkSlashHealthSlashUsagePeriodDoubleTapTableSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(
        val value: String,
    ) {
        /**
         * The JSON form is this schema path, not the constant name. With only one entry, any other
         * SchemaId string fails to decode.
         */
        @SerialName(value = "MobileSdk/Health/UsagePeriodDoubleTapTable/0.1.0")
        MobileSdkSlashHealthSlashUsagePeriodDoubleTapTableSlash0Period1Period0(value = "MobileSdk/Health/UsagePeriodDoubleTapTable/0.1.0")
    }
}
