/*
 * Models one ABR measurement for one side of a fitting log as a kotlinx.serialization record. Id,
 * side and date use contextual serializers, so the SerializersModule must supply them. The nested
 * SchemaId enum tags the record's schema.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The first four properties have no defaults, so decoding fails when their keys are absent. The
 * others default to null and may be omitted.
 */
@Serializable
data class SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010(
    @SerialName(value = "FittingLogId")
    @Contextual
    val fittingLogId: UUID,

    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "MeasurementDate")
    @Contextual
    val measurementDate: OffsetDateTime,

    @SerialName(value = "SchemaId")
    val schemaId: SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010.SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    /* Transducer used for the measurement */
    @SerialName(value = "Transducer")
    val transducer: String? = null,

    @SerialName(value = "AirConduction")
    val airConduction: List<ComponentsFswMeasurement010>? = null,

    @SerialName(value = "IsUsedInFitting")
    val isUsedInFitting: Boolean? = null
) {
    /**
     * Decoding accepts only the wire string of the single constant. Any other SchemaId value
     * fails.
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The constant's value repeats its SerialName for code that needs the string without
         * serializing.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSide/Diagnostics/AbrMeasurement/0.1.0") FswSlashFittingLogSlashFittingSideSlashDiagnosticsSlashAbrMeasurementSlash0Period1Period0("Fsw/FittingLog/FittingSide/Diagnostics/AbrMeasurement/0.1.0"),
    }
}
