package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * (not persistable) partial FittingInfo
 *
 * @param fittingLogId Parent envelope fitting log Id.
 * @param side Parent envelope side.
 * @param fittingProgramInstance Reference to the Fsw/Fitting/FittingProgramInstance document.
 * @param schemaId Schema id and version
 * @param dispatcher Reference to the Common/Dispatcher document describing the source of the data. This reference follows the guidelines of the Common/Dispatcher schema.
 * @param isInAutomat Indicates whether the fitting program is 'active' or not.
 * @param displayProgramName Display and/or readable name of the Program
 */
@Serializable
data class SchemasFswFittingLogFittingSideProgramProgramInfo010(
  @Contextual
  @SerialName(value = "FittingLogId")
  val fittingLogId: UUID,
  @Contextual
  @SerialName(value = "Side")
  val side: ComponentsHearingDeviceSide010,
  @SerialName(value = "FittingProgramInstance")
  val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
  @SerialName(value = "SchemaId")
  val schemaId: SchemaId,
  @SerialName(value = "Dispatcher")
  val dispatcher: ComponentsDispatcher010? = null,
  @SerialName(value = "IsInAutomat")
  val isInAutomat: Boolean? = null,
  @SerialName(value = "DisplayProgramName")
  val displayProgramName: String? = null,
) {

  /**
   * Fsw/FittingLog/FittingSideProgram/ProgramInfo/0.1.0
   *
   * Values: FswSlashFittingLogSlashFittingSideProgramSlashProgramInfoSlash0Period1Period0
   */
  @Serializable
  enum class SchemaId(val value: String) {
    /**
     * The serialized form is the SerialName string, not the Kotlin constant name, so this exact
     * text is what appears as the SchemaId value in JSON and what decoding must match. The value
     * property repeats it for code that needs the string directly; keep both identical when the
     * schema version changes, or encoding and any comparison against value will disagree.
     */
    @SerialName(value = "Fsw/FittingLog/FittingSideProgram/ProgramInfo/0.1.0")
    FswSlashFittingLogSlashFittingSideProgramSlashProgramInfoSlash0Period1Period0("Fsw/FittingLog/FittingSideProgram/ProgramInfo/0.1.0"),

  }
}
