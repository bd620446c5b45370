/*
 * Carries the rechargeable battery value as a BigDecimal under the key "BatteryInfo".
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization has no built-in BigDecimal serializer, so the SerializersModule must
 * supply one for this contextual field.
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess020RechargeableBatteryInfo(
    @SerialName("BatteryInfo") @Contextual val batteryInfo: BigDecimal,
)
