/*
 * Maps one JSON record to Kotlin through kotlinx.serialization, with PascalCase keys set by
 * @SerialName. The UUID and side fields are @Contextual, so the Json instance needs serializers
 * registered for them.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present when decoding; dispatcher and fastGainWeight become null
 * when missing.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight010(
    @Contextual
    @SerialName("FittingLogId")
    val fittingLogId: UUID,
    @Contextual
    @SerialName("Side")
    val side: ComponentsHearingDeviceSide010,
    @SerialName("FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName("FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FastGainWeight")
    val fastGainWeight: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight010FastGainWeight? = null
) {
    /**
     * The enum has a single constant, so decoding any other SchemaId string throws.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashFastGainWeightSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.1.0"),
    }
}
