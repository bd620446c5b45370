package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * End of fitting session.
 * Each optional property holds the fitting log entries of one schema, keyed by its schema path and version.
 */
@Serializable
class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    @SerialName("Fsw/FittingLog/HearingDeviceDataLoggingProgram/0.1.0")
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSession/0.3.0")
    val fswFittingLogFittingSession030: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSessionHistory/0.1.0")
    val fswFittingLogFittingSessionHistory010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/Patient/0.1.0")
    val fswFittingLogPatient010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceDataLogging/0.1.0")
    val fswFittingLogHearingDeviceDataLogging010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDevice/0.2.0")
    val fswFittingLogHearingDevice020: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/TinnitusBalance/0.1.0")
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/EffectiveDiagnostics/0.1.0")
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceRechargeable/0.2.0")
    val fswFittingLogHearingDeviceRechargeable020: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/OcclusionCompensation/0.1.0")
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/FittingMode/0.1.0")
    val fswFittingLogFittingSideConfigurationFittingMode010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/GlobalCompression/0.1.0")
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/GainLevelV2/0.1.0")
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/FittingFormula/0.1.0")
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/Acclimatization/0.1.0")
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AppliedAcousticCoupling/0.1.0")
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/EffectiveAcousticParameters/0.1.0")
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/TargetDisplayCurves/0.1.0")
    val fswFittingLogFittingSideTargetDisplayCurves010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideProgram/ProgramResponseV2/0.1.0")
    val fswFittingLogFittingSideProgramProgramResponseV2010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideProgram/ResponseDisplayCurvesV2/0.1.0")
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideProgram/ProgramInfo/0.1.0")
    val fswFittingLogFittingSideProgramProgramInfo010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/TapControl/0.1.0")
    val fswFittingLogHearingDeviceOptionsTapControl010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/ButtonControl/0.1.0")
    val fswFittingLogHearingDeviceOptionsButtonControl010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/AcousticAcknowledgment/0.1.0")
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/VolumeControl/0.1.0")
    val fswFittingLogHearingDeviceOptionsVolumeControl010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/Bluetooth/0.1.0")
    val fswFittingLogHearingDeviceOptionsBluetooth010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.1")
    val fswFittingLogHearingDeviceOptionsStartup011: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/VolumeQuickSync/0.1.0")
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/ActiveVent/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/TinnitusBalance/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/SpeechInLoudNoiseActivation/0.2.0")
    val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/ProgramTransitionSpeed/0.1.0")
    val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/MotionSensorHearing/0.1.0")
    val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/Reug/0.1.0")
    val fswFittingLogFittingSideRealEarMeasurementsReug010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/Recd/0.1.0")
    val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/FeedbackThreshold/0.1.0")
    val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/InSituMeasurement/0.1.0")
    val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/StandardMeasurement/0.1.0")
    val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/AbrMeasurement/0.1.0")
    val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Expansion/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/EchoBlock/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SpeechEnhancer/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/NoiseBlock/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SoundRelax/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Beamformer/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/DynamicNoiseCancellation/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.2.0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WhistleBlock/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WindBlock/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/AdaptiveMicrophoneBehavior/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/Microphone/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/ProgramActivation/0.1.0")
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<JsonObject>? = null
)
