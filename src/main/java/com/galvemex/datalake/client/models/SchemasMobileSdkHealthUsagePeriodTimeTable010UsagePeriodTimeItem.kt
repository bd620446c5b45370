package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One usage period of the hearing device, numbered in the order the device logged it.
 */
@Serializable
data class SchemasMobileSdkHealthUsagePeriodTimeTable010UsagePeriodTimeItem(
    @SerialName("UsagePeriodSequenceNumber")
    val usagePeriodSequenceNumber: Int,
    @SerialName("UsagePeriodTime")
    val usagePeriodTime: SchemasMobileSdkHealthUsagePeriodTimeTable010UsagePeriodTimeItemUsagePeriodTime,
)
