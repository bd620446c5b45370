package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An entry in the event log table.
 */
@Serializable
data class ComponentsHearingDeviceEventLogTable010EventLogTableEntry(
    /**
     * Sequence number of the event log entry.
     */
    @SerialName("EventLogSequenceNumber")
    val eventLogSequenceNumber: Long,
    /**
     * Data of the event log entry.
     */
    @SerialName("EventLogTableEntryData")
    val eventLogTableEntryData: ComponentsHearingDeviceEventLogTable010EventLogTableEntryEventLogTableEntryData
)
