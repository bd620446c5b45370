/*
 * Defines a kotlinx.serialization record for the event in which a user sent log files by e-mail,
 * with PascalCase JSON keys set through SerialName. The UUID and OffsetDateTime fields are marked
 * Contextual, so the Json instance needs serializers for those types registered in its serializers
 * module. SchemaId holds a one-constant enum, and the dispatcher and fitting log context default
 * to null when absent.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
* Event sent when the user sent log files per e-mail.
*
* @param applicationRunId A guid that identifies a particular run of an application.
* @param timestamp Timestamp of the event.
* @param userSentLogFilesPerEmail Whether the user sent the log files per e-mail.
* @param schemaId Id of the schema of this event.
* @param dispatcher Optional dispatcher information.
* @param fittingLogContext Optional fitting log context.
*/
@Serializable

data class SchemasFswEventsUserActionsUserSentLogFilesPerEmail010 (
    @SerialName(value = "ApplicationRunId")
    @Contextual
    val applicationRunId: UUID
    ,
    @SerialName(value = "Timestamp")
    @Contextual
    val timestamp: OffsetDateTime
    ,
    @SerialName(value = "UserSentLogFilesPerEmail")
    val userSentLogFilesPerEmail: Boolean
    ,
    @SerialName(value = "SchemaId")
     val schemaId: SchemaId
    ,
    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null
    ,
    @SerialName(value = "FittingLogContext")
    val fittingLogContext: ComponentsFswFittingLogContext010? = null

) {

    /**
     * Values: FswSlashEventsSlashUserActionsSlashUserSentLogFilesPerEmailSlash0Period1Period0
     */

    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        /**
         * SerialName makes the JSON value the path string rather than the constant name, and it
         * matches value. Since this is the only constant, decoding any other SchemaId string
         * fails.
         */
        @SerialName(value = "Fsw/Events/UserActions/UserSentLogFilesPerEmail/0.1.0") FswSlashEventsSlashUserActionsSlashUserSentLogFilesPerEmailSlash0Period1Period0("Fsw/Events/UserActions/UserSentLogFilesPerEmail/0.1.0");

    }

}
