package com.galvemex.datalake.client.models

import java.math.BigDecimal
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Effective acoustic parameters of the fitting software for one side of a fitting log.
 */
@Serializable
public data class SchemasFswFittingLogFittingSideEffectiveAcousticParameters010(
    /** Identifier of the parent fitting log */
    @SerialName("FittingLogId")
    @Contextual
    public val fittingLogId: UUID,

    @SerialName("Side")
    @Contextual
    public val side: ComponentsHearingDeviceSide010,

    /** Identifier of this specific schema. Do not modify! */
    @SerialName("SchemaId")
    public val schemaId: SchemaId,

    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("EffectiveEcld")
    public val effectiveEcld: ComponentsFswEffectiveEcld010? = null,

    @SerialName("EffectiveReog")
    public val effectiveReog: ComponentsFswEffectiveReog010? = null,

    @SerialName("EffectiveReug")
    public val effectiveReug: ComponentsFswEffectiveReug010? = null,

    @SerialName("EffectiveRecd")
    public val effectiveRecd: ComponentsFswEffectiveRecd010? = null,

    @SerialName("EffectiveAvm")
    public val effectiveAvm: ComponentsFswEffectiveAvm010? = null,

    @SerialName("EffectiveMle")
    public val effectiveMle: ComponentsFswEffectiveMle010? = null,

    /** Effective MLE distance used for fitting. */
    @SerialName("EffectiveMleDistance")
    @Contextual
    public val effectiveMleDistance: BigDecimal? = null,

    /** Delta vent loss compensation reduction. */
    @SerialName("DeltaVentLossCompensationReduction")
    public val deltaVentLossCompensationReduction: ComponentsFswFR20010? = null,

    /** Delta vent loss compensation reduction (open). */
    @SerialName("DeltaVentLossCompensationReductionOpen")
    public val deltaVentLossCompensationReductionOpen: ComponentsFswFR20010? = null,

    /** Delta vent loss compensation reduction (closed). */
    @SerialName("DeltaVentLossCompensationReductionClosed")
    public val deltaVentLossCompensationReductionClosed: ComponentsFswFR20010? = null,

    /** Estimated feedback threshold. */
    @SerialName("EstimatedFeedbackThreshold")
    public val estimatedFeedbackThreshold: ComponentsFswFR20010? = null,

    /** Estimated feedback threshold (open). */
    @SerialName("EstimatedFeedbackThresholdOpen")
    public val estimatedFeedbackThresholdOpen: ComponentsFswFR20010? = null,

    /** Estimated feedback threshold (closed). */
    @SerialName("EstimatedFeedbackThresholdClosed")
    public val estimatedFeedbackThresholdClosed: ComponentsFswFR20010? = null,

    /** Normalized 2cc occluded gain. */
    @SerialName("Normalized2ccOccludedGain")
    public val normalized2ccOccludedGain: ComponentsFswFR20010? = null,

    /** Effective Bionic calibration BF. */
    @SerialName("EffectiveBionicCalibrationBf")
    public val effectiveBionicCalibrationBf: List<@Contextual BigDecimal>? = null,

    /** Effective Bionic calibration MLE. */
    @SerialName("EffectiveBionicCalibrationMle")
    public val effectiveBionicCalibrationMle: List<@Contextual BigDecimal>? = null,

    /** Whether an active vent is present. */
    @SerialName("isActiveVent")
    public val isActiveVent: Boolean? = null,
) {
    /**
     * Identifier of this specific schema. Do not modify!
     *
     * Values: FswSlashFittingLogSlashFittingSideSlashEffectiveAcousticParametersSlash0Period1Period0
     */
    @Serializable
    public enum class SchemaId(public val `value`: String) {
        /**
         * The serial name is the exact string written to and matched from JSON, so it must stay
         * identical to the value passed to the constructor. With only one constant, decoding any
         * other schema string fails instead of falling back, which ties this class to version
         * 0.1.0 of the fitting-side acoustic parameters schema. Renaming the Kotlin constant is
         * harmless to the wire format, but editing the string changes what the data lake accepts.
         * UUID, BigDecimal and the side are marked contextual, so a serializer for each must be
         * registered in the serializers module, or encoding and decoding fail at runtime. Every
         * field from the dispatcher onward defaults to null, so absent keys decode as null rather
         * than failing, while the fitting log id, side and schema id must always be present.
         */
        @SerialName("Fsw/FittingLog/FittingSide/EffectiveAcousticParameters/0.1.0")
        FswSlashFittingLogSlashFittingSideSlashEffectiveAcousticParametersSlash0Period1Period0("Fsw/FittingLog/FittingSide/EffectiveAcousticParameters/0.1.0"),
    }
}
