/*
 * Holds one fitting-log record of a hearing device's acoustic acknowledgment options as a
 * kotlinx.serialization model, mapped field by field to capitalised JSON keys. Several settings
 * come in pairs: a current value and its matching default.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogHearingDeviceOptionsAcousticAcknowledgment010 (    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Intensity")
    val intensity: String? = null,
    @SerialName("IntensityDefault")
    val intensityDefault: String? = null,
    @SerialName("Frequency")
    val frequency: String? = null,
    @SerialName("FrequencyDefault")
    val frequencyDefault: String? = null,
    @SerialName("ConnectionAlertsEnabled")
    val connectionAlertsEnabled: Boolean? = null,
    @SerialName("ConnectionAlertsEnabledDefault")
    val connectionAlertsEnabledDefault: Boolean? = null,
    @SerialName("VolumeChangeEnabled")
    val volumeChangeEnabled: Boolean? = null,
    @SerialName("VolumeChangeEnabledDefault")
    val volumeChangeEnabledDefault: Boolean? = null,
    @SerialName("ProgramChangeEnabled")
    val programChangeEnabled: Boolean? = null,
    @SerialName("ProgramChangeEnabledDefault")
    val programChangeEnabledDefault: Boolean? = null,
    @SerialName("StartupMelody")
    val startupMelody: Boolean? = null
) {
    /**
     * With a single constant, decoding rejects any other schema identifier string.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("Fsw/FittingLog/HearingDeviceOptions/AcousticAcknowledgment/0.1.0")
        FswSlashFittingLogSlashHearingDeviceOptionsSlashAcousticAcknowledgmentSlash0Period1Period0("Fsw/FittingLog/HearingDeviceOptions/AcousticAcknowledgment/0.1.0");
    }
}
