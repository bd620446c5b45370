/*
 * Serializable holder for optional scenario and trigger lists; a missing capitalized key decodes
 * to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DataLakeClient(
    @SerialName("Scenarios")
    val scenarios: List<ClientScenario>? = null,
    @SerialName("Triggers")
    val triggers: List<ClientTrigger>? = null,
)
