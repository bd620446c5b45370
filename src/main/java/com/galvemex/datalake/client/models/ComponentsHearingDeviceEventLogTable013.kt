/*
 * Wraps a decoded event log table's list of entries.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list has no default value, so decoding fails if the EventLogTableEntries key is absent.
 */
@Serializable
data class ComponentsHearingDeviceEventLogTable013(
    @SerialName("EventLogTableEntries")
    val eventLogTableEntries: List<ComponentsHearingDeviceEventLogTable013EventLogTableEntry>
)
