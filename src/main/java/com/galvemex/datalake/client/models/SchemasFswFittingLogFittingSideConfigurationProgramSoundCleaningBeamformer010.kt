/*
 * Holds the beamforming settings of one fitting program for one hearing device side, mapping each
 * property to a capitalized JSON key. The UUID and side fields use contextual serializers, which
 * must be registered in the serializers module. Dispatcher and beamformer decode as null when
 * absent.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The beamforming settings
 *
 * @property fittingLogId The ID of the fitting log
 * @property side The hearing device side
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName("FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    val schemaId: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010.SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Beamformer")
    val beamformer: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010Beamformer? = null
) {

    @Suppress("ktlint:standard:enum-entry-name-case")
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * This single entry means schemaId decodes only from this exact string, and any other
         * value fails deserialization.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Beamformer/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashBeamformerSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Beamformer/0.1.0");
    }
}
