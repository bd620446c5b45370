/*
 * Wraps a non-rechargeable battery description under the single JSON key "BatteryInfo".
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess021NonRechargeableBatteryInfo (
    @SerialName(value = "BatteryInfo")
    @Contextual
    public val batteryInfo: ComponentsHearingDeviceNonRechargeableBatteryInfo010,
)
