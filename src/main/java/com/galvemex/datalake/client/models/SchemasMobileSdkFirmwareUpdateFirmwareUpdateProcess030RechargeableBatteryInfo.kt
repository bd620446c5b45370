package com.galvemex.datalake.client.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same BatteryInfo key as the non-rechargeable type, but an Int value.
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030RechargeableBatteryInfo(
    @SerialName("BatteryInfo")
    val batteryInfo: Int,
)
