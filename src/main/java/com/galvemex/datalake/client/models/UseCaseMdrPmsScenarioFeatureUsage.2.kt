package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Feature-usage data of the MDR PMS use case: one nullable list per fitting-log schema,
 * left null when the entry is absent from the serialized input.
 */
@Serializable
class UseCaseMdrPmsScenarioFeatureUsage(
    @SerialName("fsw.fittingLog.hearingDeviceDataLoggingProgram.010")
    private val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
    @SerialName("fsw.fittingLog.hearingDeviceRechargeable.020")
    private val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,
    @SerialName("fsw.fittingLog.fittingSession.030")
    private val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>? = null,
    @SerialName("fsw.fittingLog.fittingSessionHistory.010")
    private val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>? = null,
    @SerialName("fsw.fittingLog.patient.010")
    private val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,
    @SerialName("fsw.fittingLog.hearingDeviceDataLogging.010")
    private val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
    @SerialName("fsw.fittingLog.hearingDevice.020")
    private val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationOcclusionCompensation.010")
    private val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationFittingMode.010")
    private val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationTinnitusBalance.010")
    private val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationGlobalCompression.010")
    private val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationGainLevelV2.010")
    private val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationFittingFormula.010")
    private val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationAcclimatization.010")
    private val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationAppliedAcousticCoupling.010")
    private val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,
    @SerialName("fsw.fittingLog.fittingSideEffectiveAcousticParameters.010")
    private val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,
    @SerialName("fsw.fittingLog.fittingSideEffectiveDiagnostics.010")
    private val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
    @SerialName("fsw.fittingLog.fittingSideTargetDisplayCurves.010")
    private val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,
    @SerialName("fsw.fittingLog.fittingSideProgramProgramResponseV2.010")
    private val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,
    @SerialName("fsw.fittingLog.fittingSideProgramResponseDisplayCurvesV2.010")
    private val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,
    @SerialName("fsw.fittingLog.fittingSideProgramProgramInfo.010")
    private val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,
    @SerialName("fsw.fittingLog.hearingDeviceOptionsTapControl.010")
    private val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,
    @SerialName("fsw.fittingLog.hearingDeviceOptionsButtonControl.010")
    private val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,
    @SerialName("fsw.fittingLog.hearingDeviceOptionsAcousticAcknowledgment.010")
    private val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,
    @SerialName("fsw.fittingLog.hearingDeviceOptionsVolumeControl.010")
    private val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,
    @SerialName("fsw.fittingLog.hearingDeviceOptionsBluetooth.010")
    private val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,
    @SerialName("fsw.fittingLog.hearingDeviceOptionsStartup.011")
    private val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,
    @SerialName("fsw.fittingLog.hearingDeviceOptionsVolumeQuickSync.010")
    private val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramActiveVent.010")
    private val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramTinnitusBalance.010")
    private val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundRecover2.010")
    private val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation.020")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationAutoSenseOsProgramTransitionSpeed.010")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationAutoSenseOsMotionSensorHearing.010")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,
    @SerialName("fsw.fittingLog.fittingSideRealEarMeasurementsReug.010")
    private val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,
    @SerialName("fsw.fittingLog.fittingSideRealEarMeasurementsRecd.010")
    val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,
    @SerialName("fsw.fittingLog.fittingSideRealEarMeasurementsFeedbackThreshold.010")
    val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,
    @SerialName("fsw.fittingLog.fittingSideDiagnosticsInSituMeasurement.010")
    val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,
    @SerialName("fsw.fittingLog.fittingSideDiagnosticsStandardMeasurement.010")
    val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,
    @SerialName("fsw.fittingLog.fittingSideDiagnosticsAbrMeasurement.010")
    val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningExpansion.010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningEchoBlock.010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningSpeechEnhancer.010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningNoiseBlock.010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningSoundRelax.010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningBeamformer.010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation.010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningFastGainWeight.020")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningWhistleBlock.010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramSoundCleaningWindBlock.010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior.010")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramStreamingProgramMicrophone.010")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,
    @SerialName("fsw.fittingLog.fittingSideConfigurationProgramStreamingProgramProgramActivation.010")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null,
)
