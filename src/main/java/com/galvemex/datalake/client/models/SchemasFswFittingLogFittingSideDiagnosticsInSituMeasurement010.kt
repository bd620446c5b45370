/*
 * Holds one in-situ measurement record for a single fitting side, mapped to and from JSON by
 * kotlinx.serialization, with each property's JSON key given by its SerialName. Fitting log id,
 * side, measurement date and schema id must be supplied, while every other property defaults to
 * null and may be left out of the input. The UUID, OffsetDateTime and side properties are marked
 * Contextual, so their serializers are looked up at runtime in the SerializersModule that the Json
 * instance is configured with.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * InSituMeasurement type
 */
@Serializable
data class SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010(


    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,


    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,

    @SerialName("MeasurementDate")
    @Contextual
    val measurementDate: OffsetDateTime,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("EffectiveEcld")
    val effectiveEcld: ComponentsFswFR33010? = null,

    @SerialName("Earpiece")
    val earpiece: String? = null,

    @SerialName("VentType")
    val ventType: String? = null,

    @SerialName("DomeType")
    val domeType: String? = null,

    @SerialName("IsTemporarilyOccluded")
    val isTemporarilyOccluded: Boolean? = null,

    @SerialName("AirConduction")
    val airConduction: List<ComponentsFswMeasurement010>? = null,

    @SerialName("UncomfortableLevel")
    val uncomfortableLevel: List<ComponentsFswMeasurement010>? = null,

    @SerialName("IsUsedInFitting")
    val isUsedInFitting: Boolean? = null

) {

    /**
     * Schema ID
     *
     * Values: FswSlashFittingLogSlashFittingSideSlashDiagnosticsSlashInSituMeasurementSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * The SerialName string is what goes on the wire, and value holds the same text for code
         * that reads it directly; because this is the only constant, decoding any other schema id
         * string fails.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSide/Diagnostics/InSituMeasurement/0.1.0") FswSlashFittingLogSlashFittingSideSlashDiagnosticsSlashInSituMeasurementSlash0Period1Period0("Fsw/FittingLog/FittingSide/Diagnostics/InSituMeasurement/0.1.0");

    }
}
