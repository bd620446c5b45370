/*
 * Holds one fitting-log side's global compression settings as a kotlinx.serialization record,
 * mapping each property to a PascalCase JSON key. The UUID and side fields use contextual
 * serializers, so the Json instance must register serializers for them. SchemaId tags the record
 * with its schema string.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first four properties must be present when decoding. Dispatcher and GlobalCompression
 * default to null, so they may be missing from the input.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationGlobalCompression010(
    @SerialName(value = "FittingLogId")
    @Contextual
    public val fittingLogId: UUID,
    @SerialName(value = "Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "GlobalCompressionAvailable")
    public val globalCompressionAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId")
    public val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "GlobalCompression")
    public val globalCompression: SchemasFswFittingLogFittingSideConfigurationGlobalCompression010GlobalCompression? =
        null,
) {
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * SchemaId has only this constant, so decoding any other SchemaId string throws.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfiguration/GlobalCompression/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationSlashGlobalCompressionSlash0Period1Period0(`value` = "Fsw/FittingLog/FittingSideConfiguration/GlobalCompression/0.1.0"),
    }
}
