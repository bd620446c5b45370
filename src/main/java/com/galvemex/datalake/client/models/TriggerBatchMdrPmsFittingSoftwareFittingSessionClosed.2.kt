/*
 * Maps one JSON object (or any format kotlinx.serialization supports) onto a fixed set of optional
 * record lists, one per wire key, so a single payload can carry any mix of fitting-log record
 * kinds. Each wire key is pinned by its SerialName, and its array is decoded element by element
 * through the serializer of that property's element type. The class has no methods and no shared
 * state. Every property is private, so other Kotlin code never reads the lists directly and the
 * data moves only through the serializer the plugin generates. Decoding needs no call order, since
 * every property is independent and optional.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is a nullable list that defaults to null, so decoding never fails for a missing
 * key: the key's absence and an explicit JSON null both give null. For example,
 * {"fswFittingLogPatient_010": []} yields an empty list for that property and null for the other
 * fifty-odd. A caller that needs to tell "sent but empty" from "not sent" must compare against
 * null, not check for emptiness. Whether null lists are written back out depends on the Json
 * instance's encodeDefaults setting. Rejecting unknown keys is likewise up to that instance's
 * ignoreUnknownKeys setting. This is a plain class, not a data class, so equals and hashCode
 * compare identity, never contents. The SerialName strings, not the Kotlin names, define the wire
 * format. Renaming a property keeps compatibility, but editing a SerialName string breaks it.
 * Every element type must have a serializer, or the plugin rejects the class at compile time.
 */
@Serializable
class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    /**
     * Data (and associated metadata) about the hearing device Data Logging Program
     */
    @SerialName(value = "fswFittingLogHearingDeviceDataLoggingProgram_010")
    private val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,

    /**
     * Data (and associated metadata) about the Fitting Software Session
     */
    @SerialName(value = "fswFittingLogFittingSession_030")
    private val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>? = null,

    /**
     * Data (and associated metadata) about the Fitting Software Session History
     */
    @SerialName(value = "fswFittingLogFittingSessionHistory_010")
    private val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>? = null,

    /**
     * Data (and associated metadata) about the hearing device patient
     */
    @SerialName(value = "fswFittingLogPatient_010")
    private val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Data Logging
     */
    @SerialName(value = "fswFittingLogHearingDeviceDataLogging_010")
    private val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,

    /**
     * Data (and associated metadata) about the hearing device (including side which was generated as part of the "Hearing Device" session)
     */
    @SerialName(value = "fswFittingLogHearingDevice_020")
    private val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,

    /**
     * Data (and associated metadata) about the hearing device Tinnitus Balance Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_TinnitusBalance_010")
    private val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Effective Diagnostics of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideEffectiveDiagnostics_010")
    private val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,

    /**
     * Data (and associated metadata) about the rechargeable hearing device
     */
    @SerialName(value = "fswFittingLogHearingDeviceRechargeable_020")
    private val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,

    /**
     * Data (and associated metadata) about the hearing device Occlusion Compensation Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_OcclusionCompensation_010")
    private val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Fitting Mode Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_FittingMode_010")
    private val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Global Compression Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_GlobalCompression_010")
    private val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Gain Level Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_GainLevel_V2_010")
    private val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Fitting Formula Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_FittingFormula_010")
    private val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Acclimatization Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Acclimatization_010")
    private val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Applied Acoustic Coupling Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_AppliedAcousticCoupling_010")
    private val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Effective Acoustic Parameters of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideEffectiveAcousticParameters_010")
    private val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Target Display Curves of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideTargetDisplayCurves_010")
    private val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Program Response of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideProgram_ProgramResponse_V2_010")
    private val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Response Display Curves of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideProgram_ResponseDisplayCurves_V2_010")
    private val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Program Info of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideProgram_ProgramInfo_010")
    private val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Tap Control Options of a given side
     */
    @SerialName(value = "fswFittingLogHearingDeviceOptions_TapControl_010")
    private val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Button Control Options of a given side
     */
    @SerialName(value = "fswFittingLogHearingDeviceOptions_ButtonControl_010")
    private val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Acoustic Acknowledgment Options of a given side
     */
    @SerialName(value = "fswFittingLogHearingDeviceOptions_AcousticAcknowledgment_010")
    private val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Volume Control Options of a given side
     */
    @SerialName(value = "fswFittingLogHearingDeviceOptions_VolumeControl_010")
    private val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Bluetooth Options of a given side
     */
    @SerialName(value = "fswFittingLogHearingDeviceOptions_Bluetooth_010")
    private val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Startup Options of a given side
     */
    @SerialName(value = "fswFittingLogHearingDeviceOptions_Startup_011")
    private val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,

    @SerialName(value = "fswFittingLogHearingDeviceOptions_VolumeQuickSync_010")
    private val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Active Vent Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_ActiveVent_010")
    private val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Tinnitus Balance Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_TinnitusBalance_010")
    private val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,

    /**
     * Data (and associated metadata) about the hearing device SoundRecover2 Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundRecover2_010")
    private val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Speech In Loud Noise Activation Auto Sense OS of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_AutoSenseOs_SpeechInLoudNoiseActivation_020")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>? = null,

    /**
     * Data (and associated metadata) about the hearing device Program Transition Speed Auto Sense OS of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_AutoSenseOs_ProgramTransitionSpeed_010")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Motion Sensor Hearing Auto Sense OS of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_AutoSenseOs_MotionSensorHearing_010")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Real Ear Unaided Gain measurements of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideRealEarMeasurements_REUG_010")
    private val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Real Ear to Coupler Difference measurements of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideRealEarMeasurements_RECD_010")
    private val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Real Ear Feedback Thresholds of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideRealEarMeasurements_FeedbackThreshold_010")
    private val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,

    /**
     * Data (and associated metadata) about the hearing device's In-Situ Measurements of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideDiagnostics_InSituMeasurement_010")
    private val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,

    /**
     * Data (and associated metadata) about the hearing device's Standard Measurement of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideDiagnostics_StandardMeasurement_010")
    private val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,

    /**
     * Data (and associated metadata) about the hearing device's ABR Measurement of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideDiagnostics_AbrMeasurement_010")
    private val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Expansion Sound Cleaning Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundCleaning_Expansion_010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Echo Block Sound Cleaning Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundCleaning_EchoBlock_010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Speech Enhancer Sound Cleaning Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundCleaning_SpeechEnhancer_010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Noise Block Sound Cleaning Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundCleaning_NoiseBlock_010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Sound Relax Sound Cleaning Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundCleaning_SoundRelax_010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Beamformer Sound Cleaning Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundCleaning_Beamformer_010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Dynamic Noise Cancellation Sound Cleaning Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundCleaning_DynamicNoiseCancellation_010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Fast Gain Weight Sound Cleaning Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundCleaning_FastGainWeight_020")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>? = null,

    /**
     * Data (and associated metadata) about the hearing device Whistle Block Sound Cleaning Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundCleaning_WhistleBlock_010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Wind Block Sound Cleaning Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_SoundCleaning_WindBlock_010")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>? = null,

    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_StreamingProgram_AdaptiveMicrophoneBehavior_010")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Streaming Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_StreamingProgram_Microphone_010")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>? = null,

    /**
     * Data (and associated metadata) about the hearing device Streaming Program Configuration of a given side
     */
    @SerialName(value = "fswFittingLogFittingSideConfiguration_Program_StreamingProgram_ProgramActivation_010")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>? = null,
)
