package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    /**
     * Represents an array of FSWFittingLogHearingDeviceDataLoggingProgram v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDeviceDataLoggingProgram_0_1_0")
    private val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>,
    /**
     * Represents an array of FSWFittingLogFittingSession v0.3.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSession_0_3_0")
    private val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>,
    /**
     * Represents an array of FSWFittingLogFittingSessionHistory v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSessionHistory_0_1_0")
    private val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>,
    /**
     * Represents an array of FSWFittingLogPatient v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogPatient_0_1_0")
    private val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>,
    /**
     * Represents an array of FSWFittingLogHearingDeviceDataLogging v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDeviceDataLogging_0_1_0")
    private val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>,
    /**
     * Represents an array of FSWFittingLogHearingDevice v0.2.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDevice_0_2_0")
    private val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationTinnitusBalance v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationTinnitusBalance_0_1_0")
    private val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>,
    /**
     * Represents an array of FSWFittingLogFittingSideEffectiveDiagnostics v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideEffectiveDiagnostics_0_1_0")
    private val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>,
    /**
     * Represents an array of FSWFittingLogHearingDeviceRechargeable v0.2.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDeviceRechargeable_0_2_0")
    private val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationOcclusionCompensation v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationOcclusionCompensation_0_1_0")
    private val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationFittingMode v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationFittingMode_0_1_0")
    private val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationGlobalCompression v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationGlobalCompression_0_1_0")
    private val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationGainLevelV2 v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationGainLevelV2_0_1_0")
    private val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationFittingFormula v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationFittingFormula_0_1_0")
    private val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationAcclimatization v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationAcclimatization_0_1_0")
    private val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationAppliedAcousticCoupling v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationAppliedAcousticCoupling_0_1_0")
    private val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>,
    /**
     * Represents an array of FSWFittingLogFittingSideEffectiveAcousticParameters v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideEffectiveAcousticParameters_0_1_0")
    private val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>,
    /**
     * Represents an array of FSWFittingLogFittingSideTargetDisplayCurves v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideTargetDisplayCurves_0_1_0")
    private val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>,
    /**
     * Represents an array of FSWFittingLogFittingSideProgramProgramResponseV2 v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideProgramProgramResponseV2_0_1_0")
    private val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>,
    /**
     * Represents an array of FSWFittingLogFittingSideProgramResponseDisplayCurvesV2 v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideProgramResponseDisplayCurvesV2_0_1_0")
    private val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>,
    /**
     * Represents an array of FSWFittingLogFittingSideProgramProgramInfo v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideProgramProgramInfo_0_1_0")
    private val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>,
    /**
     * Represents an array of FSWFittingLogHearingDeviceOptionsTapControl v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDeviceOptionsTapControl_0_1_0")
    private val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>,
    /**
     * Represents an array of FSWFittingLogHearingDeviceOptionsButtonControl v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDeviceOptionsButtonControl_0_1_0")
    private val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>,
    /**
     * Represents an array of FSWFittingLogHearingDeviceOptionsAcousticAcknowledgment v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDeviceOptionsAcousticAcknowledgment_0_1_0")
    private val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>,
    /**
     * Represents an array of FSWFittingLogHearingDeviceOptionsVolumeControl v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDeviceOptionsVolumeControl_0_1_0")
    private val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>,
    /**
     * Represents an array of FSWFittingLogHearingDeviceOptionsBluetooth v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDeviceOptionsBluetooth_0_1_0")
    private val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>,
    /**
     * Represents an array of FSWFittingLogHearingDeviceOptionsStartup v0.1.1 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDeviceOptionsStartup_0_1_1")
    private val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>,
    /**
     * Represents an array of FSWFittingLogHearingDeviceOptionsVolumeQuickSync v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogHearingDeviceOptionsVolumeQuickSync_0_1_0")
    private val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramActiveVent v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramActiveVent_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramTinnitusBalance v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramTinnitusBalance_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundRecover2 v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundRecover2_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation v0.2.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation_0_2_0")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed_0_1_0")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing_0_1_0")
    private val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>,
    /**
     * Represents an array of FSWFittingLogFittingSideRealEarMeasurementsReug v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideRealEarMeasurementsReug_0_1_0")
    private val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>,
    /**
     * Represents an array of FSWFittingLogFittingSideRealEarMeasurementsRecd v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideRealEarMeasurementsRecd_0_1_0")
    private val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>,
    /**
     * Represents an array of FSWFittingLogFittingSideRealEarMeasurementsFeedbackThreshold v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold_0_1_0")
    private val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>,
    /**
     * Represents an array of FSWFittingLogFittingSideDiagnosticsInSituMeasurement v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideDiagnosticsInSituMeasurement_0_1_0")
    private val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>,
    /**
     * Represents an array of FSWFittingLogFittingSideDiagnosticsStandardMeasurement v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideDiagnosticsStandardMeasurement_0_1_0")
    private val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>,
    /**
     * Represents an array of FSWFittingLogFittingSideDiagnosticsAbrMeasurement v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideDiagnosticsAbrMeasurement_0_1_0")
    private val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundCleaningExpansion v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight v0.2.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight_0_2_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>,
    /**
     * Represents an array of FSWFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation v0.1.0 objects that are contained in the closed FSW fitting session.
     */
    @SerialName("fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation_0_1_0")
    private val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>
) {
    // An explicit companion gives callers a stable place to reach the generated serializer, as
    // TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed.serializer(). It also gives other
    // files a receiver for extension functions, which can add factories or helpers without
    // changing this class. Removing it would break any code that declares extensions on the
    // companion. Keeping it empty means it holds no state, so it adds nothing to the serialized
    // form.
    public companion object
}
