package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Message data of a Pegasi log event
 *
 * @param target Path in the program (context) which captured the data
 * @param name Name of the source that logged the data
 * @param level Log level
 * @param fields Key/value pairs that store data in the order the fields were added
 */
@Serializable
data class SchemasPegasiLogEvent010LogData(
    @SerialName("Target") val target: kotlin.String? = null,
    @SerialName("Name") val name: kotlin.String? = null,
    @SerialName("Level") @Contextual val level: SchemasPegasiLogEvent010Level? = null,
    @SerialName("Fields") val fields: kotlin.collections.Map<kotlin.String, kotlin.String>? = null
)
