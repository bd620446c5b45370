/*
 * Holds one use-case record made of many named collections, each a list of typed log entries, and
 * maps it to and from a serialized form through kotlinx.serialization. The serialization plugin
 * generates a serializer from the constructor properties: each property is written under the key
 * in its SerialName annotation, and each list element goes through its own element type's
 * serializer. Every property is a read-only, non-nullable List with no default value. An instance
 * is therefore built all at once, from a constructor call or a decode, and is never changed
 * afterwards. Each wire key carries a version suffix, and the property names mirror these keys
 * only loosely.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The wire format comes from the SerialName strings, not the Kotlin property names, so renaming a
 * property leaves encoded data unchanged, while editing a SerialName breaks reading of data
 * already stored. Because no property has a default, decoding fails unless every key is present. A
 * key may map to an empty list, but a null value is rejected because the element lists are
 * non-nullable. The generated serializer writes properties in declaration order. Adding a new list
 * without a default makes every older payload missing that key fail to decode. This is a plain
 * class, not a data class, so equality is by reference and no copy or component functions exist.
 */
@Serializable
public class UseCaseMdrPmsScenarioFeatureUsage(
  /**
   * FSW Data Logging Program History
   */
  @SerialName("fsw-fitting-log_hearing-device_data-logging_program_0-1-0")
  public val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>,
  /**
   * FSW Rechargeable Battery
   */
  @SerialName("fsw-fitting-log_hearing-device_rechargeable_0-2-0")
  public val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>,
  /**
   * FSW Fitting Sessions
   */
  @SerialName("fsw-fitting-log_fitting-session_0-3-0")
  public val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>,
  /**
   * FSW Fitting Session History
   */
  @SerialName("fsw-fitting-log_fitting-session_history_0-1-0")
  public val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>,
  /**
   * FSW Patient Information
   */
  @SerialName("fsw-fitting-log_patient_0-1-0")
  public val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>,
  /**
   * FSW Data Logging
   */
  @SerialName("fsw-fitting-log_hearing-device_data-logging_0-1-0")
  public val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>,
  /**
   * FSW Hearing Device Information Details
   */
  @SerialName("fsw-fitting-log_hearing-device_0-2-0")
  public val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>,
  /**
   * FSW Occlusion Compensation
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_occlusion-compensation_0-1-0")
  public val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>,
  /**
   * FSW Fitting Mode
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_fitting-mode_0-1-0")
  public val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>,
  /**
   * Fitting Log FSW Tinnitus Balance
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_tinnitus-balance_0-1-0")
  public val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>,
  /**
   * FSW Global Compression
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_global-compression_0-1-0")
  public val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>,
  /**
   * FSW Gain Level
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_gain-level_0-2-0")
  public val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>,
  /**
   * FSW Fitting Formula
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_fitting-formula_0-1-0")
  public val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>,
  /**
   * FSW Acclimatization
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_acclimatization_0-1-0")
  public val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>,
  /**
   * FSW Applied Acoustic Coupling
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_applied-acoustic-coupling_0-1-0")
  public val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>,
  /**
   * Fitting Log FSW Effective Acoustic Parameters
   */
  @SerialName("fsw-fitting-log_fitting-side_effective-acoustic-parameters_0-1-0")
  public val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>,
  /**
   * Fitting Log FSW Effective Diagnostics
   */
  @SerialName("fsw-fitting-log_fitting-side_effective-diagnostics_0-1-0")
  public val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>,
  /**
   * Fitting Log FSW Target Display Curves
   */
  @SerialName("fsw-fitting-log_fitting-side_target-display-curves_0-1-0")
  public val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>,
  /**
   * Fitting Log FSW Response Of Program V2
   */
  @SerialName("fsw-fitting-log_fitting-side_program_program-response_v2_0-1-0")
  public val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>,
  /**
   * Fitting Log FSW Response Display Curves V2
   */
  @SerialName("fsw-fitting-log_fitting-side_program_response-display-curves_v2_0-1-0")
  public val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>,
  /**
   * Fitting Log FSW Program Information
   */
  @SerialName("fsw-fitting-log_fitting-side_program_program-info_0-1-0")
  public val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>,
  /**
   * FSW Tap Control
   */
  @SerialName("fsw-fitting-log_hearing-device_options_tap-control_0-1-0")
  public val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>,
  /**
   * FSW Button Control
   */
  @SerialName("fsw-fitting-log_hearing-device_options_button-control_0-1-0")
  public val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>,
  /**
   * FSW Acoustic Acknowledgment
   */
  @SerialName("fsw-fitting-log_hearing-device_options_acoustic-acknowledgment_0-1-0")
  public val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>,
  /**
   * FSW Volume Control
   */
  @SerialName("fsw-fitting-log_hearing-device_options_volume-control_0-1-0")
  public val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>,
  /**
   * FSW Bluetooth
   */
  @SerialName("fsw-fitting-log_hearing-device_options_bluetooth_0-1-0")
  public val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>,
  /**
   * FSW Startup Level
   */
  @SerialName("fsw-fitting-log_hearing-device_options_startup_0-1-1")
  public val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>,
  /**
   * FSW Volume Control Synchronization
   */
  @SerialName("fsw-fitting-log_hearing-device_options_volume-control_quick-sync_0-1-0")
  public val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>,
  /**
   * FSW Active Vent
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_active-vent_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>,
  /**
   * FSW Tinnitus Balance
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_tinnitus-balance_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>,
  /**
   * FSW Sound Recover 2
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-recover_0-2-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>,
  /**
   * FSW Speech In Loud Noise Activation
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_auto-sense-os_speech-in-loud-noise-activation_0-2-0")
  public val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>,
  /**
   * FSW Program Transition Speed
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program-transition-speed_0-1-0")
  public val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>,
  /**
   * FSW Motion Sensor Hearing
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_auto-sense-os_motion-sensor-hearing_0-1-0")
  public val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>,
  /**
   * FSW REUG Measurement
   */
  @SerialName("fsw-fitting-log_fitting-side_real-ear-measurements_reug_0-1-0")
  public val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>,
  /**
   * FSW RECD Measurement
   */
  @SerialName("fsw-fitting-log_fitting-side_real-ear-measurements_recd_0-1-0")
  public val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>,
  /**
   * FSW Feedback Threshold Measurement
   */
  @SerialName("fsw-fitting-log_fitting-side_real-ear-measurements_feedback-threshold_0-1-0")
  public val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>,
  /**
   * FSW In-Situ Measurements
   */
  @SerialName("fsw-fitting-log_fitting-side_diagnostics_in-situ-measurement_0-1-0")
  public val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>,
  /**
   * FSW Standard Measurements
   */
  @SerialName("fsw-fitting-log_fitting-side_diagnostics_standard-measurement_0-1-0")
  public val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>,
  /**
   * FSW ABR Measurements
   */
  @SerialName("fsw-fitting-log_fitting-side_diagnostics_ABR-measurement_0-1-0")
  public val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>,
  /**
   * FSW Sound Cleaning Expansion
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-cleaning_expansion_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>,
  /**
   * FSW Echo Block
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-cleaning_echo-block_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>,
  /**
   * FSW Speech Enhancer
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-cleaning_speech-enhancer_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>,
  /**
   * FSW Noise Block
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-cleaning_noise-block_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>,
  /**
   * FSW Sound Relax
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-cleaning_sound-relax_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>,
  /**
   * FSW Beamformer
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-cleaning_beamformer_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>,
  /**
   * FSW Dynamic Noise Cancellation
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-cleaning_dynamic-noise-cancellation_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>,
  /**
   * FSW Fast Gain Weight
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-cleaning_fast-gain-weight_0-2-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>,
  /**
   * FSW Whistle Block
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-cleaning_whistle-block_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>,
  /**
   * FSW Wind Block
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_sound-cleaning_wind-block_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>,
  /**
   * FSW Adaptive Microphone Behavior
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_streaming-program_adaptive-microphone-behavior_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>,
  /**
   * FSW Streaming Program Microphone
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_streaming-program_microphone_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>,
  /**
   * FSW Streaming Program Activation
   */
  @SerialName("fsw-fitting-log_fitting-side_configuration_program_streaming-program_program-activation_0-1-0")
  public val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>,
) {
}
