package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Entity recorded for sending a fsw observation.
 *
 * @param fittingLogId The UUID identifying the data-acquisition session
 * @param side Enum that selects left or right side.
 * @param fittingProgramInstance The ID of the program instance that this observation refers to
 * @param featureAvailableEnabled Enum that selects availability and enablement status.
 * @param schemaId Identifier of the schema this entity conforms to
 * @param dispatcher Value type for capturing information about the software component that dispatches this entity to the cloud.
 * @param soundRecover2 Sound Recover 2 program settings
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010(
    @Contextual @SerialName(value = "FittingLogId") val fittingLogId: UUID,
    @Contextual @SerialName(value = "Side") val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailableEnabled") val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "SoundRecover2") val soundRecover2: SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010SoundRecover2? = null,

) {
    /**
     * Values: FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundRecover2Slash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The serialized name must match the schema path exactly, since it is what goes out as
         * SchemaId; this is the only constant, so any other SchemaId string fails to deserialize
         * into this class. The value property repeats the same text for code that needs the string
         * without going through the serializer, so both must be changed together when the schema
         * version moves past 0.1.0.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundRecover2Slash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/0.1.0"),
    }
}
