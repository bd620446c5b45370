/*
 * Pairs an event log entry's sequence number with its data, under the keys
 * "EventLogSequenceNumber" and "EventLogTableEntryData".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if either key is missing.
 */
@Serializable
data class ComponentsHearingDeviceEventLogTable011EventLogTableEntry(
    @SerialName("EventLogSequenceNumber")
    val eventLogSequenceNumber: Long,
    @SerialName("EventLogTableEntryData")
    val eventLogTableEntryData: ComponentsHearingDeviceEventLogTable011EventLogTableEntryEventLogTableEntryData,
)
