package com.galvemex.datalake.client.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Non-Rechargeable battery information
 *
 * Component: FirmwareUpdateProcess
 */
@Serializable
data class SchemasMobileSdkFirmwareUpdateFirmwareUpdateProcess010NonRechargeableBatteryInfo(
    // Non-Rechargeable battery information
    @SerialName("BatteryInfo")
    @Contextual
    val batteryInfo: ComponentsHearingDeviceNonRechargeableBatteryInfo010
)
