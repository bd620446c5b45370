/*
 * Holds one side's standard diagnostic measurement from a fitting log, serialized under PascalCase
 * JSON keys. The first four fields are required, and the rest default to null so they may be
 * absent. UUID, side and OffsetDateTime are Contextual, so the serializers module must supply a
 * serializer for each.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The three measurement lists are nullable, so an absent list decodes as null rather than empty.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010(
    @SerialName("FittingLogId")
    @Contextual
    public val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,
    @SerialName("MeasurementDate")
    @Contextual
    public val measurementDate: OffsetDateTime,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Transducer")
    public val transducer: String? = null,
    @SerialName("DbWeightingAc")
    public val dbWeightingAc: String? = null,
    @SerialName("DbWeightingBc")
    public val dbWeightingBc: String? = null,
    @SerialName("AirConduction")
    public val airConduction: List<ComponentsFswMeasurement010>? = null,
    @SerialName("BoneConduction")
    public val boneConduction: List<ComponentsFswMeasurement010>? = null,
    @SerialName("UncomfortableLevel")
    public val uncomfortableLevel: List<ComponentsFswMeasurement010>? = null,
    @SerialName("IsUsedInFitting")
    public val isUsedInFitting: Boolean? = null,
) {
    /**
     * With a single constant, decoding rejects any other schema string.
     */
    @Serializable
    public enum class SchemaId(
        public val `value`: String,
    ) {
        /**
         * Serialization uses the SerialName, while callers of value read the constructor argument,
         * so keep both strings identical.
         */
        @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/StandardMeasurement/0.1.0")
        FswSlashFittingLogSlashFittingSideSlashDiagnosticsSlashStandardMeasurementSlash0Period1Period0("Fsw/FittingLog/FittingSide/Diagnostics/StandardMeasurement/0.1.0"),
    }
}
