package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Rechargeable battery information
 *
 * Component: FirmwareUpdateProcess
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess010RechargeableBatteryInfo(
    // Rechargeable battery information
    @SerialName("BatteryInfo")
    @Contextual
    val batteryInfo: BigDecimal
)
