/*
 * Serializable wrapper that holds the exception log table entries read from the required
 * "ExceptionLogTableEntries" JSON key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHearingDeviceExceptionLogTable011(
    @SerialName("ExceptionLogTableEntries")
    val exceptionLogTableEntries: List<ComponentsHearingDeviceExceptionLogTable011ExceptionLogTableEntry>,
)
