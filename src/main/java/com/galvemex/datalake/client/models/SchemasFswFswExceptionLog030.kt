/*
 * Models one exception log record for kotlinx.serialization, with each JSON key mapped by
 * @SerialName. The UUID, OffsetDateTime, BigDecimal and fitting device type fields are
 * @Contextual, so their serializers must be registered in the serializers module used.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The eight fields without defaults must be present when decoding, or decoding fails. The four
 * nullable fields default to null, so they may be omitted.
 */
@Serializable
data class SchemasFswFswExceptionLog030(
    @SerialName("ApplicationRunId")
    @Contextual
    val applicationRunId: UUID,
    @SerialName("Timestamp")
    @Contextual
    val timestamp: OffsetDateTime,
    @SerialName("Type")
    val type: String,
    @SerialName("FullExceptionString")
    val fullExceptionString: String,
    @SerialName("StackTrace")
    val stackTrace: String,
    @SerialName("Message")
    val message: String,
    @SerialName("MemoryUsedMb")
    @Contextual
    val memoryUsedMb: BigDecimal,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null,
    @SerialName("FittingDeviceType")
    @Contextual
    val fittingDeviceType: ComponentsFswFittingDeviceType010? = null,
    @SerialName("HiType")
    val hiType: List<SchemasFswFswExceptionLog030HiType>? = null,
) {
    /**
     * Values: FswSlashFswExceptionLogSlash0Period3Period0
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName(value = "Fsw/FswExceptionLog/0.3.0") FswSlashFswExceptionLogSlash0Period3Period0("Fsw/FswExceptionLog/0.3.0");
    }
}
