/*
 * Holds one batch of fitting-log records for a closed fitting session as a kotlinx.serialization
 * model, with one nullable list of records per schema type. Every property is a private val, so an
 * instance never changes after it is built, and inside the class the lists are read only by
 * hashCode. hashCode folds the lists in a fixed order with the multiplier 31. Two instances whose
 * corresponding lists hold equal elements in the same order therefore get the same hash.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * The kotlinx.serialization compiler plugin generates a serializer from the declared properties,
 * and by default each property name becomes the key in the encoded form. The properties are
 * private, so outside code sees their values only through serialization or through the hash.
 */
@Serializable
class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed {
    /**
     * Each list is nullable, and a null list is not the same as an empty one. In hashCode a null
     * list contributes 0, while an empty list contributes 1, because a List hash starts at 1
     * before any elements are folded in.
     */
    private val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>?
    private val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>?
    private val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>?
    private val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>?
    private val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>?
    private val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>?
    private val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>?
    private val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>?
    private val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>?
    private val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>?
    private val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>?
    private val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>?
    private val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>?
    private val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>?
    private val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>?
    private val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>?
    private val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>?
    private val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>?
    private val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>?
    private val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>?
    private val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>?
    private val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>?
    private val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>?
    private val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>?
    private val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>?
    private val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>?
    private val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>?
    private val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>?
    private val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>?
    private val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>?
    private val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>?
    private val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>?
    private val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>?
    override fun hashCode(): Int {
        // The running hash starts from the first list's own hash instead of a constant. The call
        // resolves to Kotlin's Any?.hashCode extension, so a null list gives 0 here and does not
        // throw.
        var result = fswFittingLogHearingDeviceDataLoggingProgram010.hashCode()
        // Each step multiplies the running value by 31 and adds the next list's hash. For example,
        // if the first list is null (0) and this list's hash is 5, the result becomes 31 * 0 + 5 =
        // 5; if the first hash were 2 instead, the result would be 31 * 2 + 5 = 67.
        result = 31 * result + fswFittingLogFittingSession030.hashCode()
        result = 31 * result + fswFittingLogFittingSessionHistory010.hashCode()
        result = 31 * result + fswFittingLogPatient010.hashCode()
        result = 31 * result + fswFittingLogHearingDeviceDataLogging010.hashCode()
        result = 31 * result + fswFittingLogHearingDevice020.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationTinnitusBalance010.hashCode()
        result = 31 * result + fswFittingLogFittingSideEffectiveDiagnostics010.hashCode()
        // A List's hash depends on its elements' hashes and their order. So a list holding the
        // same records in a different sequence usually changes the result here, even though it
        // holds the same records.
        result = 31 * result + fswFittingLogHearingDeviceRechargeable020.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationOcclusionCompensation010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationFittingMode010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationGlobalCompression010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationGainLevelV2010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationFittingFormula010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationAcclimatization010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010.hashCode()
        result = 31 * result + fswFittingLogFittingSideEffectiveAcousticParameters010.hashCode()
        result = 31 * result + fswFittingLogFittingSideTargetDisplayCurves010.hashCode()
        // The position of each term matters, not just its value. If the same two lists were placed
        // in each other's fields, the sum would generally change, because each earlier term is
        // multiplied by 31 once more for every later step.
        result = 31 * result + fswFittingLogFittingSideProgramProgramResponseV2010.hashCode()
        result = 31 * result + fswFittingLogFittingSideProgramResponseDisplayCurvesV2010.hashCode()
        result = 31 * result + fswFittingLogFittingSideProgramProgramInfo010.hashCode()
        result = 31 * result + fswFittingLogHearingDeviceOptionsTapControl010.hashCode()
        result = 31 * result + fswFittingLogHearingDeviceOptionsButtonControl010.hashCode()
        result = 31 * result + fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010.hashCode()
        result = 31 * result + fswFittingLogHearingDeviceOptionsVolumeControl010.hashCode()
        result = 31 * result + fswFittingLogHearingDeviceOptionsBluetooth010.hashCode()
        result = 31 * result + fswFittingLogHearingDeviceOptionsStartup011.hashCode()
        result = 31 * result + fswFittingLogHearingDeviceOptionsVolumeQuickSync010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramActiveVent010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramTinnitusBalance010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundRecover2010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020.hashCode()
        // Int arithmetic in Kotlin wraps on overflow without an error. After a few dozen
        // multiplications by 31 the value routinely passes Int.MAX_VALUE and turns negative, and
        // this is expected for a hash.
        result = 31 * result + fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010.hashCode()
        result = 31 * result + fswFittingLogFittingSideRealEarMeasurementsReug010.hashCode()
        result = 31 * result + fswFittingLogFittingSideRealEarMeasurementsRecd010.hashCode()
        result = 31 * result + fswFittingLogFittingSideRealEarMeasurementsFeedbackThreshold010.hashCode()
        result = 31 * result + fswFittingLogFittingSideDiagnosticsInSituMeasurement010.hashCode()
        result = 31 * result + fswFittingLogFittingSideDiagnosticsStandardMeasurement010.hashCode()
        result = 31 * result + fswFittingLogFittingSideDiagnosticsAbrMeasurement010.hashCode()
        // Adding, removing or reordering a step here changes the hash of every instance. Any hash
        // value stored or compared outside one process run therefore stops matching after such a
        // change.
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundCleaningExpansion010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundCleaningEchoBlock010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundCleaningSpeechEnhancer010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundCleaningNoiseBlock010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundCleaningSoundRelax010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundCleaningBeamformer010.hashCode()
        // Element hashes come from each record type's own hashCode, so those types decide how
        // their contents affect the result here. Changing a record class's hashing changes the
        // batch hash too.
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundCleaningDynamicNoiseCancellation010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundCleaningFastGainWeight020.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundCleaningWhistleBlock010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramSoundCleaningWindBlock010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramStreamingProgramAdaptiveMicrophoneBehavior010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramStreamingProgramMicrophone010.hashCode()
        result = 31 * result + fswFittingLogFittingSideConfigurationProgramStreamingProgramProgramActivation010.hashCode()
        // The result is the folded value after the last list. When every list is null it is 0,
        // because 31 * 0 + 0 stays 0 at every step.
        return result
    }
}
