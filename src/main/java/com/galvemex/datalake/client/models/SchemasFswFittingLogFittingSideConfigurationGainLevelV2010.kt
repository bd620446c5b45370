/*
 * Serializable model of one fitting-side gain level record, mapping JSON keys to Kotlin
 * properties; the nested enum pins SchemaId to a single schema string.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and GainLevelV2 default to null, so their keys may be absent; the other four are
 * required. The UUID field needs a contextual serializer registered with the Json instance.
 */
@Serializable
data class SchemasFswFittingLogFittingSideConfigurationGainLevelV2010(
    @SerialName(value = "FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName(value = "GainLevelV2Available")
    val gainLevelV2Available: ComponentsFswFeatureAvailable010,
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName(value = "GainLevelV2")
    val gainLevelV2: SchemasFswFittingLogFittingSideConfigurationGainLevelV2010GainLevelV2? = null
) {

    @Serializable
    enum class SchemaId(val value: String){
        /**
         * Decoding matches this SerialName, not the value property, so any other schema string
         * fails.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSideConfiguration/GainLevelV2/0.1.0") FswSlashFittingLogSlashFittingSideConfigurationSlashGainLevelV2Slash0Period1Period0("Fsw/FittingLog/FittingSideConfiguration/GainLevelV2/0.1.0"),
    }
}
