package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fitting log entries for the scenario feature usage, one list per schema.
 */
@Serializable
data class UseCaseMdrPmsScenarioFeatureUsage(

    @SerialName("FswFittingLog.HearingDeviceDataLoggingProgram.010")
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,

    @SerialName("FswFittingLog.HearingDeviceRechargeable.020")
    val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,

    @SerialName("FswFittingLog.FittingSession.030")
    val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>? = null,

    @SerialName("FswFittingLog.FittingSessionHistory.010")
    val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>? = null,

    @SerialName("FswFittingLog.Patient.010")
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,

    @SerialName("FswFittingLog.HearingDeviceDataLogging.010")
    val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,

    @SerialName("FswFittingLog.HearingDevice.020")
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationOcclusionCompensation.010")
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationFittingMode.010")
    val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationTinnitusBalance.010")
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationGlobalCompression.010")
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationGainLevelV2.010")
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationFittingFormula.010")
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationAcclimatization.010")
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationAppliedAcousticCoupling.010")
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,

    @SerialName("FswFittingLog.FittingSideEffectiveAcousticParameters.010")
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,

    @SerialName("FswFittingLog.FittingSideEffectiveDiagnostics.010")
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,

    @SerialName("FswFittingLog.FittingSideTargetDisplayCurves.010")
    val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,

    @SerialName("FswFittingLog.FittingSideProgramProgramResponseV2.010")
    val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,

    @SerialName("FswFittingLog.FittingSideProgramResponseDisplayCurvesV2.010")
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,

    @SerialName("FswFittingLog.FittingSideProgramProgramInfo.010")
    val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,

    @SerialName("FswFittingLog.HearingDeviceOptionsTapControl.010")
    val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,

    @SerialName("FswFittingLog.HearingDeviceOptionsButtonControl.010")
    val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,

    @SerialName("FswFittingLog.HearingDeviceOptionsAcousticAcknowledgment.010")
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,

    @SerialName("FswFittingLog.HearingDeviceOptionsVolumeControl.010")
    val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,

    @SerialName("FswFittingLog.HearingDeviceOptionsBluetooth.010")
    val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,

    @SerialName("FswFittingLog.HearingDeviceOptionsStartup.011")
    val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,

    @SerialName("FswFittingLog.HearingDeviceOptionsVolumeQuickSync.010")
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramActiveVent.010")
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramTinnitusBalance.010")
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundRecover2.010")
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation.020")
    val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationAutoSenseOsProgramTransitionSpeed.010")
    val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationAutoSenseOsMotionSensorHearing.010")
    val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,

    @SerialName("FswFittingLog.FittingSideRealEarMeasurementsReug.010")
    val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,

    @SerialName("FswFittingLog.FittingSideRealEarMeasurementsRecd.010")
    val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,

    @SerialName("FswFittingLog.FittingSideRealEarMeasurementsFeedbackThreshold.010")
    val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,

    @SerialName("FswFittingLog.FittingSideDiagnosticsInSituMeasurement.010")
    val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,

    @SerialName("FswFittingLog.FittingSideDiagnosticsStandardMeasurement.010")
    val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,

    @SerialName("FswFittingLog.FittingSideDiagnosticsAbrMeasurement.010")
    val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundCleaningExpansion.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundCleaningEchoBlock.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundCleaningSpeechEnhancer.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundCleaningNoiseBlock.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundCleaningSoundRelax.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundCleaningBeamformer.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundCleaningFastGainWeight.020")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundCleaningWhistleBlock.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramSoundCleaningWindBlock.010")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior.010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramStreamingProgramMicrophone.010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,

    @SerialName("FswFittingLog.FittingSideConfigurationProgramStreamingProgramProgramActivation.010")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null

)
