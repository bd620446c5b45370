/*
 * Serializable data model for one exception log record, whose JSON keys are the PascalCase names
 * set by @SerialName. The UUID, OffsetDateTime and BigDecimal fields are @Contextual, so the
 * serializers module used to encode or decode must register a serializer for each.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and FittingLogContext default to null, so their keys may be missing on decode, while
 * every other field is required.
 */
@Serializable
data class SchemasFswFswExceptionLog020(
    @Contextual @SerialName(value = "ApplicationRunId") val applicationRunId: UUID,
    @SerialName(value = "ApplicationEnvironment") val applicationEnvironment: ComponentsFswApplicationEnvironment020,
    @SerialName(value = "SystemInfo") val systemInfo: ComponentsFswSystemInfo020,
    @Contextual @SerialName(value = "Timestamp") val timestamp: OffsetDateTime,
    /**
     * Complete name of exception type including its namespace
     */
    @SerialName(value = "Type") val type: String,
    /**
     * From Exception.ToString()
     */
    @SerialName(value = "FullExceptionString") val fullExceptionString: String,
    /**
     * From Exception.StackTrace
     */
    @SerialName(value = "StackTrace") val stackTrace: String,
    /**
     * Actual exception message
     */
    @SerialName(value = "Message") val message: String,
    @Contextual @SerialName(value = "MemoryUsedMb") val memoryUsedMb: BigDecimal,
    @SerialName(value = "SchemaId") val schemaId: SchemasFswFswExceptionLog020.SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "FittingLogContext") val fittingLogContext: ComponentsFswFittingLogContext010? = null
) {
    /**
     * With one constant, decoding accepts only this schema string and fails on any other.
     */
    @Serializable
    public enum class SchemaId(public val `value`: kotlin.String) {
        /**
         * JSON carries this serial name, not the Kotlin constant name; value repeats it for use in
         * code.
         */
        @SerialName(value = "Fsw/FswExceptionLog/0.2.0")
        FswSlashFswExceptionLogSlash0Period2Period0("Fsw/FswExceptionLog/0.2.0")
    }
}
