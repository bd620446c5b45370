/*
 * Holds one fitting log's target display curves for one hearing device side as JSON, with keys
 * mapped by SerialName. The UUID and side go through contextual serializers, which the Json
 * instance must have registered.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the log id, side and schema id lack defaults, so decoding throws when one is missing;
 * absent curve or dispatcher keys become null.
 */
@Serializable
data class SchemasFswFittingLogFittingSideTargetDisplayCurves010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("OutputSpeechSoft2cc")
    val outputSpeechSoft2cc: ComponentsFswFR33010? = null,
    @SerialName("OutputSpeechMedium2cc")
    val outputSpeechMedium2cc: ComponentsFswFR33010? = null,
    @SerialName("OutputSpeechLoud2cc")
    val outputSpeechLoud2cc: ComponentsFswFR33010? = null,
    @SerialName("MpoPureTone2cc")
    val mpoPureTone2cc: ComponentsFswFR33010? = null,
) {
    /**
     * With one constant, any other schema string fails to decode.
     */
    @Serializable
    public enum class SchemaId(public val value: String) {
        @SerialName("Fsw/FittingLog/FittingSide/TargetDisplayCurves/0.1.0")
        FswSlashFittingLogSlashFittingSideSlashTargetDisplayCurvesSlash0Period1Period0("Fsw/FittingLog/FittingSide/TargetDisplayCurves/0.1.0"),
    }
}
