/*
 * Defines the JSON model for one fitting log's effective diagnostics on one side.
 * kotlinx.serialization maps each property to the PascalCase key in its SerialName. FittingLogId
 * and Side are Contextual, so the Json instance's serializers module must supply serializers for
 * UUID and the side type, or encoding and decoding fail.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoding, FittingLogId, Side and SchemaId are required because they have no defaults. Every
 * other property becomes null if its key is absent.
 */
@Serializable
data class SchemasFswFittingLogFittingSideEffectiveDiagnostics010
    constructor(
        @Contextual
        @SerialName(value = "FittingLogId")
        val fittingLogId: UUID,
        @Contextual
        @SerialName(value = "Side")
        val side: ComponentsHearingDeviceSide010,
        @SerialName(value = "SchemaId")
        val schemaId: SchemaId,
        @SerialName(value = "Dispatcher")
        val dispatcher: ComponentsDispatcher010? = null,
        @SerialName(value = "EffectiveAirConduction")
        val effectiveAirConduction: ComponentsAudiogramsFR11010? = null,
        @SerialName(value = "AirConductionIsDefault")
        val airConductionIsDefault: Boolean? = null,
        @SerialName(value = "EffectiveBoneConduction")
        val effectiveBoneConduction: ComponentsAudiogramsFR11010? = null,
        @SerialName(value = "EffectiveUncomfortableLevel")
        val effectiveUncomfortableLevel: ComponentsAudiogramsFR11010? = null,
        @SerialName(value = "ContraEffectiveAirConduction")
        val contraEffectiveAirConduction: ComponentsAudiogramsFR11010? = null,
        @SerialName(value = "ContraEffectiveBoneConduction")
        val contraEffectiveBoneConduction: ComponentsAudiogramsFR11010? = null,
        @SerialName(value = "ContraEffectiveUncomfortableLevel")
        val contraEffectiveUncomfortableLevel: ComponentsAudiogramsFR11010? = null,
        @SerialName(value = "StrategyOptimize")
        val strategyOptimize: String? = null,
    ) {
        // Decoding accepts only the serial name below for SchemaId, so any other schema string
        // makes decoding of the record fail.
        @Serializable
        enum class SchemaId(
            val value: String,
        ) {
            
            /**
             * The constant's name spells out the same string, with its slashes and periods written
             * as words.
             */
            @SerialName(value = "Fsw/FittingLog/FittingSide/EffectiveDiagnostics/0.1.0")
            FswSlashFittingLogSlashFittingSideSlashEffectiveDiagnosticsSlash0Period1Period0("Fsw/FittingLog/FittingSide/EffectiveDiagnostics/0.1.0"),
        }
    }
