package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Captures noise reduction settings changes
 *
 * @param fittingLogId Id of the parent
 * @param side Side of the device
 * @param fittingProgramInstance Overall description of the fitting program which is referenced by the log items
 * @param featureAvailable Collection of flags for available device features
 * @param schemaId The schema id of the new data part
 * @param dispatcher Dispatcher id for each data block
 * @param noiseBlock Settings of the noise block
 */
@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010 (

    @SerialName("FittingLogId")
    @Contextual 
    public val fittingLogId: UUID,

    @SerialName("Side")
    @Contextual 
    public val side: ComponentsHearingDeviceSide010,

    @SerialName("FittingProgramInstance")
    public val fittingProgramInstance: ComponentsFswFittingProgramInstance010,

    @SerialName("FeatureAvailable")
    public val featureAvailable: ComponentsFswFeatureAvailable010,

    @SerialName("SchemaId")
    public val schemaId: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010.SchemaId,

    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("NoiseBlock")
    public val noiseBlock: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010NoiseBlock? = null

) {

    /**
     * The schema id of the new data part
     *
     * Values: Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/NoiseBlock/0.1.0
     */
    @Serializable
    public enum class SchemaId(public val value: kotlin.String)  {
        /**
         * The SerialName string, not the constant name, is what appears in JSON, so it must stay
         * identical to the value passed to the constructor. Decoding any other schema id fails,
         * since this enum has a single entry; a new schema version needs a new entry or class
         * rather than an edit here.
         */
        @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/NoiseBlock/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashNoiseBlockSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/NoiseBlock/0.1.0");
    }

}
