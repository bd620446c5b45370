/*
 * Kotlinx-serialization model binding the JSON property names to Kotlin fields. The first five
 * properties have no defaults, so they are required when decoding, while Dispatcher and EchoBlock
 * may be absent and then become null.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010(
    @SerialName(value = "FittingLogId")
    @Contextual
    public val fittingLogId: UUID,
    @SerialName(value = "Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance")
    public val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailable")
    public val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId")
    public val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "EchoBlock")
    public val echoBlock: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010EchoBlock? = null,
) {
    /**
     * The enum is decoded by its SerialName text, so any other schema id string fails decoding.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * The SerialName and the value property carry the same string, so change both together.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/EchoBlock/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashEchoBlockSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/EchoBlock/0.1.0"),
    }
}
