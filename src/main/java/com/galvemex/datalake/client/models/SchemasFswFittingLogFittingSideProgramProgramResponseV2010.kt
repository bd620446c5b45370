/*
 * Describes one JSON record tied to a fitting log, a hearing device side and a fitting program
 * instance, for encoding and decoding with kotlinx.serialization. The four fields without defaults
 * must be present when decoding. The remaining fields default to null, so a record that lacks
 * their keys still decodes.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideProgramProgramResponseV2010(
    @Contextual
    @SerialName("FittingLogId")
    val fittingLogId: UUID,
    @Contextual
    @SerialName("Side")
    val side: ComponentsHearingDeviceSide010,
    @SerialName("FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("PreFineTuningLower")
    val preFineTuningLower: ComponentsFswGainModelKneepoints010? = null,
    @SerialName("PreFineTuningUpper")
    val preFineTuningUpper: ComponentsFswGainModelKneepoints010? = null,
    @SerialName("PreFineTuningScaled")
    val preFineTuningScaled: ComponentsFswGainModelKneepoints010? = null,
    @SerialName("PostFineTuningLower")
    val postFineTuningLower: ComponentsFswGainModelKneepoints010? = null,
    @SerialName("PostFineTuningUpper")
    val postFineTuningUpper: ComponentsFswGainModelKneepoints010? = null,
    @SerialName("PostFineTuningScaled")
    val postFineTuningScaled: ComponentsFswGainModelKneepoints010? = null,
    @SerialName("PreFineTuningMpo")
    val preFineTuningMpo: ComponentsFswFR20010? = null,
    @SerialName("PostFineTuningMpo")
    val postFineTuningMpo: ComponentsFswFR20010? = null,
    @SerialName("MaxGain")
    val maxGain: ComponentsFswFR20010? = null,
) {
    /** Schema File Path. */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * This is the only entry, so decoding any other SchemaId string throws and the whole
         * record is rejected.
         */
        @SerialName("Fsw/FittingLog/FittingSideProgram/ProgramResponseV2/0.1.0")
        FswSlashFittingLogSlashFittingSideProgramSlashProgramResponseV2Slash0Period1Period0("Fsw/FittingLog/FittingSideProgram/ProgramResponseV2/0.1.0"),
    }
}
