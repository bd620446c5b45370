package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A span that wraps a log record
 *
 * @param data Log data for this span
 */
@Serializable
data class SchemasPegasiLogEvent010Span(
    @SerialName("Data") val data: SchemasPegasiLogEvent010LogData? = null
)
