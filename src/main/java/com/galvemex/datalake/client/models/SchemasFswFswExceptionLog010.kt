package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Schema for exception log entries
 *
 * @param applicationRunId Unique ID of application run
 * @param applicationEnvironment Environment information for the logged application
 * @param systemInfo General system information
 * @param timestamp Timestamp when this log entry was written
 * @param type The type of the exception
 * @param fullExceptionString The full exception as string
 * @param stackTrace The stack trace of the current application
 * @param message The exception message
 * @param memoryUsedMb The memory usage of the current application in MB
 * @param schemaId Identifier of the schema this entry conforms to
 * @param dispatcher Dispatcher information
 * @param fittingLogContext The fitting log context in which this log entry was written
 */
@Serializable
public data class SchemasFswFswExceptionLog010(
  @SerialName(value = "ApplicationRunId")
  @Contextual
  public val applicationRunId: UUID,
  @SerialName(value = "ApplicationEnvironment")
  public val applicationEnvironment: ComponentsFswApplicationEnvironment010,
  @SerialName(value = "SystemInfo")
  public val systemInfo: ComponentsFswSystemInfo010,
  @SerialName(value = "Timestamp")
  @Contextual
  public val timestamp: OffsetDateTime,
  @SerialName(value = "Type")
  public val type: String,
  @SerialName(value = "FullExceptionString")
  public val fullExceptionString: String,
  @SerialName(value = "StackTrace")
  public val stackTrace: String,
  @SerialName(value = "Message")
  public val message: String,
  @SerialName(value = "MemoryUsedMb")
  @Contextual
  public val memoryUsedMb: BigDecimal,
  @SerialName(value = "SchemaId")
  public val schemaId: SchemasFswFswExceptionLog010.SchemaId,
  @SerialName(value = "Dispatcher")
  public val dispatcher: ComponentsDispatcher010? = null,
  @SerialName(value = "FittingLogContext")
  public val fittingLogContext: ComponentsFswFittingLogContext010? = null,
) {
  /**
   * Identifier of the data set schema, made of domain, subject and version
   *
   * Values: FswSlashFswExceptionLogSlash0Period1Period0
   */
  @Serializable
  public enum class SchemaId(
    public val value: String?,
  ) {
    /**
     * The serial name and the constructor value are the same literal, so the JSON value and the
     * value property always agree; a new schema version needs both strings changed together. This
     * is the only constant, so deserializing a payload whose SchemaId is any other string fails
     * rather than mapping to a default. Because SchemaId is required and has no default, every
     * entry must name this version explicitly, which lets readers of the data set tell this layout
     * apart from later ones.
     */
    @SerialName(value = "Fsw/FswExceptionLog/0.1.0")
    FswSlashFswExceptionLogSlash0Period1Period0("Fsw/FswExceptionLog/0.1.0"),
  }
}
