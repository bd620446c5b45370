/*
 * Records double-tap activity for one usage period: how many taps occurred and their summed
 * latency.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless both JSON values are whole numbers that fit an Int and a Long
 * respectively.
 */
@Serializable
data class SchemasMobileSdkHealthUsagePeriodDoubleTapTable010UsagePeriodDoubleTapItemUsagePeriodDoubleTap(
    @SerialName("Count")
    val count: Int,
    @SerialName("AccumulatedLatency")
    val accumulatedLatency: Long,
)
