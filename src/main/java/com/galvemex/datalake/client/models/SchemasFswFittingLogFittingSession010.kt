/*
 * Describes one fitting session record as JSON through kotlinx.serialization, with each property
 * bound to a PascalCase key by its SerialName. The UUID and OffsetDateTime fields are Contextual,
 * so the Json instance used must register serializers for those types in its serializers module,
 * or encoding and decoding fail. Dispatcher and fittingDeviceType default to null, so input that
 * lacks those keys still decodes.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One fitting session in fsw.
 *
 * @param fittingLogId FittingLog unique identifier
 * @param start Timestamp when the fitting session was started
 * @param end Timestamp when the fitting session ended
 * @param successfulConnectedToHi Indicates if the connection to the HI succeeded
 * @param successfulSavedToHi Indicates if saving to the HI succeeded
 * @param schemaId A global unique schema identifier
 * @param dispatcher The dispatcher used for the session
 * @param fittingDeviceType Type of the fitting device
 */
@Serializable
data class SchemasFswFittingLogFittingSession010(
    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID,
    @SerialName("Start")
    @Contextual
    val start: OffsetDateTime,
    @SerialName("End")
    @Contextual
    val end: OffsetDateTime,
    @SerialName("SuccessfulConnectedToHi")
    val successfulConnectedToHi: Boolean,
    @SerialName("SuccessfulSavedToHi")
    val successfulSavedToHi: Boolean,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingDeviceType")
    val fittingDeviceType: String? = null,
) {

    /**
     * A global unique schema identifier
     *
     * Values: FswSlashFittingLogSlashFittingSessionSlash0Period1Period0
     */
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * This is the only constant, so decoding any other SchemaId string fails. The SerialName
         * text is what goes on the wire, so keep the value argument equal to it.
         */
        @SerialName("Fsw/FittingLog/FittingSession/0.1.0") FswSlashFittingLogSlashFittingSessionSlash0Period1Period0("Fsw/FittingLog/FittingSession/0.1.0"),
    }
}
