/*
 * Maps a fitting-log session-history record to and from JSON using kotlinx.serialization, with
 * each property bound to a capitalised key. The UUID identifier is marked contextual, so decoding
 * needs a UUID serializer registered in the serializers module. Dispatcher and SessionHistory
 * default to null, so JSON that omits them still decodes. The nested enum restricts SchemaId to a
 * single accepted string.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A fitting log record containing the session history. Identified by its Schema ID "Fsw/FittingLog/FittingSessionHistory/x.y.z".
 *
 * @param fittingLogId Identifier of the fitting log the fitting was performed on.
 * @param dispatcher A single dispatcher entry in a list of dispatchers, indicating where a record originated from (or any of its preceding record). In case the dispatcher was added automatically (e.g. by the provider or a third party Inbound Dispatcher), the followings fields are optional.
 * @param sessionHistory The session history objects (parsed and the XML-blobs that couldn't be parsed)
 */
@Serializable
data class SchemasFswFittingLogFittingSessionHistory010(

    @Contextual
    @SerialName(value = "FittingLogId") val fittingLogId: UUID,

    @SerialName(value = "SchemaId") val schemaId: SchemasFswFittingLogFittingSessionHistory010.SchemaId,

    @SerialName(value = "Dispatcher") val dispatcher: ComponentsDispatcher010? = null,

    @SerialName(value = "SessionHistory") val sessionHistory: kotlin.collections.List<SchemasFswFittingLogFittingSessionHistory010SessionHistory>? = null

    ) {

    /**
     * Values: FswSlashFittingLogSlashFittingSessionHistorySlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * The SerialName sets the JSON text, and the constructor value repeats it for code that
         * reads it. Because this is the only constant, a record with any other schema version
         * fails to decode.
         */
        @SerialName(value = "Fsw/FittingLog/FittingSessionHistory/0.1.0") FswSlashFittingLogSlashFittingSessionHistorySlash0Period1Period0("Fsw/FittingLog/FittingSessionHistory/0.1.0");
    }

}
