/*
 * Models a payload whose "BatteryInfo" field is a plain BigDecimal number rather than a nested
 * record.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization has no built-in BigDecimal serializer, so one must be registered
 * contextually before this class is encoded or decoded.
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess011RechargeableBatteryInfo(
    @SerialName(value = "BatteryInfo")
    @Contextual
    val batteryInfo: BigDecimal

)
