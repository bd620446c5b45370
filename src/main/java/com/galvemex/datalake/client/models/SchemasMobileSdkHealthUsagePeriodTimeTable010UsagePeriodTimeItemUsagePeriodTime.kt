package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A usage period: its boot cycle, its start and its length.
 *
 * @param bootCycleId An identifier for the hearing aid boot cycle
 * @param startTime Start time of the period
 * @param sessionDuration Length of the period
 */
@Serializable
data class SchemasMobileSdkHealthUsagePeriodTimeTable010UsagePeriodTimeItemUsagePeriodTime(
    @SerialName("BootCycleId")
    val bootCycleId: Long,
    @SerialName("StartTime")
    val startTime: Int,
    @SerialName("SessionDuration")
    val sessionDuration: Int,
)
