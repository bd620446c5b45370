package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Map key/value pair of method name and the association information
 *
 * @param clients Clients keyed by method name
 */

@Serializable
public data class ClientLibraryUseCases (
    @Contextual @SerialName(value = "Clients")
    public val clients : Map<String, DataLakeClient>? = null
)
