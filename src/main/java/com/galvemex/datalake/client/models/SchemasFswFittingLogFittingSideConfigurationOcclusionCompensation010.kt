package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010(
  /**
   * The ID of the fitting log.
   */
  @SerialName("FittingLogId")
  @Contextual
  val fittingLogId: UUID,

  /**
   * The hearing device side this configuration is related to.
   */
  @SerialName("Side")
  @Contextual
  val side: ComponentsHearingDeviceSide010,

  /**
   * Provides information about the functionality availability.
   */
  @SerialName("OcclusionCompensationAvailable")
  val occlusionCompensationAvailable: ComponentsFswFeatureAvailable010,

  /**
   * The ID of the schema.
   */
  @SerialName("SchemaId")
  val schemaId: SchemaId,

  @SerialName("Dispatcher")
  val dispatcher: ComponentsDispatcher010? = null,

  @SerialName("OcclusionCompensation")
  val occlusionCompensation: SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010OcclusionCompensation? = null
) {
  /**
   * The ID of the schema.
   *
   * Values: Fsw/FittingLog/FittingSideConfiguration/OcclusionCompensation/0.1.0
   */
  @Serializable
  enum class SchemaId(public val `value`: String) {
    /**
     * Decoding matches this exact string, so any other schema version fails to map to SchemaId.
     */
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/OcclusionCompensation/0.1.0")
    FswSlashFittingLogSlashFittingSideConfigurationSlashOcclusionCompensationSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/OcclusionCompensation/0.1.0"),
  }
}
