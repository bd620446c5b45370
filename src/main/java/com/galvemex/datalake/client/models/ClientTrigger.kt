/*
 * Pairs trigger and scenario ids with a client and helper lists; every field defaults to null.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ClientTrigger(
    @SerialName("TriggerId")
    val triggerId: String? = null,
    @SerialName("ScenarioIds")
    val scenarioIds: List<String>? = null,
    @SerialName("Client")
    @Contextual
    val client: Client? = null,
    @SerialName("Infos")
    val infos: ClientScenarioHelper? = null
)
