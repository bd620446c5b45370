/*
 * Wraps the serialized "Clients" map of DataLakeClient entries; when that key is missing, the map
 * decodes to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CommonRegistryClientUseCases(
    @Contextual
    @SerialName("Clients")
    val clients: Map<String, DataLakeClient>? = null
)
