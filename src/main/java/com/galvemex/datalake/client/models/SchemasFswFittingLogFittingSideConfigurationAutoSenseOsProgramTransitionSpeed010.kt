/*
 * Holds one record of the program transition speed setting for a hearing device side in a fitting
 * log, read from and written to serialized form with kotlinx.serialization. The UUID id needs a
 * contextual serializer registered in the serializers module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fitting log id, side, feature availability and schema id have no defaults, so decoding fails
 * when any is missing. Dispatcher and program transition speed may be absent and then become null.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("ProgramTransitionSpeed")
    val programTransitionSpeed: SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010ProgramTransitionSpeed? = null
) {
    /**
     * Values: FswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashProgramTransitionSpeedSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * Only this exact schema string decodes; any other value makes decoding fail.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/ProgramTransitionSpeed/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationSlashAutoSenseOsSlashProgramTransitionSpeedSlash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/ProgramTransitionSpeed/0.1.0");
    }
}
