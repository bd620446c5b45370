/*
 * Maps the JSON key "Pegasi/UiPayload/0.1.0" to an optional list of SchemasPegasiUiPayload010 for
 * kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field defaults to null, so decoding accepts input that lacks that key.
 */
@Serializable

data class UseCasePegasiScenarioPegasiUserInterfacePayloads (

    @SerialName(value = "Pegasi/UiPayload/0.1.0")
    val pegasiUiPayload010: kotlin.collections.List<SchemasPegasiUiPayload010>? = null

)
