/*
 * Carries three optional string lists serialized under PascalCase keys; a missing key decodes to
 * null rather than an empty list.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientScenarioHelper(
    @SerialName("Consents")
    val consents: List<String>? = null,
    @SerialName("LatestSchemas")
    val latestSchemas: List<String>? = null,
    @SerialName("AllSchemas")
    val allSchemas: List<String>? = null
)
