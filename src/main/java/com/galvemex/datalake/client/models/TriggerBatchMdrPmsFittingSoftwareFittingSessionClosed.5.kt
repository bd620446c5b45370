/*
 * Holds one batch payload as a kotlinx.serialization record in which every JSON key maps to an
 * optional list of records of its own schema type. Nothing is computed here: a Json instance built
 * elsewhere turns the payload into this object and back, and each nested list element is handled
 * by its own type's serializer. Keys and Kotlin property names differ only in their first letter,
 * and the SerialName strings alone fix the wire names. Renaming a property therefore leaves the
 * JSON unchanged, while editing a SerialName string breaks matching with existing payloads.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so on decoding a missing key becomes null, not an empty list. A
 * payload whose keys are all absent yields an object with every field null. An explicit JSON null
 * also becomes null, while an explicit [] decodes to an empty list that stays distinct from null.
 * Under the library's default encodeDefaults=false, null fields are left out when encoding, but
 * empty lists are written. Equality and hashCode from the data class compare all lists element by
 * element. Declaration order sets the parameter order and the componentN functions, so reordering
 * breaks positional callers.
 */
@Serializable
data class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    @SerialName("FswFittingLogHearingDeviceDataLoggingProgram010")
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
    @SerialName("FswFittingLogFittingSession030")
    val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>? = null,
    @SerialName("FswFittingLogFittingSessionHistory010")
    val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>? = null,
    @SerialName("FswFittingLogPatient010")
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,
    @SerialName("FswFittingLogHearingDeviceDataLogging010")
    val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
    @SerialName("FswFittingLogHearingDevice020")
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationTinnitusBalance010")
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
    @SerialName("FswFittingLogFittingSideEffectiveDiagnostics010")
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
    @SerialName("FswFittingLogHearingDeviceRechargeable020")
    val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationOcclusionCompensation010")
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationFittingMode010")
    val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationGlobalCompression010")
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationGainLevelV2010")
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationFittingFormula010")
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationAcclimatization010")
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationAppliedAcousticCoupling010")
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,
    @SerialName("FswFittingLogFittingSideEffectiveAcousticParameters010")
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,
    @SerialName("FswFittingLogFittingSideTargetDisplayCurves010")
    val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,
    @SerialName("FswFittingLogFittingSideProgramProgramResponseV2010")
    val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,
    @SerialName("FswFittingLogFittingSideProgramResponseDisplayCurvesV2010")
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,
    @SerialName("FswFittingLogFittingSideProgramProgramInfo010")
    val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,
    @SerialName("FswFittingLogHearingDeviceOptionsTapControl010")
    val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,
    @SerialName("FswFittingLogHearingDeviceOptionsButtonControl010")
    val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,
    @SerialName("FswFittingLogHearingDeviceOptionsAcousticAcknowledgment010")
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,
    @SerialName("FswFittingLogHearingDeviceOptionsVolumeControl010")
    val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,
    @SerialName("FswFittingLogHearingDeviceOptionsBluetooth010")
    val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,
    @SerialName("FswFittingLogHearingDeviceOptionsStartup011")
    val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,
    @SerialName("FswFittingLogHearingDeviceOptionsVolumeQuickSync010")
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramActiveVent010")
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramTinnitusBalance010")
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundRecover2010")
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020")
    val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010")
    val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010")
    val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,
    @SerialName("FswFittingLogFittingSideRealEarMeasurementsReug010")
    val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,
    @SerialName("FswFittingLogFittingSideRealEarMeasurementsRecd010")
    val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,
    @SerialName("FswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010")
    val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,
    @SerialName("FswFittingLogFittingSideDiagnosticsInSituMeasurement010")
    val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,
    @SerialName("FswFittingLogFittingSideDiagnosticsStandardMeasurement010")
    val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,
    @SerialName("FswFittingLogFittingSideDiagnosticsAbrMeasurement010")
    val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,
    @SerialName("FswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null,
)
