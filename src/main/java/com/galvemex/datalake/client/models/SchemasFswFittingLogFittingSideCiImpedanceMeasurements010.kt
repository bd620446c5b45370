/*
 * Serializable record of one impedance measurement for a fitting log side, mapping PascalCase JSON
 * keys to properties through @SerialName. Only fittingLogId, side and schemaId are required; the
 * rest default to null, so absent keys still decode. The @Contextual fields need serializers
 * registered in the serializers module.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogFittingSideCiImpedanceMeasurements010(
    @Contextual @SerialName("FittingLogId") val fittingLogId: UUID,
    @Contextual @SerialName("Side") val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId") val schemaId: SchemaId,
    @SerialName("Dispatcher") val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("RawImpedances") val rawImpedances: List<List<Int>>? = null,
    @SerialName("InKOhms") val inKOhms: List<Double>? = null,
    @SerialName("ImpedancesMeasurementAlgorithmVersion") val impedancesMeasurementAlgorithmVersion: String? = null,
    @SerialName("EfiPattern") val efiPattern: String? = null,
    @SerialName("ImpactedIndices") val impactedIndices: List<Int>? = null,
    @Contextual @SerialName("MeasurementKey") val measurementKey: OffsetDateTime? = null,
    @SerialName("Source") val source: Source? = null,
    @SerialName("SourceVersion") val sourceVersion: String? = null,
) {
    @Serializable
    enum class Source(val value: String) {
        @SerialName("SoundWave")
        SoundWave("SoundWave"),

        @SerialName("AIM")
        AIM("AIM"),

        @SerialName("TargetCI")
        TargetCI("TargetCI"),
    }

    /**
     * With a single constant, decoding rejects any SchemaId string except the 0.1.0 one.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("Fsw/FittingLog/FittingSide/Ci/ImpedanceMeasurements/0.1.0")
        FswSlashFittingLogSlashFittingSideSlashCiSlashImpedanceMeasurementsSlash0Period1Period0("Fsw/FittingLog/FittingSide/Ci/ImpedanceMeasurements/0.1.0"),
    }
}
