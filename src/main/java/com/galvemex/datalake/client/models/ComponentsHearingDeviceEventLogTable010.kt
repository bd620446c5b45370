package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Container of event log table entries.
 */
@Serializable
data class ComponentsHearingDeviceEventLogTable010(
    /**
     * Sequence of entries in the event log table.
     */
    @SerialName("EventLogTableEntries")
    val eventLogTableEntries: List<ComponentsHearingDeviceEventLogTable010EventLogTableEntry>
)
