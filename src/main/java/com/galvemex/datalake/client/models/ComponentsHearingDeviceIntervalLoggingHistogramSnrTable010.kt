/*
 * Holds one entry of a serialized table, pairing an integer sequence number with a nested object
 * of integer values under the keys named in SerialName.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is missing.
 */
@Serializable
data class ComponentsHearingDeviceIntervalLoggingHistogramSnrTable010(
    @SerialName("IntervalLoggingHistogramSnrEntrySequenceNumber") val intervalLoggingHistogramSnrEntrySequenceNumber: Int,
    @SerialName("IntervalLoggingHistogramSnrEntryData") val intervalLoggingHistogramSnrEntryData: ComponentsHearingDeviceIntervalLoggingHistogramSnrTable010IntervalLoggingHistogramSnrEntryData
)
