/*
 * Wraps a list of event log entries so kotlinx.serialization maps it under the
 * "EventLogTableEntries" key.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHearingDeviceEventLogTable011(
    @SerialName("EventLogTableEntries")
    val eventLogTableEntries: List<ComponentsHearingDeviceEventLogTable011EventLogTableEntry>,
)
