/*
 * Serializable record describing one hearing-device data-logging program entry in a fitting log,
 * mapping JSON keys to Kotlin properties through @SerialName, with a single-value enum that pins
 * the schema identifier.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogHearingDeviceDataLoggingProgram010 (

    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,

    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,

    @SerialName("ProgramInstance")
    val programInstance: ComponentsFswProgramInstance010,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("DailyUsageTimeHours")
    val dailyUsageTimeHours: Double? = null,

    @SerialName("DisplayProgramName")
    val displayProgramName: String? = null
) {

    /**
    * Values: `FswSlashFittingLogSlashHearingDeviceDataLoggingProgramSlash0Period1Period0`
    */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * JSON carries this slash-separated string rather than the constant name. Any other
         * SchemaId string fails to decode, since this is the only constant.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceDataLoggingProgram/0.1.0")
        FswSlashFittingLogSlashHearingDeviceDataLoggingProgramSlash0Period1Period0("Fsw/FittingLog/HearingDeviceDataLoggingProgram/0.1.0")
    }
}
