/*
 * Holds one batch of fitting-session-closed log data, where each property is a list of records for
 * one category, such as session history, per-side configuration, device options or real-ear
 * measurements. Each property is bound through kotlinx.serialization to a dotted JSON key that
 * ends in a schema version, and the element types decode the fields inside each record. The class
 * keeps no state and needs no call order: it is built either by decoding JSON or by the
 * constructor, then read or encoded back to JSON with the same keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serializer generated here matches each JSON key exactly, version suffix included. For
 * example, "fsw.fittingLog.hearingDeviceOptions.startup.0.1.1" fills
 * fswFittingLogHearingDeviceOptionsStartup011, but a payload keyed "...startup.0.1.2" would not
 * match it. So a schema bump means changing both the SerialName and the element type together. No
 * property has a default, so decoding throws if any of the 31 keys is absent. JSON null is also
 * rejected, because none of the list types is nullable. An empty array is accepted and gives an
 * empty list. With a default Json instance, keys not listed here also make decoding fail unless
 * ignoreUnknownKeys is set. As a data class, equality compares every list element by element.
 */
@Serializable
data class TriggerBatchMdrPmsFittingSoftwareFittingSessionClosed(
    /**
     * Hearing device data logging per program
     */
    @SerialName("fsw.fittingLog.hearingDeviceDataLogging.program.0.1.0")
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>,
    /**
     * Fitting session
     */
    @SerialName("fsw.fittingLog.fittingSession.0.3.0")
    val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>,
    /**
     * Fitting session history
     */
    @SerialName("fsw.fittingLog.fittingSessionHistory.0.1.0")
    val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>,
    /**
     * Occlusion compensation configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.occlusionCompensation.0.1.0")
    val fswFittingLogFittingSideConfigurationOcclusionCompensation010: List<SchemasFswFittingLogFittingSideConfigurationOcclusionCompensation010>,
    /**
     * Fitting mode configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.fittingMode.0.1.0")
    val fswFittingLogFittingSideConfigurationFittingMode010: List<SchemasFswFittingLogFittingSideConfigurationFittingMode010>,
    /**
     * Global compression configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.globalCompression.0.1.0")
    val fswFittingLogFittingSideConfigurationGlobalCompression010: List<SchemasFswFittingLogFittingSideConfigurationGlobalCompression010>,
    /**
     * Gain level configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.gainLevel.v2.0.1.0")
    val fswFittingLogFittingSideConfigurationGainLevelV2010: List<SchemasFswFittingLogFittingSideConfigurationGainLevelV2010>,
    /**
     * Fitting formula configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.fittingFormula.0.1.0")
    val fswFittingLogFittingSideConfigurationFittingFormula010: List<SchemasFswFittingLogFittingSideConfigurationFittingFormula010>,
    /**
     * Acclimatization configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.acclimatization.0.1.0")
    val fswFittingLogFittingSideConfigurationAcclimatization010: List<SchemasFswFittingLogFittingSideConfigurationAcclimatization010>,
    /**
     * Applied acoustic coupling configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.appliedAcousticCoupling.0.1.0")
    val fswFittingLogFittingSideConfigurationAppliedAcousticCoupling010: List<SchemasFswFittingLogFittingSideConfigurationAppliedAcousticCoupling010>,
    /**
     * Effective acoustic parameters
     */
    @SerialName("fsw.fittingLog.fittingSide.effectiveAcousticParameters.0.1.0")
    val fswFittingLogFittingSideEffectiveAcousticParameters010: List<SchemasFswFittingLogFittingSideEffectiveAcousticParameters010>,
    /**
     * Target display curves
     */
    @SerialName("fsw.fittingLog.fittingSide.targetDisplayCurves.0.1.0")
    val fswFittingLogFittingSideTargetDisplayCurves010: List<SchemasFswFittingLogFittingSideTargetDisplayCurves010>,
    /**
     * Program response
     */
    @SerialName("fsw.fittingLog.fittingSide.program.programResponse.v2.0.1.0")
    val fswFittingLogFittingSideProgramProgramResponseV2010: List<SchemasFswFittingLogFittingSideProgramProgramResponseV2010>,
    /**
     * Program response display curves
     */
    @SerialName("fsw.fittingLog.fittingSide.programResponseDisplayCurves.v2.0.1.0")
    val fswFittingLogFittingSideProgramResponseDisplayCurvesV2010: List<SchemasFswFittingLogFittingSideProgramResponseDisplayCurvesV2010>,
    /**
     * Program information
     */
    @SerialName("fsw.fittingLog.fittingSide.program.programInfo.0.1.0")
    val fswFittingLogFittingSideProgramProgramInfo010: List<SchemasFswFittingLogFittingSideProgramProgramInfo010>,
    /**
     * Tap control
     */
    @SerialName("fsw.fittingLog.hearingDeviceOptions.tapControl.0.1.0")
    val fswFittingLogHearingDeviceOptionsTapControl010: List<SchemasFswFittingLogHearingDeviceOptionsTapControl010>,
    /**
     * Button control
     */
    @SerialName("fsw.fittingLog.hearingDeviceOptions.buttonControl.0.1.0")
    val fswFittingLogHearingDeviceOptionsButtonControl010: List<SchemasFswFittingLogHearingDeviceOptionsButtonControl010>,
    /**
     * Acoustic acknowledgment
     */
    @SerialName("fsw.fittingLog.hearingDeviceOptions.acousticAcknowledgment.0.1.0")
    val fswFittingLogHearingDeviceOptionsAcousticAcknowledgment010: List<SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010>,
    /**
     * Volume control
     */
    @SerialName("fsw.fittingLog.hearingDeviceOptions.volumeControl.0.1.0")
    val fswFittingLogHearingDeviceOptionsVolumeControl010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeControl010>,
    /**
     * Bluetooth
     */
    @SerialName("fsw.fittingLog.hearingDeviceOptions.bluetooth.0.1.0")
    val fswFittingLogHearingDeviceOptionsBluetooth010: List<SchemasFswFittingLogHearingDeviceOptionsBluetooth010>,
    /**
     * Startup
     */
    @SerialName("fsw.fittingLog.hearingDeviceOptions.startup.0.1.1")
    val fswFittingLogHearingDeviceOptionsStartup011: List<SchemasFswFittingLogHearingDeviceOptionsStartup011>,
    /**
     * Volume quick sync
     */
    @SerialName("fsw.fittingLog.hearingDeviceOptions.volumeQuickSync.0.1.0")
    val fswFittingLogHearingDeviceOptionsVolumeQuickSync010: List<SchemasFswFittingLogHearingDeviceOptionsVolumeQuickSync010>,
    /**
     * Active vent configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.program.activeVent.0.1.0")
    val fswFittingLogFittingSideConfigurationProgramActiveVent010: List<SchemasFswFittingLogFittingSideConfigurationProgramActiveVent010>,
    /**
     * Tinnitus balance configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.program.tinnitusBalance.0.1.0")
    val fswFittingLogFittingSideConfigurationProgramTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationProgramTinnitusBalance010>,
    /**
     * Sound Recover 2 configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.program.soundRecover2.0.1.0")
    val fswFittingLogFittingSideConfigurationProgramSoundRecover2010: List<SchemasFswFittingLogFittingSideConfigurationProgramSoundRecover2010>,
    /**
     * Speech in loud noise activation configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.autoSenseOS.speechInLoudNoiseActivation.0.2.0")
    val fswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsSpeechInLoudNoiseActivation020>,
    /**
     * AutoSense OS program transition speed configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.autoSenseOS.programTransitionSpeed.0.1.0")
    val fswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsProgramTransitionSpeed010>,
    /**
     * Motion sensor hearing configuration
     */
    @SerialName("fsw.fittingLog.fittingSide.configuration.autoSenseOS.motionSensorHearing.0.1.0")
    val fswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010: List<SchemasFswFittingLogFittingSideConfigurationAutoSenseOsMotionSensorHearing010>,
    /**
     * REUG measurement data
     */
    @SerialName("fsw.fittingLog.fittingSide.realEarMeasurements.reug.0.1.0")
    val fswFittingLogFittingSideRealEarMeasurementsReug010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsReug010>,
    /**
     * RECD measurement data
     */
    @SerialName("fsw.fittingLog.fittingSide.realEarMeasurements.recd.0.1.0")
    val fswFittingLogFittingSideRealEarMeasurementsRecd010: List<SchemasFswFittingLogFittingSideRealEarMeasurementsRecd010>,
    /**
     * In-situ measurement data
     */
    @SerialName("fsw.fittingLog.fittingSide.diagnostics.inSituMeasurement.0.1.0")
    val fswFittingLogFittingSideDiagnosticsInSituMeasurement010: List<SchemasFswFittingLogFittingSideDiagnosticsInSituMeasurement010>
)
