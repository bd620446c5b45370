package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * One self-describing Snowplow event: the schema it follows and its data, kept as raw JSON.
 *
 * @param schema URI of the schema the data follows
 * @param data The event data
 */
@Serializable
data class SchemasPegasiUiPayload010SnowplowPayload(
    @SerialName("Schema")
    val schema: String,
    @SerialName("Data")
    val `data`: JsonObject,
)
