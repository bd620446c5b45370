/*
 * Holds one hearing device's entry in a fitting log as a serializable record, mapping PascalCase
 * keys to properties; the UUID and side fields need contextual serializers from the format's
 * serializers module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher, ProductName and FlexMode default to null, so input may omit them.
 */
@Serializable
data class SchemasFswFittingLogHearingDevice020(
    @SerialName(value = "FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "HearingDevice")
    val hearingDevice: ComponentsFswHearingDevice010,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "ProductName")
    val productName: String? = null,
    @SerialName(value = "FlexMode")
    val flexMode: String? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the only constant, so SchemaId can hold just this one value.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDevice/0.2.0")
        FswSlashFittingLogSlashHearingDeviceSlash0Period2Period0("Fsw/FittingLog/HearingDevice/0.2.0"),
    }
}
