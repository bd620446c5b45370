/*
 * Serializable record of response display curves for one hearing-device side and fitting program
 * in a fitting log, keyed by the PascalCase names from @SerialName. Four fields are required; the
 * dispatcher, curve and MPO fields default to null, so they may be omitted from the input.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("OutputCurves")
    val outputCurves: ComponentsFswResponseCurvesV2010? = null,
    @SerialName("GainCurves")
    val gainCurves: ComponentsFswResponseCurvesV2010? = null,
    @SerialName("PreMpoPureTone2cc")
    val preMpoPureTone2cc: ComponentsFswFR33010? = null,
    @SerialName("PostMpoPureTone2cc")
    val postMpoPureTone2cc: ComponentsFswFR33010? = null,
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Decoding accepts only this exact schema id string and throws on any other value.
         */
        @SerialName("Fsw/FittingLog/FittingSideProgram/ResponseDisplayCurvesV2/0.1.0")
        FswSlashFittingLogSlashFittingSideProgramSlashResponseDisplayCurvesV2Slash0Period1Period0("Fsw/FittingLog/FittingSideProgram/ResponseDisplayCurvesV2/0.1.0"),
    }
}
