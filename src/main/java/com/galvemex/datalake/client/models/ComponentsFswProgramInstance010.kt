/*
 * Describes one program instance in JSON under capitalized key names; all four fields lack
 * defaults, so each must be present when decoding.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswProgramInstance010(
    @SerialName("ProgramType") val programType: String,
    @SerialName("InstanceNumber") val instanceNumber: Int,
    @SerialName("AccessType") val accessType: String,
    @SerialName("CategoryGroup") val categoryGroup: String,
)
