package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nested object of the dispatcher self test, sent alone and in an array.
 */
@Serializable
data class SchemasDispatcherSelfTest011DataClass(
    @SerialName(value = "Text")
    val text: String,
    @SerialName(value = "Number")
    val number: Int,
)
