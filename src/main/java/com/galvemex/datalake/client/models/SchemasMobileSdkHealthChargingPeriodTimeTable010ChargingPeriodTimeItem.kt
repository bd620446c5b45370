package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One charging period of the hearing device, numbered in the order the device logged it.
 */
@Serializable
data class SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItem(
    @SerialName("ChargingPeriodSequenceNumber")
    val chargingPeriodSequenceNumber: Int,
    @SerialName("ChargingPeriodTime")
    val chargingPeriodTime: SchemasMobileSdkHealthChargingPeriodTimeTable010ChargingPeriodTimeItemChargingPeriodTime,
)
