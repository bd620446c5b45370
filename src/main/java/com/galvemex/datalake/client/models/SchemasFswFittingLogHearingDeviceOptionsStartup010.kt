package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents options of an instance of the 'startup program' specification feature
 *
 * @property fittingLogId References a @fswFittingLogCreate-0.1.0.json record that this HearingDeviceOptions belongs to
 * @property startupDelay Specifies the delay of the button press
 * @property startupDelayDefault Specifies the delay of the button press
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsStartup010(
    @Contextual
    @SerialName("FittingLogId")
    val fittingLogId: UUID,
    @Contextual
    @SerialName("Side")
    val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("StartupProgram")
    val startupProgram: ComponentsFswFittingProgramInstance010? = null,
    @SerialName("StartupDelay")
    val startupDelay: String? = null,
    @SerialName("StartupDelayDefault")
    val startupDelayDefault: String? = null
    ) {
    /**
     * Internally used identifier for this messages structure, allowing to route this message to the proper decoder and processing functions
     *
     * Values: FswSlashFittingLogSlashHearingDeviceOptionsSlashStartupSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The SerialName string is what goes on the wire and must match it exactly, while the
         * Kotlin constant name is never serialized. Being the only constant, it makes decoding
         * fail for any other schema identifier, so a new schema version needs its own class or an
         * added constant whose SerialName and value stay identical.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.0") FswSlashFittingLogSlashHearingDeviceOptionsSlashStartupSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/Startup/0.1.0");
    }
}
