/*
 * Maps one JSON object, keyed by the @SerialName strings, to a Kotlin data class and back through
 * kotlinx.serialization. UUID and the side type are @Contextual, so a serializer for each must be
 * registered in the SerializersModule before encoding or decoding.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first five fields have no default and must be present when decoding; Dispatcher and
 * FastGainWeight may be absent and then become null.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020 (

    @Contextual
    @SerialName(value = "FittingLogId")
    val fittingLogId : UUID,

    @Contextual
    @SerialName(value = "Side")
    val side : ComponentsHearingDeviceSide010,

    @SerialName(value = "FittingProgramInstance")
    val fittingProgramInstance : ComponentsFswFittingProgramInstance010,

    @SerialName(value = "FeatureAvailable")
    val featureAvailable : ComponentsFswFeatureAvailable010,

    @SerialName(value = "SchemaId")
    val schemaId : SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher : ComponentsDispatcher010? = null,

    @SerialName(value = "FastGainWeight")
    val fastGainWeight : SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020FastGainWeight? = null

) {

    /**
     * Values: FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashFastGainWeightSlash0Period2Period0
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * SchemaId has this one constant, so decoding any other string fails, and the schema
         * version is fixed at 0.2.0.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.2.0")
        FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashFastGainWeightSlash0Period2Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.2.0");
    }

}
