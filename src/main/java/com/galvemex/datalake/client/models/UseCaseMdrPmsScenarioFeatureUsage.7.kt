/*
 * Bundles thirty-three lists of fitting-log scenario records into one immutable value that
 * kotlinx.serialization encodes and decodes as a single object, with one key per constructor
 * property. Each list holds records of its own schema type, so encoding and decoding pass every
 * list element through the serializer generated for that element class. Nothing here validates or
 * transforms the data; the class only shapes it. A list may be empty, which is how a payload with
 * no records for a scenario is represented. The two "Tinnitus balance 0.1.0" properties are
 * distinct keys: one sits at side-configuration level and the other at program level.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
public data class UseCaseMdrPmsScenarioFeatureUsage(

    // region ************************************************* fswFittingLog *************************************************

    /**
     *  MDR | PMS | Scenario ID: Hearing device data logging program 0.1.0
     */
    public val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>,

    /**
     *  MDR | PMS | Scenario ID: Rechargeable 0.2.0
     */
    public val fswFittingLogHearingDeviceRechargeable020: List<SchemasFswFittingLogHearingDeviceRechargeable020>,

    /**
     *  MDR | PMS | Scenario ID: Session 0.3.0
     */
    public val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>,

    /**
     *  MDR | PMS | Scenario ID: Session history 0.1.0
     */
    public val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>,

    /**
     *  MDR | PMS | Scenario ID: Patient 0.1.0
     */
    public val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>,

    /**
     *  MDR | PMS | Scenario ID: Hearing device data logging 0.1.0
     */
    public val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>,

    /**
     *  MDR | PMS | Scenario ID: Hearing device 0.2.0
     */
    public val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>,

    /**
     *  MDR | PMS | Scenario ID: Occlusion compensation 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>,

    /**
     *  MDR | PMS | Scenario ID: Fitting mode 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>,

    /**
     *  MDR | PMS | Scenario ID: Tinnitus balance 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>,

    /**
     *  MDR | PMS | Scenario ID: Compression 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>,

    /**
     *  MDR | PMS | Scenario ID: Gain level 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>,

    /**
     *  MDR | PMS | Scenario ID: Fitting formula 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>,

    /**
     *  MDR | PMS | Scenario ID: Acclimatization 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>,

    /**
     *  MDR | PMS | Scenario ID: Applied acoustic coupling 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>,

    /**
     *  MDR | PMS | Scenario ID: Effective acoustic parameters 0.1.0
     */
    public val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>,

    /**
     *  MDR | PMS | Scenario ID: Effective diagnostics 0.1.0
     */
    public val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>,

    /**
     *  MDR | PMS | Scenario ID: Target display curves 0.1.0
     */
    public val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>,

    /**
     *  MDR | PMS | Scenario ID: Program's response V2 0.1.0
     */
    public val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>,

    /**
     *  MDR | PMS | Scenario ID: Response display curves V2 0.1.0
     */
    public val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>,

    /**
     *  MDR | PMS | Scenario ID: Program info 0.1.0
     */
    public val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>,

    /**
     *  MDR | PMS | Scenario ID: Tap control 0.1.0
     */
    public val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>,

    /**
     *  MDR | PMS | Scenario ID: Button control 0.1.0
     */
    public val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>,

    /**
     *  MDR | PMS | Scenario ID: Acoustic acknowledgment 0.1.0
     */
    public val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>,

    /**
     *  MDR | PMS | Scenario ID: Volume control 0.1.0
     */
    public val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>,

    /**
     *  MDR | PMS | Scenario ID: Bluetooth 0.1.0
     */
    public val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>,

    /**
     *  MDR | PMS | Scenario ID: Startup 0.1.1
     */
    public val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>,

    /**
     *  MDR | PMS | Scenario ID: Volume quick sync 0.1.0
     */
    public val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>,

    /**
     *  MDR | PMS | Scenario ID: Active vent 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>,

    /**
     *  MDR | PMS | Scenario ID: Tinnitus balance 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>,

    /**
     *  MDR | PMS | Scenario ID: Sound recover V2 0.1.0
     */
    public val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>,

    /**
     *  MDR | PMS | Scenario ID: Speech in loud noise activation 0.2.0
     */
    public val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>,

    /**
     *  MDR | PMS | Scenario ID: REUG 0.1.0
     */
    public val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>,

    // endregion ********************************************* fswFittingLog *************************************************

)
