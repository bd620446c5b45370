/*
 * Describes one tinnitus balance record for one fitting log, side and program, mapped to JSON by
 * kotlinx.serialization under PascalCase keys. The fitting log UUID needs a contextual serializer
 * registered at runtime, because java.util.UUID has none built in.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only Dispatcher and TinnitusBalance have null defaults, so only they may be missing from input;
 * decoding fails if any of the other five keys is absent.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010(
    @SerialName(value = "FittingLogId") @Contextual val fittingLogId: UUID,
    @SerialName(value = "Side") @Contextual val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "FittingProgramInstance") val fittingProgramInstance: ComponentsFswFittingProgramInstance010,
    @SerialName(value = "FeatureAvailableEnabled") val featureAvailableEnabled: ComponentsFswFeatureAvailableEnabled010,
    @SerialName(value = "SchemaId") val schemaId: SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010.SchemaId,
    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "TinnitusBalance") val tinnitusBalance: SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010TinnitusBalance? = null
) {

    /**
     * Values: FswSlashFittingLogSlashFittingSideConfigurationProgramSlashTinnitusBalanceSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The only entry, so the SchemaId key must hold exactly this string; under default Json
         * settings any other value fails to decode.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfigurationProgram/TinnitusBalance/0.1.0") FswSlashFittingLogSlashFittingSideConfigurationProgramSlashTinnitusBalanceSlash0Period1Period0("Fsw/FittingLog/FittingSideConfigurationProgram/TinnitusBalance/0.1.0"),
    }
}
