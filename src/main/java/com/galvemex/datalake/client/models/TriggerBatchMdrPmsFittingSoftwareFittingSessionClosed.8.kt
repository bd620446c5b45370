/*
 * Holds one batch payload as fifty-three lists of schema records, one list per record type, and
 * adds kotlinx.serialization support and value-based equality. The serializer generated from the
 * @Serializable annotation maps each constructor property to a field when encoding and decoding.
 * Forty-five of the lists are required; eight are nullable and default to null. Two instances
 * count as equal when all fifty-three lists are equal, but hashCode mixes only four of them. No
 * state is shared and nothing has to be called in a particular order after construction.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>,
    val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>,
    val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>,
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>,
    val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>,
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>,
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>,
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>,
    val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>,
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>,
    val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>,
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>,
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>,
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>,
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>,
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>,
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>,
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
    val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>? = null,
    val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>? = null,
    val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>? = null,
    val fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010>? = null,
    val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>? = null,
    val fswFittingLogFittingSideDiagnosticsStandardMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsStandardMeasurement010>? = null,
    val fswFittingLogFittingSideDiagnosticsAbrMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsAbrMeasurement010>? = null,
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010>? = null,
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010>,
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010>,
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010>,
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010>,
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010>,
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010>,
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020>,
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010>,
    val fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010>,
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010>,
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010>,
    val fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010: List<SchemasFswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010>,
) {
    // Compares property by property with !=, which for lists calls List.equals. Two lists match
    // when they have the same size and the elements at each index are equal by their own equals,
    // so element order matters. Checks run in the written sequence and return false at the first
    // difference, so the cost grows with how far the two instances agree. All fifty-three
    // properties are checked. A property added to the constructor needs its own check here, or
    // instances that differ only in it would compare equal.
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        // Shortcut for the same reference: returns true without walking any list, which covers
        // comparing an instance with itself.
        if (this === other) return true
        // Rejects null and any object of another type. The class is not open, so no subclass
        // instance can pass this is check, and the rest of the method sees only this exact type.
        if (other !is com.galvemex.datalake.client.models.TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed) return false
        // List equality depends on contents, not on the list implementation. Two empty lists are
        // equal, and so are two lists with the same elements in the same order even if they are
        // different list classes.
        if (
            this.fswFittingLogHearingDeviceDataLoggingProgram010 !=
                other.fswFittingLogHearingDeviceDataLoggingProgram010
        )
            return false
        // This list, the next two and the hearing device list five lines down are the four inputs
        // to hashCode. They must stay among the compared properties, or equal instances could get
        // different hash codes.
        if (this.fswFittingLogFittingSession030 != other.fswFittingLogFittingSession030) return false
        if (this.fswFittingLogFittingSessionHistory010 != other.fswFittingLogFittingSessionHistory010) return false
        if (this.fswFittingLogPatient010 != other.fswFittingLogPatient010) return false
        if (this.fswFittingLogHearingDeviceDataLogging010 != other.fswFittingLogHearingDeviceDataLogging010)
            return false
        if (this.fswFittingLogHearingDevice020 != other.fswFittingLogHearingDevice020) return false
        if (
            this.fswFittingLogFittingSideConfigurationTinnitusBalance010 !=
                other.fswFittingLogFittingSideConfigurationTinnitusBalance010
        )
            return false
        if (
            this.fswFittingLogFittingSideEffectiveDiagnostics010 != other.fswFittingLogFittingSideEffectiveDiagnostics010
        )
            return false
        if (this.fswFittingLogHearingDeviceRechargeable020 != other.fswFittingLogHearingDeviceRechargeable020)
            return false
        if (
            this.fswFittingLogFittingSideConfigurationOcclusionCompensation010 !=
                other.fswFittingLogFittingSideConfigurationOcclusionCompensation010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationFittingMode010 !=
                other.fswFittingLogFittingSideConfigurationFittingMode010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationGlobalCompression010 !=
                other.fswFittingLogFittingSideConfigurationGlobalCompression010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationGainLevelV2010 !=
                other.fswFittingLogFittingSideConfigurationGainLevelV2010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationFittingFormula010 !=
                other.fswFittingLogFittingSideConfigurationFittingFormula010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationAcclimatization010 !=
                other.fswFittingLogFittingSideConfigurationAcclimatization010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010 !=
                other.fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010
        )
            return false
        if (
            this.fswFittingLogFittingSideEffectiveAcousticParameters010 !=
                other.fswFittingLogFittingSideEffectiveAcousticParameters010
        )
            return false
        if (
            this.fswFittingLogFittingSideTargetDisplayCurves010 != other.fswFittingLogFittingSideTargetDisplayCurves010
        )
            return false
        if (
            this.fswFittingLogFittingSideProgramProgramResponseV2010 !=
                other.fswFittingLogFittingSideProgramProgramResponseV2010
        )
            return false
        if (
            this.fswFittingLogFittingSideProgramResponseDisplayCurvesV2010 !=
                other.fswFittingLogFittingSideProgramResponseDisplayCurvesV2010
        )
            return false
        if (
            this.fswFittingLogFittingSideProgramProgramInfo010 != other.fswFittingLogFittingSideProgramProgramInfo010
        )
            return false
        if (
            this.fswFittingLogHearingDeviceOptionsTapControl010 !=
                other.fswFittingLogHearingDeviceOptionsTapControl010
        )
            return false
        if (
            this.fswFittingLogHearingDeviceOptionsButtonControl010 !=
                other.fswFittingLogHearingDeviceOptionsButtonControl010
        )
            return false
        if (
            this.fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010 !=
                other.fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010
        )
            return false
        if (
            this.fswFittingLogHearingDeviceOptionsVolumeControl010 !=
                other.fswFittingLogHearingDeviceOptionsVolumeControl010
        )
            return false
        if (this.fswFittingLogHearingDeviceOptionsBluetooth010 != other.fswFittingLogHearingDeviceOptionsBluetooth010)
            return false
        if (this.fswFittingLogHearingDeviceOptionsStartup011 != other.fswFittingLogHearingDeviceOptionsStartup011)
            return false
        if (
            this.fswFittingLogHearingDeviceOptionsVolumeQuickSync010 !=
                other.fswFittingLogHearingDeviceOptionsVolumeQuickSync010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramActiveVent010 !=
                other.fswFittingLogFittingSideConfigurationProgramActiveVent010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramTinnitusBalance010 !=
                other.fswFittingLogFittingSideConfigurationProgramTinnitusBalance010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundRecover2010 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundRecover2010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020 !=
                other.fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020
        )
            return false
        // Several of the following checks are on the eight nullable properties. For these, !=
        // treats null as equal only to null, so a payload where a list was absent and one where it
        // was present but empty are not equal.
        if (
            this.fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010 !=
                other.fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010 !=
                other.fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010
        )
            return false
        // Reug is a required list, but it is checked after two nullable ones, so the check order
        // differs slightly from the constructor order. The result does not depend on this order;
        // only how soon a mismatch returns does.
        if (
            this.fswFittingLogFittingSideRealEarMeasurementsReug010 !=
                other.fswFittingLogFittingSideRealEarMeasurementsReug010
        )
            return false
        if (
            this.fswFittingLogFittingSideRealEarMeasurementsRecd010 !=
                other.fswFittingLogFittingSideRealEarMeasurementsRecd010
        )
            return false
        if (
            this.fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010 !=
                other.fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010
        )
            return false
        if (
            this.fswFittingLogFittingSideDiagnosticsInSituMeasurement010 !=
                other.fswFittingLogFittingSideDiagnosticsInSituMeasurement010
        )
            return false
        if (
            this.fswFittingLogFittingSideDiagnosticsStandardMeasurement010 !=
                other.fswFittingLogFittingSideDiagnosticsStandardMeasurement010
        )
            return false
        if (
            this.fswFittingLogFittingSideDiagnosticsAbrMeasurement010 !=
                other.fswFittingLogFittingSideDiagnosticsAbrMeasurement010
        )
            return false
        // Expansion is the last nullable property. Every sound-cleaning and streaming check that
        // follows is on a required list, which decoding guarantees is non-null.
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010 !=
                other.fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010
        )
            return false
        // The last three checks cover the streaming lists, which are the final properties declared
        // in the constructor.
        if (
            this.fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010 !=
                other.fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010 !=
                other.fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010
        )
            return false
        if (
            this.fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010 !=
                other.fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010
        )
            return false

        // Reached only when every one of the fifty-three comparisons found equal values.
        return true
    }

    // Uses only properties that equals compares, so equal instances get the same hash code.
    override fun hashCode(): kotlin.Int {
        // Starts from the session list's hash rather than from a fixed seed. List.hashCode starts
        // at 1 and folds in each element's hash in order, so a list [a, b] hashes to 31 * (31 * 1
        // + hash(a)) + hash(b).
        var result = fswFittingLogFittingSession030.hashCode()
        // Each step multiplies the running value by 31 before adding the next hash. The arithmetic
        // is Int and wraps on overflow instead of throwing. For example, running values of 1 and
        // then a next hash of 1 give 31 * 1 + 1 = 32.
        result = 31 * result + fswFittingLogFittingSessionHistory010.hashCode()
        // The patient list is hashed through its elements' own hashCode, so this result is only as
        // stable as those elements' hashing.
        result = 31 * result + fswFittingLogPatient010.hashCode()
        // The hearing device list is the last input. The other forty-nine properties, including
        // all eight nullable ones, never change the hash. Instances that differ only in those
        // properties land in the same bucket of a hash-based set or map and are told apart there
        // by equals.
        result = 31 * result + fswFittingLogHearingDevice020.hashCode()
        // With all four hashed lists empty, each list contributes 1, so the value goes 1, 32, 993
        // and finally 31 * 993 + 1 = 30784.
        return result
    }

}
