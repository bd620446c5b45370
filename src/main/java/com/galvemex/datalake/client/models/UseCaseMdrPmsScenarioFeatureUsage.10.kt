/*
 * Models one serialized payload that groups fitting-log record lists under schema-named keys, and
 * supplies a hash code built from those lists. kotlinx.serialization reads and writes each
 * constructor property under the JSON key given in its @SerialName, so decoding fills the lists
 * and encoding turns them back into keys. Every constructor property is a nullable list that
 * defaults to null, so a payload may carry any subset of the keys. hashCode folds the lists one
 * after another into a single Int, and the order of its steps decides the resulting value.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class UseCaseMdrPmsScenarioFeatureUsage(
    @SerialName(value = "FswFittingLogHearingDeviceDataLoggingProgram_0_1_0")
    public val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
    @SerialName(value = "FswFittingLogHearingDeviceRechargeable_0_2_0")
    public val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,
    @SerialName(value = "FswFittingLogFittingSession_0_3_0")
    public val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>? = null,
    @SerialName(value = "FswFittingLogFittingSessionHistory_0_1_0")
    public val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>? = null,
    @SerialName(value = "FswFittingLogPatient_0_1_0")
    public val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,
    @SerialName(value = "FswFittingLogHearingDeviceDataLogging_0_1_0")
    public val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
    @SerialName(value = "FswFittingLogHearingDevice_0_2_0")
    public val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationOcclusionCompensation_0_1_0")
    public val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationFittingMode_0_1_0")
    public val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationTinnitusBalance_0_1_0")
    public val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationGlobalCompression_0_1_0")
    public val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationGainLevelV2_0_1_0")
    public val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationFittingFormula_0_1_0")
    public val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationAcclimatization_0_1_0")
    public val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationAppliedAcousticCoupling_0_1_0")
    public val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,
    @SerialName(value = "FswFittingLogFittingSideEffectiveAcousticParameters_0_1_0")
    public val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,
    @SerialName(value = "FswFittingLogFittingSideEffectiveDiagnostics_0_1_0")
    public val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
    @SerialName(value = "FswFittingLogFittingSideTargetDisplayCurves_0_1_0")
    public val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,
    @SerialName(value = "FswFittingLogFittingSideProgramProgramResponseV2_0_1_0")
    public val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,
    @SerialName(value = "FswFittingLogFittingSideProgramResponseDisplayCurvesV2_0_1_0")
    public val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,
    @SerialName(value = "FswFittingLogFittingSideProgramProgramInfo_0_1_0")
    public val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,
    @SerialName(value = "FswFittingLogHearingDeviceOptionsTapControl_0_1_0")
    public val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,
    @SerialName(value = "FswFittingLogHearingDeviceOptionsButtonControl_0_1_0")
    public val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,
    @SerialName(value = "FswFittingLogHearingDeviceOptionsAcousticAcknowledgment_0_1_0")
    public val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,
    @SerialName(value = "FswFittingLogHearingDeviceOptionsVolumeControl_0_1_0")
    public val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,
    @SerialName(value = "FswFittingLogHearingDeviceOptionsBluetooth_0_1_0")
    public val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,
    @SerialName(value = "FswFittingLogHearingDeviceOptionsStartup_0_1_1")
    public val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,
    @SerialName(value = "FswFittingLogHearingDeviceOptionsVolumeQuickSync_0_1_0")
    public val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationProgramActiveVent_0_1_0")
    public val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationProgramTinnitusBalance_0_1_0")
    public val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationProgramSoundRecover2_0_1_0")
    public val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,
    @SerialName(value = "FswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation_0_2_0")
    public val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>? = null,
    @SerialName(value = "FswFittingLogFittingSideRealEarMeasurementsREUG_0_1_0")
    public val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,
) {

    // Combines the lists in a fixed sequence with the multiply-by-31-and-add scheme, so the value
    // depends on both the content of each list and its position in the sequence. Each list
    // supplies its own hashCode, which for JVM lists is computed from its elements in order, so
    // the result also relies on the element classes hashing their contents.
    override fun hashCode(): Int {
        // Seeds the accumulator with the first list's hash, and a null list contributes 0. An
        // empty list is not treated like null: under the List contract an empty list hashes to 1,
        // so payloads holding [] and null for the same key give different results.
        var result = fswFittingLogHearingDeviceDataLoggingProgram010?.hashCode() ?: 0
        // Each step multiplies the running value by 31 before adding the next list's hash. For
        // example, if the first list hashes to 5 and this one is null, result becomes 31 * 5 + 0 =
        // 155, and if this one hashes to 2 instead, result becomes 157.
        result = 31 * result + (fswFittingLogHearingDeviceRechargeable020?.hashCode() ?: 0)
        // Every earlier value is multiplied again at each later step, so swapping two of these
        // lines changes the number produced for the same data. When properties are added, keep the
        // existing sequence and append new steps.
        result = 31 * result + (fswFittingLogFittingSession030?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSessionHistory010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogPatient010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceDataLogging010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDevice020?.hashCode() ?: 0)
        // Int arithmetic wraps on overflow without an error. After a few dozen multiplications by
        // 31 the accumulator routinely passes Int.MAX_VALUE and continues from the negative range,
        // and the result stays deterministic.
        result = 31 * result + (fswFittingLogFittingSideConfigurationOcclusionCompensation010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationFittingMode010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationTinnitusBalance010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationGlobalCompression010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationGainLevelV2010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationFittingFormula010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationAcclimatization010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideEffectiveAcousticParameters010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideEffectiveDiagnostics010?.hashCode() ?: 0)
        // The safe call with ?: 0 keeps every step free of exceptions when a key was absent from
        // the decoded input, so a payload that decoded with only a few keys still hashes normally.
        result = 31 * result + (fswFittingLogFittingSideTargetDisplayCurves010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideProgramProgramResponseV2010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideProgramResponseDisplayCurvesV2010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideProgramProgramInfo010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsTapControl010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsButtonControl010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsVolumeControl010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsBluetooth010?.hashCode() ?: 0)
        // Property names carry the schema version from the key, so _0_1_1 becomes 011 here. This
        // line reads the property, and the key string itself plays no part in hashing.
        result = 31 * result + (fswFittingLogHearingDeviceOptionsStartup011?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogHearingDeviceOptionsVolumeQuickSync010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramActiveVent010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramTinnitusBalance010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundRecover2010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010?.hashCode() ?: 0)
        // The hash is not cached. Each call walks every element of every non-null list, so hashing
        // a large payload, for example as a HashMap key or HashSet member, takes time proportional
        // to the total number of records.
        result = 31 * result + (fswFittingLogFittingSideRealEarMeasurementsReug010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideRealEarMeasurementsRecd010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideDiagnosticsInSituMeasurement010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideDiagnosticsStandardMeasurement010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideDiagnosticsAbrMeasurement010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010?.hashCode() ?: 0)
        // The properties are read-only references, but the lists behind them are whatever the
        // caller passed in. If a caller passes a MutableList and changes it later, this value
        // changes as well, and an object already stored in a hash-based collection would then sit
        // under its old hash.
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010?.hashCode() ?: 0)
        // Different payloads can collide. If the list read on this line hashes 1 higher and the
        // list on the next line hashes 31 lower, then 31 * (a + 1) + (b - 31) equals 31 * a + b,
        // so the final value is unchanged.
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010?.hashCode() ?: 0)
        result = 31 * result + (fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010?.hashCode() ?: 0)
        // The final accumulator can be any Int, including a negative number or zero. A zero result
        // does not mean that every list was null.
        return result
    }
}
