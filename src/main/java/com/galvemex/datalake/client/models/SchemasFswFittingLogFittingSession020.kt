/*
 * Holds one fitting-session record of a fitting log and maps it to and from serialized form with
 * kotlinx.serialization, using the PascalCase names in each @SerialName as the keys. The UUID,
 * OffsetDateTime and device-type fields are marked @Contextual, so the format's SerializersModule
 * must register serializers for those types before encoding or decoding, or the call fails.
 * Dispatcher and fittingDeviceType default to null, so input may leave them out. The nested
 * SchemaId enum fixes which schema string a record may carry.
 */
package com.galvemex.datalake.client.models

import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fitting session entry of a fitting log (schema version 0.2.0).
 *
 * @param applicationRunId Identifies the application run of the fitting session.
 * @param fittingLogId Used for defining a matching Fitting Log
 * @param start Fitting session start timestamp
 * @param end Fitting session end timestamp
 * @param successfulConnectedToHi Whether the session has successfully connected to Hi.
 * @param successfulSavedToHi Whether changes were successfully saved permanently to Hi.
 * @param schemaId SchemaId that defines the structure of this record.
 * @param dispatcher Optional dispatcher information.
 * @param fittingDeviceType Device type used for the fitting.
 */
@Serializable
data class SchemasFswFittingLogFittingSession020(

    @SerialName(value = "ApplicationRunId")
    @Contextual






    val applicationRunId: UUID,

    @SerialName(value = "FittingLogId")
    @Contextual






    val fittingLogId: UUID,

    @SerialName(value = "Start")
    @Contextual






    val start: OffsetDateTime,

    @SerialName(value = "End")
    @Contextual






    val end: OffsetDateTime,

    /* Whether the session has successfully connected to Hi. */
    @SerialName(value = "SuccessfulConnectedToHi")
    val successfulConnectedToHi: Boolean,

    /* Whether changes were successfully saved permanently to Hi. */
    @SerialName(value = "SuccessfulSavedToHi")
    val successfulSavedToHi: Boolean,

    /* SchemaId that defines the structure of this record. */
    @SerialName(value = "SchemaId")
    val schemaId: SchemaId,

    @SerialName(value = "Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    /* Device type used for the fitting. */
    @SerialName(value = "FittingDeviceType")
    @Contextual








    val fittingDeviceType: ComponentsFswFittingDeviceType010? = null

) {

    /**
    * SchemaId that defines the structure of this record.
    *
    * Values: FswSlashFittingLogSlashFittingSessionSlash0Period2Period0
    */
    @Serializable
    enum class SchemaId(val value: kotlin.String) {
        @SerialName(value = "Fsw/FittingLog/FittingSession/0.2.0") FswSlashFittingLogSlashFittingSessionSlash0Period2Period0("Fsw/FittingLog/FittingSession/0.2.0");
    }
}
