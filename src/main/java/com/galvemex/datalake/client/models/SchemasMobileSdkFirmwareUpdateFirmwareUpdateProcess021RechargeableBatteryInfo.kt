/*
 * Carries a rechargeable battery value as a BigDecimal under the key "BatteryInfo".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess021RechargeableBatteryInfo (
    @SerialName(value = "BatteryInfo")
    @Contextual
    public val batteryInfo: java.math.BigDecimal,
)
