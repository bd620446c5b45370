/*
 * Holds a program type and instance number, serialized by kotlinx under the keys ProgramType and
 * InstanceNumber.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsFswFittingProgramInstance010(
    @SerialName("ProgramType") val programType: String,
    @SerialName("InstanceNumber") val instanceNumber: Int,
)
