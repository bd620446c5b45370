/*
 * Pairs an integer sequence number with a nested entry-data record, as one serializable model.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either serial name is missing from the
 * input.
 */
@Serializable
data class ComponentsHearingDeviceIntervalLoggingHistogramNfeTable010(
    @SerialName("IntervalLoggingHistogramNfeEntrySequenceNumber")
    val intervalLoggingHistogramNfeEntrySequenceNumber: Int,
    @SerialName("IntervalLoggingHistogramNfeEntryData")
    val intervalLoggingHistogramNfeEntryData: ComponentsHearingDeviceIntervalLoggingHistogramNfeTable010IntervalLoggingHistogramNfeEntryData
)
