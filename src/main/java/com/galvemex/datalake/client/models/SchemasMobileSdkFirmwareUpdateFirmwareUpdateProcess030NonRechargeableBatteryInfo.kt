/*
 * Holds one non-rechargeable battery info record, written and read under the key BatteryInfo.
 */
package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The record's serializer is looked up contextually in the format's serializers module.
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess030NonRechargeableBatteryInfo(
    @Contextual
    @SerialName("BatteryInfo")
    val batteryInfo: ComponentsHearingDeviceNonRechargeableBatteryInfo010,
)
