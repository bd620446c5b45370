/*
 * Serializable event log table; its entry list maps to the JSON key EventLogTableEntries.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The list has no default value, so decoding requires this key.
 */
@Serializable
data class ComponentsHearingDeviceEventLogTable012(
    @SerialName("EventLogTableEntries")
    val eventLogTableEntries: List<ComponentsHearingDeviceEventLogTable012EventLogTableEntry>
)
