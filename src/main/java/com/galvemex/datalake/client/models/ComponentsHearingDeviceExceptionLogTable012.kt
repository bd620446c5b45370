/*
 * Wraps the list of exception log entries stored under the ExceptionLogTableEntries key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The key must be present when decoding, because the property has no default.
 */
@Serializable
data class ComponentsHearingDeviceExceptionLogTable012(
    @SerialName("ExceptionLogTableEntries")
    val exceptionLogTableEntries: List<ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntry>
)
