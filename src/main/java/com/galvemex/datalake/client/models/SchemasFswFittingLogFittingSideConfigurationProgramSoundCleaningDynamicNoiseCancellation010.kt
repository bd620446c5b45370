package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dynamic noise cancellation parameters from a side configuration.
 *
 * @param fittingLogId The unique identifier of the corresponding Fitting Log entry.
 * @param side The device side this data is collected from.
 * @param fittingProgramInstance The fitting program instance that this data is collecting from.
 * @param featureAvailable FeatureAvailable component.
 * @param dispatcher Dispatcher component.
 */

@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010(
    @SerialName(value = "FittingLogId") @Contextual val fittingLogId: UUID,

    @SerialName(value = "Side") @Contextual
    val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "FittingProgramInstance")
    val fittingProgramInstance: ComponentsFswFittingProgramInstance010,

    @SerialName(value = "FeatureAvailable")
    val featureAvailable: ComponentsFswFeatureAvailable010,

    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "DynamicNoiseCancellation")
    val dynamicNoiseCancellation: SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010DynamicNoiseCancellation? = null,

) {
    /**
     *
     * Values: FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashDynamicNoiseCancellationSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The SerialName string is what appears on the wire, so decoding only accepts a SchemaId
         * field equal to this exact path and version; any other value fails deserialization of the
         * whole record. The constructor value repeats the same string for code that needs it at
         * runtime, and the two must be kept identical. A new schema version needs its own entry
         * here rather than an edit to this one, or older payloads stop decoding.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/DynamicNoiseCancellation/0.1.0") FswSlashFittingLogSlashFittingSideConfigurationProgramSlashSoundCleaningSlashDynamicNoiseCancellationSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/DynamicNoiseCancellation/0.1.0")
    }

}
