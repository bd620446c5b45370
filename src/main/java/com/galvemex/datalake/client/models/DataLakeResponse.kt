/*
 * Pairs batch and event UUIDs, which need a UUID serializer registered at runtime to encode or
 * decode.
 */
package com.galvemex.datalake.client.models

import java.util.UUID
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class DataLakeResponse(
    @Contextual val batchId: UUID,
    @Contextual val eventId: UUID
)
