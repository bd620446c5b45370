package com.galvemex.nativemonitoring.services.analytics.internal

import com.galvemex.datalake.client.infrastructure.Serializer
import kotlinx.serialization.encodeToString

/**
 * Encodes the value as a JSON object with one key, the schema id, whose value is a one-element
 * array, e.g. {"id":[value]}.
 */
internal inline fun <reified T> T.encodeToStringBySchemaId(schemaId: String): String =
    Serializer.kotlinxSerializationJson.encodeToString(this.transformToWriteFormat(schemaId))

// Wraps the value in a single-element list keyed by the schema id.
internal inline fun <reified T> T.transformToWriteFormat(schemaId: String): Map<String, List<T>> =
    mutableMapOf(schemaId to listOf(this))
