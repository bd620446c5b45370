package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Client scenario with version
 *
 * @param scenarioId The scenario identifier
 * @param name Scenario Name
 * @param description Scenario Description
 * @param client Client associated with the scenario
 * @param infos Additional scenario information
 */

@Serializable
public data class ClientScenario (
    @SerialName(value = "ScenarioId")
    public val scenarioId: kotlin.String? = null,
    @SerialName(value = "Name")
    public val name: kotlin.String? = null,
    @SerialName(value = "Description")
    public val description: kotlin.String? = null,
    @Contextual @SerialName(value = "Client")
    public val client: Client? = null,
    @SerialName(value = "Infos")
    public val infos: ClientScenarioHelper? = null
)
