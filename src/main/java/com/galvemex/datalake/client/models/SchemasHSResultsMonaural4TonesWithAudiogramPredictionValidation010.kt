/*
 * Holds one hearing-screening result record that kotlinx.serialization maps to and from JSON
 * through the SerialName keys. The two UUID fields are Contextual, so encoding or decoding fails
 * unless a UUID serializer is registered in the format's serializers module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * On decoding, every key is required except Dispatcher and Screener. Those two may be absent
 * because their properties default to null.
 */
@Serializable
data class SchemasHSResultsMonaural4TonesWithAudiogramPredictionValidation010(
  @SerialName(value = "Timestamp")
  val timestamp: ComponentsHSTimestamp010,

  @SerialName(value = "ResultId")
  @Contextual
  val resultId: UUID,

  @SerialName(value = "ExternalResultId")
  @Contextual
  val externalResultId: UUID,

  @SerialName(value = "Device")
  val device: ComponentsHSDeviceInfo010,

  @SerialName(value = "Levels")
  val levels: ComponentsHSResultsMonaural4TonesAPMValidationLevels010,

  /**
   * Identifier of schema version
   */
  @SerialName(value = "SchemaVersion")
  val schemaVersion: String,

  /**
   * Identifier of schema
   */
  @SerialName(value = "SchemaId")
  val schemaId: SchemaId,

  @SerialName(value = "Dispatcher")
  val dispatcher: ComponentsDispatcher010? = null,

  @SerialName(value = "Screener")
  val screener: ComponentsHSScreenerIdentification010? = null
) {
  /**
   * Identifier of schema
   */
  @Serializable
  public enum class SchemaId(public val `value`: String) {
    /**
     * The JSON text comes from SerialName, and it matches value here. With default settings, a
     * SchemaId string other than this one makes decoding throw.
     */
    @SerialName(value = "HS/Results/Monaural4TonesWithAudiogramPredictionValidation/0.1.0")
    HSSlashResultsSlashMonaural4TonesWithAudiogramPredictionValidationSlash0Period1Period0("HS/Results/Monaural4TonesWithAudiogramPredictionValidation/0.1.0"),
  }
}
