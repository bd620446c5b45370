/*
 * Defines a serializable report record whose JSON keys are capitalized, with both UUIDs encoded
 * through a contextual serializer the Json configuration must supply; dispatcher and screener may
 * be absent.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasHSReportAnonymous010 (
    @Contextual
    @SerialName("ResultId")
    val resultId: UUID,

    @Contextual
    @SerialName("ExternalResultId")
    val externalResultId: UUID,

    @SerialName("SchemaId")
    val schemaId: SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null,

    @SerialName("Screener")
    val screener: ComponentsHSScreenerIdentification010? = null
) {
    /**
     * The only constant's SerialName is the accepted wire value, so decoding any other SchemaId
     * string fails.
     */
    @Serializable
    enum class SchemaId(val value: String) {
        @SerialName("HS/ReportAnonymous/0.1.0") HSSlashReportAnonymousSlash0Period1Period0("HS/ReportAnonymous/0.1.0");
    }
}
