/*
 * Models one exception log entry as a kotlinx.serialization data class whose properties map to
 * PascalCase JSON keys through SerialName. Fields marked Contextual need a matching serializer
 * registered in the Json instance's SerializersModule, or encoding and decoding fail at runtime.
 * The first eight fields have no default, so a missing key throws on decode, while the five
 * nullable ones default to null when absent.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Exception log entry, schema version 0.4.0.*/
@Serializable
public data class SchemasFswFswExceptionLog040(
    @Contextual
    @SerialName("ApplicationRunId")
    public val applicationRunId: UUID,
    @Contextual
    @SerialName("Timestamp")
    public val timestamp: OffsetDateTime,
    @SerialName("Type")
    public val type: String,
    @SerialName("FullExceptionString")
    public val fullExceptionString: String,
    @SerialName("StackTrace")
    public val stackTrace: String,
    @SerialName("Message")
    public val message: String,
    @Contextual
    @SerialName("MemoryUsedMb")
    public val memoryUsedMb: BigDecimal,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingLogContext")
    public val fittingLogContext: ComponentsFswFittingLogContext010? = null,
    @Contextual
    @SerialName("FittingDeviceType")
    public val fittingDeviceType: ComponentsFswFittingDeviceType010? = null,
    @SerialName("HiType")
    public val hiType: List<SchemasFswFswExceptionLog040HiType>? = null,
    @SerialName("Threads")
    public val threads: List<ComponentsFswThread010>? = null,
) {
    /** Schema identifier of the exception log.*/
    @Serializable
    public enum class SchemaId(
        public val value: String,
    ) {
        /**
         * The enum is encoded as this SerialName string rather than the constant name or the value
         * property. Because it is the only constant, input with any other SchemaId string fails to
         * decode.
         */
        @SerialName(value = "Fsw/FswExceptionLog/0.4.0")
        FswSlashFswExceptionLogSlash0Period4Period0("Fsw/FswExceptionLog/0.4.0"),
    }
}
