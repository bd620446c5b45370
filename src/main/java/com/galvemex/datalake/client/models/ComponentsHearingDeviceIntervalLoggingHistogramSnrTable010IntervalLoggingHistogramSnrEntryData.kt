/*
 * Carries an entry's integers from the NumericValues key in input order, with no check on their
 * count.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHearingDeviceIntervalLoggingHistogramSnrTable010IntervalLoggingHistogramSnrEntryData(
    @SerialName("NumericValues") val numericValues: List<Int>
)
