/*
 * Maps one JSON object for kotlinx.serialization whose keys are versioned schema paths, each
 * holding a list of records of the matching schema type.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys match only their exact SerialName string, version suffix included, so a key with another
 * version is not bound to these fields. Every property defaults to null, so absent keys decode
 * without error; whether null defaults are written back out depends on the Json instance's
 * encodeDefaults setting.
 */
@Serializable
data class UseCaseMdrPmsScenarioUsageTime(
    @SerialName("Fsw/FittingLog/HearingDeviceDataLoggingProgram/0.1.0")
    val fswFittingLogHearingDeviceDataLoggingProgram010: List<SchemasFswFittingLogHearingDeviceDataLoggingProgram010>? = null,
    @SerialName("Fsw/FittingLog/FittingSession/0.3.0")
    val fswFittingLogFittingSession030: List<SchemasFswFittingLogFittingSession030>? = null,
    @SerialName("Fsw/FittingLog/FittingSessionHistory/0.1.0")
    val fswFittingLogFittingSessionHistory010: List<SchemasFswFittingLogFittingSessionHistory010>? = null,
    @SerialName("Fsw/FittingLog/Patient/0.1.0")
    val fswFittingLogPatient010: List<SchemasFswFittingLogPatient010>? = null,
    @SerialName("Fsw/FittingLog/HearingDeviceDataLogging/0.1.0")
    val fswFittingLogHearingDeviceDataLogging010: List<SchemasFswFittingLogHearingDeviceDataLogging010>? = null,
    @SerialName("Fsw/FittingLog/HearingDevice/0.2.0")
    val fswFittingLogHearingDevice020: List<SchemasFswFittingLogHearingDevice020>? = null,
    @SerialName("Fsw/FittingLog/FittingSideConfiguration/TinnitusBalance/0.1.0")
    val fswFittingLogFittingSideConfigurationTinnitusBalance010: List<SchemasFswFittingLogFittingSideConfigurationTinnitusBalance010>? = null,
    @SerialName("Fsw/FittingLog/FittingSide/EffectiveDiagnostics/0.1.0")
    val fswFittingLogFittingSideEffectiveDiagnostics010: List<SchemasFswFittingLogFittingSideEffectiveDiagnostics010>? = null,
)
