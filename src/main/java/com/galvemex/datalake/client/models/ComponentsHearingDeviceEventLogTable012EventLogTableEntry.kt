/*
 * Pairs a Long sequence number with its entry data under the JSON keys given in SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default value, so decoding requires both keys.
 */
@Serializable
data class ComponentsHearingDeviceEventLogTable012EventLogTableEntry(
    @SerialName("EventLogSequenceNumber")
    val eventLogSequenceNumber: Long,
    @SerialName("EventLogTableEntryData")
    val eventLogTableEntryData: ComponentsHearingDeviceEventLogTable012EventLogTableEntryEventLogTableEntryData
)
