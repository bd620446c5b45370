/*
 * Data model for one event record, a user's response to an exception dialog, serialized with
 * kotlinx.serialization and stamped with a run id, timestamp and fixed schema id.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UUID and OffsetDateTime are contextual, so the serializers module must supply serializers for
 * them. Dispatcher and FittingLogContext default to null and may be missing on decode.
 */
@Serializable
public data class SchemasFswEventsUserActionsUserRespondedToExceptionDialog010(
    @SerialName("ApplicationRunId")
    @Contextual
    public val applicationRunId: UUID,
    @SerialName("Timestamp")
    @Contextual
    public val timestamp: OffsetDateTime,
    @SerialName("UserRespondedToExceptionDialog")
    public val userRespondedToExceptionDialog: ComponentsFswUserActionsUserRespondedToExceptionDialog010,
    @SerialName("SchemaId")
    public val schemaId: SchemaId,
    @SerialName("Dispatcher")
    public val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("FittingLogContext")
    public val fittingLogContext: ComponentsFswFittingLogContext010? = null
) {
    @Suppress("EnumEntryName", "EnumNaming")
    @Serializable
    public enum class SchemaId(
        public val `value`: String
    ) {
        /**
         * The SerialName string is what JSON carries, and decoding any other text fails.
         */
        @SerialName("Fsw/Events/UserActions/UserRespondedToExceptionDialog/0.1.0")
        FswSlashEventsSlashUserActionsSlashUserRespondedToExceptionDialogSlash0Period1Period0("Fsw/Events/UserActions/UserRespondedToExceptionDialog/0.1.0");

    }
}
