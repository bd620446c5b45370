/*
 * Defines one serializable record that kotlinx.serialization maps to and from JSON with PascalCase
 * keys. The UUID and side fields are marked contextual, so a serializer for each must be
 * registered in the serializers module used at runtime. The schema identifier is limited to a
 * single enum constant.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and expansion default to null, so input that omits those keys still decodes.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010(
    @SerialName(value = "FittingLogId") @Contextual val fittingLogId: UUID,
    @SerialName(value = "Side") @Contextual val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailable") val featureAvailable: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId") val schemaId: SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "Expansion") val expansion: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010Expansion? = null
) {
    /**
     * Decoding accepts only the exact serial name below, and any other SchemaId string fails.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The JSON text comes from SerialName, not from value, so the two strings must be kept
         * identical.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Expansion/0.1.0") FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashExpansionSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Expansion/0.1.0");
    }
}
