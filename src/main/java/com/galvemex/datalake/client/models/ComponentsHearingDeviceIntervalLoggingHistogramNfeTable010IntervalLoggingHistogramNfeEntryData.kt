/*
 * Wraps an integer list under the serial name NumericValues, which decoding requires, though the
 * list may be empty.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ComponentsHearingDeviceIntervalLoggingHistogramNfeTable010IntervalLoggingHistogramNfeEntryData(
    @SerialName("NumericValues")
    val numericValues: List<Int>
)
