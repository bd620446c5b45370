/*
 * Models one fitting-mode record for one hearing-device side of a fitting log, mapped to JSON
 * field names through kotlinx.serialization. The UUID and side fields rely on contextual
 * serializers, which must be registered in the serializers module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The dispatcher and both fitting-mode fields have defaults, so input may omit them, and they then
 * stay null.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationFittingMode010(
  @SerialName("FittingLogId")
  @Contextual
  public val fittingLogId: UUID,
  @SerialName("Side")
  @Contextual
  public val side: ComponentsHearingDeviceSide010,
  @SerialName("SchemaId")
  public val schemaId: SchemaId,
  @SerialName("Dispatcher")
  public val dispatcher: ComponentsDispatcher010? = null,
  @SerialName("FittingMode")
  public val fittingMode: String? = null,
  @SerialName("FittingModeDefault")
  public val fittingModeDefault: String? = null,
) {
  @Serializable
  public enum class SchemaId(
    public val `value`: kotlin.String,
  ) {
    /**
     * This is the only entry, so decoding any other schema id string fails.
     */
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/FittingMode/0.1.0")
    FswSlashFittingLogSlashFittingSideConfigurationSlashFittingModeSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/FittingMode/0.1.0"),
  }
}
