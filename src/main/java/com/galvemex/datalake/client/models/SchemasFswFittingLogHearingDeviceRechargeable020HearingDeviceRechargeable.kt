/*
 * Holds four optional battery fields read from and written to PascalCase keys; every field
 * defaults to null, so a missing key decodes as null.
 */
package com.galvemex.datalake.client.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SchemasFswFittingLogHearingDeviceRechargeable020HearingDeviceRechargeable(
    @SerialName("BatteryStateOfHealth")
    val batteryStateOfHealth: @Contextual BigDecimal? = null,
    @SerialName("BatteryId")
    val batteryId: @Contextual BigDecimal? = null,
    @SerialName("IsBatteryCapacityReduced")
    val isBatteryCapacityReduced: Boolean? = null,
    @SerialName("FullChargeCyclesScaled")
    val fullChargeCyclesScaled: @Contextual BigDecimal? = null,
)
