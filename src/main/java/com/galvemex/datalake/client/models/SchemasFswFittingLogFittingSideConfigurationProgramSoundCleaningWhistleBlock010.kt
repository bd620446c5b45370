/*
 * Holds one sound-cleaning whistle-block record from a fitting log as a kotlinx.serialization
 * model, identified by fitting log, side and program instance. The @SerialName keys set the JSON
 * field names. UUID and side are @Contextual, so their serializers must come from the serializers
 * module at runtime.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and WhistleBlock default to null, so decoding accepts input that lacks those keys,
 * while the other five keys are required.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010 (
    @SerialName(value = "FittingLogId") val fittingLogId: @Contextual UUID,
    @SerialName(value = "Side") val side: @Contextual ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailable") val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "WhistleBlock") val whistleBlock: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010WhistleBlock? = null

)
{
    @Suppress("EnumEntryName")
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WhistleBlock/0.1.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashWhistleBlockSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WhistleBlock/0.1.0"),
    }
}
