/*
 * Models one exception log table entry as a serializable pair of a sequence number and its entry
 * data.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntry(
    @SerialName("ExceptionLogSequenceNumber")
    val exceptionLogSequenceNumber: Long,
    @SerialName("ExceptionLogTableEntryData")
    val exceptionLogTableEntryData: ComponentsHearingDeviceExceptionLogTable012ExceptionLogTableEntryExceptionLogTableEntryData,
)
