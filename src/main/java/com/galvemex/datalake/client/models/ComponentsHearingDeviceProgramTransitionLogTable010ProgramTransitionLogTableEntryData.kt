package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One program transition read from the hearing device. Trigger, program type and context are
 * the device's numeric codes.
 *
 * @param bootCycleId Number of times the device has booted when the entry was made
 * @param timeSinceBoot Seconds since that boot
 * @param trigger What caused the transition
 * @param programType The program that was activated
 * @param context The context in which the transition was made
 * @param bsocLevel Battery state of charge in percent when the entry was made
 */
@Serializable
data class ComponentsHearingDeviceProgramTransitionLogTable010ProgramTransitionLogTableEntryData(
    @SerialName("BootCycleId")
    val bootCycleId: Long,
    @SerialName("TimeSinceBoot")
    val timeSinceBoot: Long,
    @SerialName("Trigger")
    val trigger: Int,
    @SerialName("ProgramType")
    val programType: Int,
    @SerialName("Context")
    val context: Int,
    @SerialName("BsocLevel")
    val bsocLevel: Int,
)
