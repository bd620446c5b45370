/*
 * Holds one decoded payload of fitting-log records, grouped by record kind, as a flat set of
 * optional lists. Each list holds records of one schema type, and the JSON key for each list
 * carries a version suffix such as _0_1_0 or _0_2_0. kotlinx.serialization maps each JSON key to
 * its property through the @SerialName string, so the JSON key and the Kotlin name can change
 * independently. A key that is absent from the input decodes to null, because every list defaults
 * to null. A key that is present but empty decodes to an empty list, so callers that need to tell
 * "no data sent" apart from "sent, but empty" must check for null first.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UseCaseMdrPmsScenarioFeatureUsage(

    /** Logs of the hearing device's data logging program. */
    @SerialName("fswFittingLogHearingDeviceDataLoggingProgram_0_1_0")
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,

    /** Logs of the hearing device's rechargeable battery. */
    @SerialName("fswFittingLogHearingDeviceRechargeable_0_2_0")
    val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,

    /** Logs of the fitting session. */
    @SerialName("fswFittingLogFittingSession_0_3_0")
    val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>? = null,

    /** Logs of the fitting session history. */
    @SerialName("fswFittingLogFittingSessionHistory_0_1_0")
    val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>? = null,

    /** Logs of the patient data. */
    @SerialName("fswFittingLogPatient_0_1_0")
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,

    /** Logs of the hearing device's data logging function. */
    @SerialName("fswFittingLogHearingDeviceDataLogging_0_1_0")
    val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,

    /** Logs of the hearing device. */
    @SerialName("fswFittingLogHearingDevice_0_2_0")
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,

    /** Logs of the data occlusion compensation configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationOcclusionCompensation_0_1_0")
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,

    /** Logs of the data fitting mode configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationFittingMode_0_1_0")
    val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,

    /** Logs of the tinnitus balance configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationTinnitusBalance_0_1_0")
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,

    /** Logs of the data global compression configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationGlobalCompression_0_1_0")
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,

    /** Logs of the data gain level configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationGainAdjustment_0_2_0")
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,

    /** Logs of the data fitting formula configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationFittingFormula_0_1_0")
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,

    /** Logs of the data acclimatization configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationAcclimatization_0_1_0")
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,

    /** Logs of the data acoustic coupling configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationAppliedAcousticCoupling_0_1_0")
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,

    /** Logs of the data effective acoustic parameters. */
    @SerialName("fswFittingLogFittingSideEffectiveAcousticParameters_0_1_0")
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,

    /** Logs of the data effective diagnostics. */
    @SerialName("fswFittingLogFittingSideEffectiveDiagnostics_0_1_0")
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,

    /** Logs of the data target display curves. */
    @SerialName("fswFittingLogFittingSideTargetDisplayCurves_0_1_0")
    val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,

    /** Logs of the data program response. */
    @SerialName("fswFittingLogFittingSideProgramProgramResponse_0_2_0")
    val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,

    /** Logs of the data program response display curves. */
    @SerialName("fswFittingLogFittingSideProgramResponseDisplayCurves_0_2_0")
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,

    /** Logs of the data program information. */
    @SerialName("fswFittingLogFittingSideProgramProgramInfo_0_1_0")
    val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,

    /** Logs of the data tap control. */
    @SerialName("fswFittingLogHearingDeviceOptionsTapControl_0_1_0")
    val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,

    /** Logs of the data button control. */
    @SerialName("fswFittingLogHearingDeviceOptionsButtonControl_0_1_0")
    val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,

    /** Logs of the acoustic acknowledgment configuration. */
    @SerialName("fswFittingLogHearingDeviceOptionsAcousticAcknowledgment_0_1_0")
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,

    /** Logs of the data volume control. */
    @SerialName("fswFittingLogHearingDeviceOptionsVolumeControl_0_1_0")
    val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,

    /** Logs of the data bluetooth. */
    @SerialName("fswFittingLogHearingDeviceOptionsBluetooth_0_1_0")
    val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,

    /** Logs of the data startup configuration. */
    @SerialName("fswFittingLogHearingDeviceOptionsStartup_0_1_1")
    val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,

    /** Logs of the data volume quick sync. */
    @SerialName("fswFittingLogHearingDeviceOptionsVolumeQuickSync_0_1_0")
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,

    /** Logs of the data active venting configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationProgramActiveVent_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,

    /** Logs of the data tinnitus balance configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationProgramTinnitusBalance_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,

    /** Logs of the data SoundRecover2 configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationProgramSoundRecover2_0_1_0")
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,

    /** Logs of the data AutoSenseOS SpeechInLoudNoise configuration. */
    @SerialName("fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation_0_2_0")
    val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>? = null,

    /** Logs of the data REUG measurements. */
    @SerialName("fswFittingLogFittingSideRealEarMeasurementsReug_0_1_0")
    val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,

)
