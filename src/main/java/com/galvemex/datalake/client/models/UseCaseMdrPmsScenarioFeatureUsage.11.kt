/*
 * Holds one batch of fitting-log records as a kotlinx.serialization model. It is a single class
 * whose constructor takes many lists, each typed with its own Schemas element class, and whose
 * toString writes those lists out by name. Data comes in through the generated serializer or a
 * direct constructor call, is kept in read-only properties, and goes out through serialization
 * again or through toString for logging. Instances keep no mutable state of their own and need no
 * call order. What the lists contain is exactly what the caller or decoder supplied, so the
 * contents are only as stable as the List objects passed in.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * With default settings, the plugin-generated serializer maps each constructor parameter to a key
 * of the same name, because no parameter carries a SerialName annotation. No parameter has a
 * default value, so each key is required when decoding. An input that lacks one fails with a
 * MissingFieldException instead of giving an empty list. The property types are non-null, so in
 * Json decoding an explicit null for a key is rejected as well, while an empty array decodes to an
 * empty list. Each Schemas element type needs a serializer of its own for this class to compile.
 * This is a plain class rather than a data class, so equals and hashCode compare identity and
 * there is no copy.
 */
@Serializable
class UseCaseMdrPmsScenarioFeatureUsage(
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>,
    val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>,
    val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>,
    val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>,
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>,
    val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>,
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>,
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>,
    val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>,
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>,
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>,
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>,
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>,
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>,
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>,
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>,
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>,
    val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>,
    val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>,
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>,
    val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>,
    val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>,
    val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>,
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>,
    val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>,
    val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>,
    val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>,
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>,
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>,
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>,
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>,
    val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>,
    val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>,
) {
    // Replaces the Object default, which for a plain class prints only the class name and an
    // identity hash. The replacement is a constructor-style listing: the class name and an opening
    // parenthesis, then name=value pairs joined by a comma and a space, then a closing
    // parenthesis. Equality does not depend on this method, so two instances that print the same
    // text can still be unequal under equals. The output grows with the total number of list
    // elements, so printing a large instance builds one long string in memory.
    override fun toString(): String {
        // Each template inserts a list through List.toString, which writes the elements in order
        // between square brackets, separated by a comma and a space. Each element is in turn
        // written through its own toString. For example, if the first list is empty and the second
        // holds one record whose toString gives R, the string begins
        // UseCaseMdrPmsScenarioFeatureUsage(fswFittingLogHearingDeviceDataLoggingProgram010=[],
        // fswFittingLogHearingDeviceRechargeable020=[R], and goes on from there. The separator
        // ends each piece except the last, which is followed directly by the closing parenthesis.
        // Adding or moving an entry therefore means keeping the comma off whichever piece ends up
        // final.
        return "UseCaseMdrPmsScenarioFeatureUsage(" +
            "fswFittingLogHearingDeviceDataLoggingProgram010=$fswFittingLogHearingDeviceDataLoggingProgram010, " +
            "fswFittingLogHearingDeviceRechargeable020=$fswFittingLogHearingDeviceRechargeable020, " +
            "fswFittingLogFittingSession030=$fswFittingLogFittingSession030, " +
            "fswFittingLogFittingSessionHistory010=$fswFittingLogFittingSessionHistory010, " +
            "fswFittingLogPatient010=$fswFittingLogPatient010, " +
            "fswFittingLogHearingDeviceDataLogging010=$fswFittingLogHearingDeviceDataLogging010, " +
            "fswFittingLogHearingDevice020=$fswFittingLogHearingDevice020, " +
            "fswFittingLogFittingSideConfigurationOcclusionCompensation010=$fswFittingLogFittingSideConfigurationOcclusionCompensation010, " +
            "fswFittingLogFittingSideConfigurationFittingMode010=$fswFittingLogFittingSideConfigurationFittingMode010, " +
            "fswFittingLogFittingSideConfigurationTinnitusBalance010=$fswFittingLogFittingSideConfigurationTinnitusBalance010, " +
            "fswFittingLogFittingSideConfigurationGlobalCompression010=$fswFittingLogFittingSideConfigurationGlobalCompression010, " +
            "fswFittingLogFittingSideConfigurationGainLevelV2010=$fswFittingLogFittingSideConfigurationGainLevelV2010, " +
            "fswFittingLogFittingSideConfigurationFittingFormula010=$fswFittingLogFittingSideConfigurationFittingFormula010, " +
            "fswFittingLogFittingSideConfigurationAcclimatization010=$fswFittingLogFittingSideConfigurationAcclimatization010, " +
            "fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010=$fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010, " +
            "fswFittingLogFittingSideEffectiveAcousticParameters010=$fswFittingLogFittingSideEffectiveAcousticParameters010, " +
            "fswFittingLogFittingSideEffectiveDiagnostics010=$fswFittingLogFittingSideEffectiveDiagnostics010, " +
            "fswFittingLogFittingSideTargetDisplayCurves010=$fswFittingLogFittingSideTargetDisplayCurves010, " +
            "fswFittingLogFittingSideProgramProgramResponseV2010=$fswFittingLogFittingSideProgramProgramResponseV2010, " +
            "fswFittingLogFittingSideProgramResponseDisplayCurvesV2010=$fswFittingLogFittingSideProgramResponseDisplayCurvesV2010, " +
            "fswFittingLogFittingSideProgramProgramInfo010=$fswFittingLogFittingSideProgramProgramInfo010, " +
            "fswFittingLogHearingDeviceOptionsTapControl010=$fswFittingLogHearingDeviceOptionsTapControl010, " +
            "fswFittingLogHearingDeviceOptionsButtonControl010=$fswFittingLogHearingDeviceOptionsButtonControl010, " +
            "fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010=$fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010, " +
            "fswFittingLogHearingDeviceOptionsVolumeControl010=$fswFittingLogHearingDeviceOptionsVolumeControl010, " +
            "fswFittingLogHearingDeviceOptionsBluetooth010=$fswFittingLogHearingDeviceOptionsBluetooth010, " +
            "fswFittingLogHearingDeviceOptionsStartup011=$fswFittingLogHearingDeviceOptionsStartup011, " +
            "fswFittingLogHearingDeviceOptionsVolumeQuickSync010=$fswFittingLogHearingDeviceOptionsVolumeQuickSync010, " +
            "fswFittingLogFittingSideConfigurationProgramActiveVent010=$fswFittingLogFittingSideConfigurationProgramActiveVent010, " +
            "fswFittingLogFittingSideConfigurationProgramTinnitusBalance010=$fswFittingLogFittingSideConfigurationProgramTinnitusBalance010, " +
            "fswFittingLogFittingSideConfigurationProgramSoundRecover2010=$fswFittingLogFittingSideConfigurationProgramSoundRecover2010, " +
            "fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020=$fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020, " +
            "fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010=$fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010, " +
            "fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010=$fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010, " +
            "fswFittingLogFittingSideRealEarMeasurementsReug010=$fswFittingLogFittingSideRealEarMeasurementsReug010, " +
            "fswFittingLogFittingSideRealEarMeasurementsRecd010=$fswFittingLogFittingSideRealEarMeasurementsRecd010, " +
            "fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010=$fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010, " +
            "fswFittingLogFittingSideDiagnosticsInSituMeasurement010=$fswFittingLogFittingSideDiagnosticsInSituMeasurement010, " +
            "fswFittingLogFittingSideDiagnosticsStandardMeasurement010=$fswFittingLogFittingSideDiagnosticsStandardMeasurement010, " +
            "fswFittingLogFittingSideDiagnosticsAbrMeasurement010=$fswFittingLogFittingSideDiagnosticsAbrMeasurement010, " +
            "fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010=$fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010, " +
            "fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010=$fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010, " +
            "fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010=$fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010, " +
            "fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010=$fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010, " +
            "fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010=$fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010, " +
            "fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010=$fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010, " +
            "fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010=$fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010, " +
            "fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020=$fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020, " +
            "fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010=$fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010, " +
            "fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010=$fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010, " +
            "fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010=$fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010, " +
            "fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010=$fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010, " +
            "fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010=$fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010" +
            ")"
    }
}
