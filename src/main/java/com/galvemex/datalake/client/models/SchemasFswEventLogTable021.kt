package com.galvemex.datalake.client.models

import java.time.OffsetDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param readOutDateTime The readout date and time including the difference between local time and coordinated universal time (UTC).
 * @param schemaId The body format and version for the Fsw/EventLogTable category. The value contains the category and a semantic version.
 */
@Serializable

data class SchemasFswEventLogTable021 (

    @SerialName(value = "HearingDevice")
    val hearingDevice: ComponentsFswHearingDevice010,

    @SerialName(value = "Side")
    @Contextual
    val side: ComponentsHearingDeviceSide010,

    @SerialName(value = "EventLogTable")
    val eventLogTable: ComponentsHearingDeviceEventLogTable012,

    @SerialName(value = "ReadOutDateTime")
    @Contextual
    val readOutDateTime: OffsetDateTime,

    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null

) {

    /**
     * The body format and version for the Fsw/EventLogTable category. The value contains the category and a semantic version.
     *
     * Values: FswSlashEventLogTableSlash0Period2Period1
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {

        /**
         * Kotlinx serialization writes and reads this constant as the exact string
         * "Fsw/EventLogTable/0.2.1", not the constant's name. A payload with any other schema id
         * fails to decode, because it matches no entry. Being the only entry, it pins this class
         * to the 0.2.1 body format, and the string must match the value passed to the constructor.
         */
        @SerialName(value = "Fsw/EventLogTable/0.2.1")
        FswSlashEventLogTableSlash0Period2Period1("Fsw/EventLogTable/0.2.1");
    }

}
