/*
 * Serializable response pairing the schema registry and dispatcher version strings.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Serializable

@Serializable
data class VersionInfoResponse(
    val schemaRegistryVersion: String,
    val dispatcherVersion: String
)
