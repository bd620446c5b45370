/*
 * Describes a serializable UI payload message holding a list of payloads, a fixed schema
 * identifier, and an optional dispatcher that is left null when the field is absent.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * UI payload
 *
 * @param payloads List of payloads
 */
@Serializable
data class SchemasPegasiUiPayload010 (

    @SerialName("Payloads")
    val payloads: List<SchemasPegasiUiPayload010SnowplowPayload>,

    @SerialName("SchemaId")
    val schemaId : SchemasPegasiUiPayload010.SchemaId,

    @SerialName("Dispatcher")
    val dispatcher: ComponentsDispatcher010? = null

) {

    /**
     * Only one SchemaId is declared, so decoding any other string for this field fails.
     */
    @Serializable
    enum class SchemaId(val value: String) {

        /**
         * This serial name, not the constant's Kotlin name, is what gets encoded and decoded.
         */
        @SerialName(value = "Pegasi/UiPayload/0.1.0")
        PegasiSlashUiPayloadSlash0Period1Period0("Pegasi/UiPayload/0.1.0");
    }
}
