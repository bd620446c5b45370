/*
 * Maps one JSON record, whose keys are PascalCase names, to a Kotlin data class through
 * kotlinx.serialization. FittingLogId, Side, RechargeableAvailable and SchemaId must be present,
 * while Dispatcher and HearingDeviceRechargeable default to null when absent. The UUID and side
 * fields are marked contextual, so the Json instance needs serializers for them registered in its
 * module.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * HearingDeviceRechargeable
 */
@Serializable
data class SchemasFswFittingLogHearingDeviceRechargeable010 (

    @SerialName(value = "FittingLogId")
    @Contextual val fittingLogId: UUID,

    @SerialName(value = "Side")
    @Contextual val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "RechargeableAvailable")
    val rechargeableAvailable: ComponentsFswFeatureAvailable010,

    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "HearingDeviceRechargeable")
    val hearingDeviceRechargeable: SchemasFswFittingLogHearingDeviceRechargeable010HearingDeviceRechargeable? = null

) {
    /**
    *
    * Values: FswSlashFittingLogSlashHearingDeviceRechargeableSlash0Period1Period0
    */
    @Serializable
    enum class SchemaId(val value: String){
        /**
         * This is the only constant, so a schema id whose text is not exactly this string fails to
         * decode by default. SerialName sets the text used in JSON, and value holds the same
         * string for use in code.
         */
        @SerialName(value = "Fsw/FittingLog/HearingDeviceRechargeable/0.1.0") FswSlashFittingLogSlashHearingDeviceRechargeableSlash0Period1Period0("Fsw/FittingLog/HearingDeviceRechargeable/0.1.0");
    }

}
