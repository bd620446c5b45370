/*
 * Pairs an exception log sequence number with its entry data; both are required when decoding
 * because neither has a default.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHearingDeviceExceptionLogTable011ExceptionLogTableEntry(
    @SerialName("ExceptionLogSequenceNumber")
    val exceptionLogSequenceNumber: Long,
    @SerialName("ExceptionLogTableEntryData")
    val exceptionLogTableEntryData: ComponentsHearingDeviceExceptionLogTable011ExceptionLogTableEntryExceptionLogTableEntryData
)
