/*
 * Serializable record that pairs an exception log sequence number with its entry data.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either JSON key is absent.
 */
@Serializable
data class ComponentsHearingDeviceExceptionLogTable010ExceptionLogTableEntry(
    @SerialName("ExceptionLogSequenceNumber")
    val exceptionLogSequenceNumber: Long,
    @SerialName("ExceptionLogTableEntryData")
    val exceptionLogTableEntryData: ComponentsHearingDeviceExceptionLogTable010ExceptionLogTableEntryExceptionLogTableEntryData,
)
