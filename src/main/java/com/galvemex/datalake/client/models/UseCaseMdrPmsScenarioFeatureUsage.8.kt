/*
 * Holds one use-case record as a set of named lists, each typed by its own Schemas class, so
 * kotlinx.serialization can turn the whole record to and from a serialized form in one step. The
 * serialization plugin reads and writes every constructor property, private ones included, while
 * Kotlin code outside the class can read only the five public lists. The equals override replaces
 * the data class's generated comparison with a field-by-field walk that stops at the first list
 * that differs. The compiler still generates hashCode, toString and copy from the primary
 * constructor properties.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * Every property is a non-nullable List with no default value, so each key must be present when
 * decoding. A missing key makes the generated serializer fail rather than yield an empty list. An
 * empty array in the input is accepted and decodes to an empty list. The generated List serializer
 * hands each element to its element type's serializer, so every Schemas element class must itself
 * be serializable for this class to build.
 */
@Serializable
data class UseCaseMdrPmsScenarioFeatureUsage(
    private val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>,
    private val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>,
    val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>,
    val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>,
    private val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>,
    private val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>,
    private val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>,
    private val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>,
    private val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>,
    private val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>,
    private val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>,
    private val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>,
    private val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>,
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>,
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>,
    private val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>,
    private val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>,
    private val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>,
    private val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>,
    private val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>,
    private val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>,
    private val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>,
    private val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>,
    private val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>,
    private val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>,
    private val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>,
    private val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>,
    private val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>,
    private val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>,
    private val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>,
    private val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>,
    private val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>,
    val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>,
    private val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>,
) {
    // Two records are equal only when each list compared below equals the list in the same
    // property of the other record. Lists compare by size, then element by element in order, using
    // each element type's own equals. So the same entries in a different order make the records
    // unequal. For example, lists [a, b] and [b, a] differ at index 0, and the method returns
    // false.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: comparing an instance with itself returns true at once without
        // walking the lists. This matters here because each list comparison can touch every
        // element.
        if (this === other) return true
        // A data class is final, so this accepts only another UseCaseMdrPmsScenarioFeatureUsage. A
        // null argument also fails the is test and returns false here, so nothing below needs a
        // null check. After this line the smart cast lets the code read other's private
        // properties, which is allowed because they belong to the same class.
        if (other !is UseCaseMdrPmsScenarioFeatureUsage) return false

        // Each check returns false at the first differing pair, so later lists are never compared.
        // The order of the checks changes only how much work is done, not the result. Two empty
        // lists are equal, so records with empty lists in the same properties pass these checks.
        if (fswFittingLogHearingDeviceDataLoggingProgram010 != other.fswFittingLogHearingDeviceDataLoggingProgram010) return false
        if (fswFittingLogHearingDeviceRechargeable020 != other.fswFittingLogHearingDeviceRechargeable020) return false
        // This property is public, so callers can read it directly, unlike the private lists
        // around it. It still takes part in equality exactly like them.
        if (fswFittingLogFittingSession030 != other.fswFittingLogFittingSession030) return false
        if (fswFittingLogFittingSessionHistory010 != other.fswFittingLogFittingSessionHistory010) return false
        if (fswFittingLogPatient010 != other.fswFittingLogPatient010) return false
        if (fswFittingLogHearingDeviceDataLogging010 != other.fswFittingLogHearingDeviceDataLogging010) return false
        if (fswFittingLogHearingDevice020 != other.fswFittingLogHearingDevice020) return false
        // The FittingSideConfiguration lists follow the same rule. Each is compared as a whole, so
        // a single differing element anywhere in a list is enough to return false.
        if (fswFittingLogFittingSideConfigurationOcclusionCompensation010 != other.fswFittingLogFittingSideConfigurationOcclusionCompensation010) return false
        if (fswFittingLogFittingSideConfigurationFittingMode010 != other.fswFittingLogFittingSideConfigurationFittingMode010) return false
        if (fswFittingLogFittingSideConfigurationTinnitusBalance010 != other.fswFittingLogFittingSideConfigurationTinnitusBalance010) return false
        if (fswFittingLogFittingSideConfigurationGlobalCompression010 != other.fswFittingLogFittingSideConfigurationGlobalCompression010) return false
        if (fswFittingLogFittingSideConfigurationGainLevelV2010 != other.fswFittingLogFittingSideConfigurationGainLevelV2010) return false
        if (fswFittingLogFittingSideConfigurationFittingFormula010 != other.fswFittingLogFittingSideConfigurationFittingFormula010) return false
        // Acclimatization010 and the AppliedAcousticCoupling010 list after it are public, so a
        // caller can inspect how two records differ in these properties. A difference in a private
        // list shows up only as this method's false result.
        if (fswFittingLogFittingSideConfigurationAcclimatization010 != other.fswFittingLogFittingSideConfigurationAcclimatization010) return false
        if (fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010 != other.fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010) return false
        if (fswFittingLogFittingSideEffectiveAcousticParameters010 != other.fswFittingLogFittingSideEffectiveAcousticParameters010) return false
        if (fswFittingLogFittingSideEffectiveDiagnostics010 != other.fswFittingLogFittingSideEffectiveDiagnostics010) return false
        if (fswFittingLogFittingSideTargetDisplayCurves010 != other.fswFittingLogFittingSideTargetDisplayCurves010) return false
        if (fswFittingLogFittingSideProgramProgramResponseV2010 != other.fswFittingLogFittingSideProgramProgramResponseV2010) return false
        if (fswFittingLogFittingSideProgramResponseDisplayCurvesV2010 != other.fswFittingLogFittingSideProgramResponseDisplayCurvesV2010) return false
        if (fswFittingLogFittingSideProgramProgramInfo010 != other.fswFittingLogFittingSideProgramProgramInfo010) return false
        // The HearingDeviceOptions lists are all private. Apart from the generated members and the
        // serializer, this method is the only code shown that reads them, so equality is where
        // their contents reach callers.
        if (fswFittingLogHearingDeviceOptionsTapControl010 != other.fswFittingLogHearingDeviceOptionsTapControl010) return false
        if (fswFittingLogHearingDeviceOptionsButtonControl010 != other.fswFittingLogHearingDeviceOptionsButtonControl010) return false
        if (fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010 != other.fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010) return false
        if (fswFittingLogHearingDeviceOptionsVolumeControl010 != other.fswFittingLogHearingDeviceOptionsVolumeControl010) return false
        if (fswFittingLogHearingDeviceOptionsBluetooth010 != other.fswFittingLogHearingDeviceOptionsBluetooth010) return false
        if (fswFittingLogHearingDeviceOptionsStartup011 != other.fswFittingLogHearingDeviceOptionsStartup011) return false
        if (fswFittingLogHearingDeviceOptionsVolumeQuickSync010 != other.fswFittingLogHearingDeviceOptionsVolumeQuickSync010) return false
        if (fswFittingLogFittingSideConfigurationProgramActiveVent010 != other.fswFittingLogFittingSideConfigurationProgramActiveVent010) return false
        if (fswFittingLogFittingSideConfigurationProgramTinnitusBalance010 != other.fswFittingLogFittingSideConfigurationProgramTinnitusBalance010) return false
        if (fswFittingLogFittingSideConfigurationProgramSoundRecover2010 != other.fswFittingLogFittingSideConfigurationProgramSoundRecover2010) return false
        if (fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020 != other.fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020) return false
        if (fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010 != other.fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010) return false
        if (fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010 != other.fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010) return false

        // The last constructor property, the RealEarMeasurementsReug010 list, is compared with the
        // same whole-list rule as the rest.
        if (fswFittingLogFittingSideRealEarMeasurementsReug010 != other.fswFittingLogFittingSideRealEarMeasurementsReug010) return false
        if (fswFittingLogFittingSideRealEarMeasurementsRecd010 != other.fswFittingLogFittingSideRealEarMeasurementsRecd010) return false
        if (fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010 != other.fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010) return false

        if (fswFittingLogFittingSideDiagnosticsInSituMeasurement010 != other.fswFittingLogFittingSideDiagnosticsInSituMeasurement010) return false
        if (fswFittingLogFittingSideDiagnosticsStandardMeasurement010 != other.fswFittingLogFittingSideDiagnosticsStandardMeasurement010) return false
        if (fswFittingLogFittingSideDiagnosticsAbrMeasurement010 != other.fswFittingLogFittingSideDiagnosticsAbrMeasurement010) return false

        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010 != other.fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010) return false
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010 != other.fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010) return false
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010 != other.fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010) return false
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010 != other.fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010) return false
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010 != other.fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010) return false
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010 != other.fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010) return false
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010 != other.fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010) return false
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020 != other.fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020) return false
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010 != other.fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010) return false
        if (fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010 != other.fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010) return false

        if (fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010 != other.fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010) return false
        if (fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010 != other.fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010) return false
        if (fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010 != other.fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010) return false

        // Reached only when no check above returned false. This means every compared pair of lists
        // held equal elements in equal order.
        return true
    }

}
