package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

/**
 * Optional lists of feature usage records for a scenario.
 */
@Serializable
class UseCaseMdrPmsScenarioFeatureUsage(
    val fswFittingLogHearingDeviceDataLoggingProgram010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
    val fswFittingLogHearingDeviceRechargeable020: kotlin.collections.List<SchemasFswFittingLogHearingDeviceRechargeable020>? = null,
    val fswFittingLogFittingSession030: kotlin.collections.List<SchemasFswFittingLogFittingSession030>? = null,
    val fswFittingLogFittingSessionHistory010: kotlin.collections.List<SchemasFswFittingLogFittingSessionHistory010>? = null,
    val fswFittingLogPatient010: kotlin.collections.List<SchemasFswFittingLogPatient010>? = null,
    val fswFittingLogHearingDeviceDataLogging010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
    val fswFittingLogHearingDevice020: kotlin.collections.List<SchemasFswFittingLogHearingDevice020>? = null,
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>? = null,
    val fswFittingLogFittingSideConfigurationFittingMode010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>? = null,
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
    val fswFittingLogFittingSideConfigurationGlobalCompression010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>? = null,
    val fswFittingLogFittingSideConfigurationGainLevelV2010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>? = null,
    val fswFittingLogFittingSideConfigurationFittingFormula010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>? = null,
    val fswFittingLogFittingSideConfigurationAcclimatization010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>? = null,
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>? = null,
    val fswFittingLogFittingSideEffectiveAcousticParameters010: kotlin.collections.List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>? = null,
    val fswFittingLogFittingSideEffectiveDiagnostics010: kotlin.collections.List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
    val fswFittingLogFittingSideTargetDisplayCurves010: kotlin.collections.List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>? = null,
    val fswFittingLogFittingSideProgramProgramResponseV2010: kotlin.collections.List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>? = null,
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: kotlin.collections.List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>? = null,
    val fswFittingLogFittingSideProgramProgramInfo010: kotlin.collections.List<SchemasFswFittingLogFittingSideProgramProgramInfo010>? = null,
    val fswFittingLogHearingDeviceOptionsTapControl010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>? = null,
    val fswFittingLogHearingDeviceOptionsButtonControl010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>? = null,
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>? = null,
    val fswFittingLogHearingDeviceOptionsVolumeControl010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>? = null,
    val fswFittingLogHearingDeviceOptionsBluetooth010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>? = null,
    val fswFittingLogHearingDeviceOptionsStartup011: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsStartup011>? = null,
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: kotlin.collections.List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>? = null,
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>? = null,
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>? = null,
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>? = null,
    val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: kotlin.collections.List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>? = null,
    val fswFittingLogFittingSideRealEarMeasurementsReug010: kotlin.collections.List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>? = null,
)
