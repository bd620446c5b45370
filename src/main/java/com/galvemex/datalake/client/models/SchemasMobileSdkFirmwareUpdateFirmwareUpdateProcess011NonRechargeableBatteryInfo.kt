/*
 * Models a payload whose single "BatteryInfo" field holds a non-rechargeable battery record,
 * serialized with kotlinx.serialization.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess011NonRechargeableBatteryInfo(@SerialName(value = "BatteryInfo") @Contextual val batteryInfo: ComponentsHearingDeviceNonRechargeableBatteryInfo010)
