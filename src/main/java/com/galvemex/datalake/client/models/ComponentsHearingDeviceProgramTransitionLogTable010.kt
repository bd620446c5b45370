/*
 * Pairs a sequence number with one entry's data for a program transition log, serialized under the
 * capitalized JSON keys set by each SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable

public data class ComponentsHearingDeviceProgramTransitionLogTable010 (

    @SerialName(value = "ProgramTransitionLogSequenceNumber")
    val programTransitionLogSequenceNumber: Int,

    @SerialName(value = "ProgramTransitionLogTableEntryData")
    val programTransitionLogTableEntryData: ComponentsHearingDeviceProgramTransitionLogTable010ProgramTransitionLogTableEntryData

)
