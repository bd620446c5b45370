/*
 * Pairs one log entry's sequence number with its data payload, read from the PascalCase keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default value, so decoding needs both keys present.
 */
@Serializable
data class ComponentsHearingDeviceEventLogTable013EventLogTableEntry(
    @SerialName("EventLogSequenceNumber")
    val eventLogSequenceNumber: Long,
    @SerialName("EventLogTableEntryData")
    val eventLogTableEntryData: ComponentsHearingDeviceEventLogTable013EventLogTableEntryEventLogTableEntryData
)
