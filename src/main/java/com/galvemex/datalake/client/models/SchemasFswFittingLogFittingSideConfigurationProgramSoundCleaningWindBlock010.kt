/*
 * Models a serializable record that maps each property to a capitalised JSON key, requires an
 * identifier, side, program instance, feature flag and schema id, and leaves two sections
 * optional.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010(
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
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("WindBlock")
    val windBlock: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010WindBlock? = null,
) {
    /**
     * With a single constant, decoding any other SchemaId string throws.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The SerialName is the wire form, and value repeats it for use in code.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WindBlock/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashWindBlockSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WindBlock/0.1.0"),
    }
}
