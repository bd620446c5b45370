package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * One session history object: parsed, or the XML blob that could not be parsed.
 *
 * @param parsed The parsed session history
 * @param xmlBlob The XML blob of a session history that could not be parsed
 */
@Serializable
data class SchemasFswFittingLogFittingSessionHistory010SessionHistory(
    @SerialName("Parsed")
    val parsed: JsonObject? = null,
    @SerialName("XmlBlob")
    val xmlBlob: String? = null,
)
