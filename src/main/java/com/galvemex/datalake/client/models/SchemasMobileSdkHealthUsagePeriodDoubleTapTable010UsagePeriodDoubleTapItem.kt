/*
 * Pairs a usage period's sequence number with that period's nested double-tap count and latency
 * record, forming one row of the table.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding throws if either JSON key is absent.
 */
@Serializable
data class SchemasMobileSdkHealthUsagePeriodDoubleTapTable010UsagePeriodDoubleTapItem(
    @SerialName("UsagePeriodSequenceNumber")
    val usagePeriodSequenceNumber: Int,
    @SerialName("UsagePeriodDoubleTap")
    val usagePeriodDoubleTap: SchemasMobileSdkHealthUsagePeriodDoubleTapTable010UsagePeriodDoubleTapItemUsagePeriodDoubleTap,
)
