/*
 * Holds one serializable record that pairs an integer sequence number with a nested
 * energy-expenditure object, read from and written to capitalized JSON keys.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails when either key is missing.
 */
@Serializable
data class SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010IntervalLoggingEnergyExpenditureItem(
    @SerialName("IntervalLoggingSequenceNumber") val intervalLoggingSequenceNumber: Int,
    @SerialName("IntervalLoggingEnergyExpenditure") val intervalLoggingEnergyExpenditure: SchemasMobileSdkHealthIntervalLoggingEnergyExpenditureTable010IntervalLoggingEnergyExpenditureItemIntervalLoggingEnergyExpenditure
)
