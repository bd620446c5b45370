/*
 * Holds one fitting-log record of a program's sound-cleaning relax setting for one hearing-device
 * side, mapped to fixed JSON keys through kotlinx.serialization. Decoding needs every field
 * without a default; Dispatcher and SoundRelax become null when absent.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * FittingLogId and Side are contextual, so the Json instance's serializers module must register
 * serializers for UUID and that side type, or encoding and decoding throw.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010(
    @SerialName(value = "FittingLogId") @Contextual val fittingLogId: UUID,
    /** The side on which the feature was executed. This is in the reference frame of the hearing device, therefore left/right is within the user's own perspective */
    @SerialName(value = "Side") @Contextual val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailable") val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "SoundRelax") val soundRelax: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010SoundRelax? = null,
)
 {
    /**
     * Encoded text comes from the SerialName, and value repeats it for plain-string use; any other
     * schema string fails decoding.
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SoundRelax/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashSoundRelaxSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SoundRelax/0.1.0"),
    }
}
