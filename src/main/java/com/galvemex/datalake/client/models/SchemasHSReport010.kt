/*
 * Describes one report record for kotlinx.serialization with capitalized JSON keys. The two UUID
 * fields are contextual, so a UUID serializer must be registered in the serializers module before
 * encoding or decoding.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Dispatcher and Screener default to null, so input without those keys still decodes.
 */
@Serializable
data class SchemasHSReport010(
    /**
     * The identifier of the result
     */
    @SerialName("ResultId")
    @Contextual
    val resultId: UUID,
    /**
     * The identifier of the external result
     */
    @SerialName("ExternalResultId")
    @Contextual
    val externalResultId: UUID,
    @SerialName("PseudonymizedEmail")
    val pseudonymizedEmail: String,
    @SerialName("SchemaId")
    val schemaId: SchemaId,
    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,
    @SerialName("Screener")
    val screener: ComponentsHSScreenerIdentification010? = null
) {
    @Serializable
    enum class SchemaId(val value: String) {
        /**
         * SerialName sets the wire text, so decoding accepts only this exact schema string.
         */
        @SerialName("HS/Report/0.1.0")
        HSSlashReportSlash0Period1Period0("HS/Report/0.1.0"),
    }
}
