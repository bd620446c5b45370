/*
 * Serializes a fitting log's UUID under the key FittingLogId, which needs a contextual UUID
 * serializer registered.
 */
package com.galvemex.datalake.client.models

import java.util.UUID

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswFittingLogContext010 (

    @SerialName("FittingLogId")
    @Contextual
    val fittingLogId: UUID

)
