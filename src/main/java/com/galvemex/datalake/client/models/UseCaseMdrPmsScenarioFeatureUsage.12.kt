package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Feature usage of a PMS scenario. Each property holds the optional records of the
 * fitting log schema named by its serial name (path and schema version).
 */
@Serializable
data class UseCaseMdrPmsScenarioFeatureUsage(
    @SerialName("Fsw/FittingLog/HearingDeviceDataLoggingProgram/0.1.0")
    val hearingDeviceDataLoggingProgramV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceRechargeable/0.2.0")
    val hearingDeviceRechargeableV020: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSession/0.3.0")
    val fittingSessionV030: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSessionHistory/0.1.0")
    val fittingSessionHistoryV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/Patient/0.1.0")
    val patientV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceDataLogging/0.1.0")
    val hearingDeviceDataLoggingV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDevice/0.2.0")
    val hearingDeviceV020: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/OcclusionCompensation/0.1.0")
    val fittingSideConfigurationOcclusionCompensationV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/FittingMode/0.1.0")
    val fittingSideConfigurationFittingModeV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/TinnitusBalance/0.1.0")
    val fittingSideConfigurationTinnitusBalanceV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/GlobalCompression/0.1.0")
    val fittingSideConfigurationGlobalCompressionV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/GainLevelV2/0.1.0")
    val fittingSideConfigurationGainLevelV2V010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/FittingFormula/0.1.0")
    val fittingSideConfigurationFittingFormulaV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/Acclimatization/0.1.0")
    val fittingSideConfigurationAcclimatizationV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AppliedAcousticCoupling/0.1.0")
    val fittingSideConfigurationAppliedAcousticCouplingV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/EffectiveAcousticParameters/0.1.0")
    val fittingSideEffectiveAcousticParametersV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/EffectiveDiagnostics/0.1.0")
    val fittingSideEffectiveDiagnosticsV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/TargetDisplayCurves/0.1.0")
    val fittingSideTargetDisplayCurvesV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideProgram/ProgramResponseV2/0.1.0")
    val fittingSideProgramProgramResponseV2V010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideProgram/ResponseDisplayCurvesV2/0.1.0")
    val fittingSideProgramResponseDisplayCurvesV2V010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideProgram/ProgramInfo/0.1.0")
    val fittingSideProgramProgramInfoV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/TapControl/0.1.0")
    val hearingDeviceOptionsTapControlV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/ButtonControl/0.1.0")
    val hearingDeviceOptionsButtonControlV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/AcousticAcknowledgment/0.1.0")
    val hearingDeviceOptionsAcousticAcknowledgmentV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/VolumeControl/0.1.0")
    val hearingDeviceOptionsVolumeControlV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/Bluetooth/0.1.0")
    val hearingDeviceOptionsBluetoothV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.1")
    val hearingDeviceOptionsStartupV011: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceOptions/VolumeQuickSync/0.1.0")
    val hearingDeviceOptionsVolumeQuickSyncV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/ActiveVent/0.1.0")
    val fittingSideConfigurationProgramActiveVentV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/TinnitusBalance/0.1.0")
    val fittingSideConfigurationProgramTinnitusBalanceV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundRecover2/0.1.0")
    val fittingSideConfigurationProgramSoundRecover2V010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/SpeechInLoudNoiseActivation/0.2.0")
    val fittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivationV020: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/ProgramTransitionSpeed/0.1.0")
    val fittingSideConfigurationAutoSenseOsProgramTransitionSpeedV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/AutoSenseOs/MotionSensorHearing/0.1.0")
    val fittingSideConfigurationAutoSenseOsMotionSensorHearingV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/Reug/0.1.0")
    val fittingSideRealEarMeasurementsReugV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/Recd/0.1.0")
    val fittingSideRealEarMeasurementsRecdV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/RealEarMeasurements/FeedbackThreshold/0.1.0")
    val fittingSideRealEarMeasurementsFeedbackThresholdV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/InSituMeasurement/0.1.0")
    val fittingSideDiagnosticsInSituMeasurementV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/StandardMeasurement/0.1.0")
    val fittingSideDiagnosticsStandardMeasurementV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/Diagnostics/AbrMeasurement/0.1.0")
    val fittingSideDiagnosticsAbrMeasurementV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Expansion/0.1.0")
    val fittingSideConfigurationProgramSoundCleaningExpansionV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/EchoBlock/0.1.0")
    val fittingSideConfigurationProgramSoundCleaningEchoBlockV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SpeechEnhancer/0.1.0")
    val fittingSideConfigurationProgramSoundCleaningSpeechEnhancerV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/NoiseBlock/0.1.0")
    val fittingSideConfigurationProgramSoundCleaningNoiseBlockV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/SoundRelax/0.1.0")
    val fittingSideConfigurationProgramSoundCleaningSoundRelaxV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/Beamformer/0.1.0")
    val fittingSideConfigurationProgramSoundCleaningBeamformerV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/DynamicNoiseCancellation/0.1.0")
    val fittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellationV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/FastGainWeight/0.2.0")
    val fittingSideConfigurationProgramSoundCleaningFastGainWeightV020: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WhistleBlock/0.1.0")
    val fittingSideConfigurationProgramSoundCleaningWhistleBlockV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/SoundCleaning/WindBlock/0.1.0")
    val fittingSideConfigurationProgramSoundCleaningWindBlockV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/AdaptiveMicrophoneBehavior/0.1.0")
    val fittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehaviorV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/Microphone/0.1.0")
    val fittingSideConfigurationProgramStreamingProgramMicrophoneV010: List<JsonObject>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfigurationProgram/StreamingProgram/ProgramActivation/0.1.0")
    val fittingSideConfigurationProgramStreamingProgramProgramActivationV010: List<JsonObject>? = null,
) {
}
