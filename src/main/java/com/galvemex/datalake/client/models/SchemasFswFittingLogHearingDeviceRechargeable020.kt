/*
 * Serializable record of a fitting-log entry on a hearing device's rechargeable feature, with each
 * property mapped to a PascalCase JSON key. FittingLogId and Side are contextual, so the Json
 * instance's serializers module must supply their serializers; Dispatcher and
 * HearingDeviceRechargeable default to null and may be omitted.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogHearingDeviceRechargeable020(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,
    @SerialName("RechargeableAvailable")
    val rechargeableAvailable: ComponentsFswFeatureAvailable010,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("HearingDeviceRechargeable")
    val hearingDeviceRechargeable: SchemasFswFittingLogHearingDeviceRechargeable020HearingDeviceRechargeable?
        = null

) {

    /**
     * Holds a single constant, so decoding any other SchemaId string throws a
     * SerializationException.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This SerialName, not the constant's name, is the JSON text; value repeats it for use in
         * code.
         */
        @SerialName("Fsw/FittingLog/HearingDeviceRechargeable/0.2.0")
        `FswSlashFittingLogSlashHearingDeviceRechargeableSlash0Period2Period0`("Fsw/FittingLog/HearingDeviceRechargeable/0.2.0"),

    }
}
