package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same BatteryInfo key as the non-rechargeable type, but a BigDecimal value, as in the earlier
 * versions.
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030RechargeableBatteryInfo(
    @SerialName("BatteryInfo")
    @Contextual
    val batteryInfo: BigDecimal,
)
