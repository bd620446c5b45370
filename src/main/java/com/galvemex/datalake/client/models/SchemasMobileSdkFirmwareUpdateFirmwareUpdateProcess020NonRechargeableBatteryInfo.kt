/*
 * Wraps one non-rechargeable battery record, read and written under the key "BatteryInfo".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field needs a contextual serializer registered in the SerializersModule, or serialization
 * fails.
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess020NonRechargeableBatteryInfo(
    @SerialName("BatteryInfo") @Contextual val batteryInfo: ComponentsHearingDeviceNonRechargeableBatteryInfo010,
)
