/*
 * Maps one JSON record to a Kotlin object and back with kotlinx.serialization, using the keys
 * named in each SerialName; the id and the side are encoded by contextual serializers that the
 * serializers module in use must supply.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Five fields are required; Dispatcher and Microphone default to null, so records without those
 * keys still decode.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010(
  @Contextual
  @SerialName("FittingLogId")
  val fittingLogId: UUID,
  @Contextual
  @SerialName("Side")
  val side: ComponentsHearingDeviceSide010,
  @SerialName("FittingProgramInstance")
  val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
  @SerialName("FeatureAvailableEnabled")
  val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
  @SerialName("SchemaId")
  val schemaId: SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010.SchemaId,
  @SerialName("Dispatcher")
  val dispatcher: ComponentsDispatcher010? = null,
  @SerialName("Microphone")
  val microphone: SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010Microphone? = null,
) {
  /**
   * Only one constant exists, so decoding fails for any other SchemaId string.
   */
  @Serializable
  public enum class SchemaId(
    public val `value`: String,
  ) {
    /**
     * The SerialName string, not the constant's name, is what appears in the JSON.
     */
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/Microphone/0.1.0")
    FswSlashFittingLogSlashFittingSideConfigurationProgramSlashStreamingProgramSlashMicrophoneSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/Microphone/0.1.0"),
  }
}
